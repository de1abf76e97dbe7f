// Stand-in for Windchill's wt.util.HTMLEncoder: escapes text for HTML attributes, JavaScript strings
// and URLs inside attributes.
package wt.util;

public class HTMLEncoder {

	public static String encodeForHTMLAttribute(String text) {
		if (text == null) {
			return null;
		}
		StringBuilder out = new StringBuilder(text.length() + 16);
		for (char c : text.toCharArray()) {
			switch (c) {
			case '&':
				out.append("&amp;");
				break;
			case '<':
				out.append("&lt;");
				break;
			case '>':
				out.append("&gt;");
				break;
			case '"':
				out.append("&quot;");
				break;
			case '\'':
				out.append("&#x27;");
				break;
			default:
				out.append(c);
			}
		}
		return out.toString();
	}

	public static String encodeForHTMLContent(String text) {
		return encodeForHTMLAttribute(text);
	}

	/** Escapes quotes, backslashes, line ends and markup characters for a JavaScript string. */
	public static String encodeForJavascript(String text) {
		if (text == null) {
			return null;
		}
		StringBuilder out = new StringBuilder(text.length() + 16);
		for (char c : text.toCharArray()) {
			switch (c) {
			case '\\':
				out.append("\\\\");
				break;
			case '\n':
				out.append("\\n");
				break;
			case '\r':
				out.append("\\r");
				break;
			case '<':
				out.append("\\x3C");
				break;
			case '>':
				out.append("\\x3E");
				break;
			case '&':
				out.append("\\x26");
				break;
			case '\'':
				out.append("\\x27");
				break;
			case '"':
				out.append("\\x22");
				break;
			default:
				out.append(c);
			}
		}
		return out.toString();
	}

	/** Leaves a URL's structure alone, escaping what would break the attribute (quotes, markup, spaces). */
	public static String encodeURIForHTMLAttribute(String uri) {
		if (uri == null) {
			return null;
		}
		return encodeForHTMLAttribute(uri.replace(" ", "%20"));
	}
}
