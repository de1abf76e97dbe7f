// Stand-in for Windchill's wt.htmlutil.UrlAwareTextFormatter: turns the URLs of a text into links.
package wt.htmlutil;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlAwareTextFormatter {

	/** A URL that is not already an attribute value or a link's text. */
	private static final Pattern URL = Pattern.compile("(?<![=\"'>])\\b((?:https?|ftp)://[^\\s<>\"']+)");

	private final String text;

	public UrlAwareTextFormatter(String text) {
		this.text = text;
	}

	public Object parse() throws IOException {
		if (text == null) {
			return "";
		}
		Matcher matcher = URL.matcher(text);
		StringBuffer out = new StringBuffer();
		while (matcher.find()) {
			String url = matcher.group(1);
			matcher.appendReplacement(out,
					Matcher.quoteReplacement("<a href=\"" + url + "\" target=\"_blank\">" + url + "</a>"));
		}
		matcher.appendTail(out);
		return out.toString();
	}
}
