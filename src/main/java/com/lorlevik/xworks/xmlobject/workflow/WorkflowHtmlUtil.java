package com.lorlevik.xworks.xmlobject.workflow;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.tidy.Tidy;

import wt.htmlutil.UrlAwareTextFormatter;
import wt.util.WTException;

/**
 * This is a util class
 *
 */
public class WorkflowHtmlUtil {
	
	
	/**
	 * Converts plain text to HTML, turning line breaks into &lt;BR&gt; except on table markup lines.
	 */
	public static String translateToHtml(String formLabelValue)
	{
		// Null and empty input both give an empty string.
		if (formLabelValue == null) {
			return "";
		}
		if (formLabelValue.equals("")) {
			return "";
		}
		// Text without line breaks skips the <BR> loop and is formatted directly.
		if (formLabelValue.indexOf("\n") == -1) {
			try {
				return (String) new UrlAwareTextFormatter(formLabelValue).parse();
			} catch (IOException ioe) {
				// If formatting fails, the unformatted text is returned.
				ioe.printStackTrace();
				return formLabelValue;
			}
		}

		StringBuffer temp = new StringBuffer();
		int i = 0;
		int j = 0;
		// Each segment before a newline gets <BR> unless it holds table markup. The last segment
		// never does, e.g. "a\n<tr>\nb" becomes "a<BR><tr>b".
		while (j != -1) {
            
			j = formLabelValue.indexOf("\n", i);
			if (j != -1) {
				String subStrToAppend = formLabelValue.substring(i, j);
				
				if (WorkflowHtmlUtil.validateForHtmlTag(subStrToAppend)) {
					temp.append(subStrToAppend);
				} else {
					temp.append(subStrToAppend + "<BR>");
				}
				i = j + 1;
			}
		}
		temp.append(formLabelValue.substring(i));

		try {
			return (String) new UrlAwareTextFormatter(temp.toString()).parse();
		} catch (IOException ioe) {
			ioe.printStackTrace();
			return temp.toString();
		}
	}
   /**
    * Returns true if the text contains a table-related tag.
    */
	private static boolean validateForHtmlTag(String strValue) {
		boolean result = false;

		Pattern p = Pattern.compile("\\<(.*?)\\>");
		Matcher m = p.matcher(strValue);
		int counter = 0;
		while (m.find()) {
			String match = m.group(1).toLowerCase();
			// This is a substring match on the tag text, so a tag such as <strong> also counts,
			// because it contains "tr".
			if (match.contains("TBODY".toLowerCase()) || match.contains("TR".toLowerCase())
					|| match.contains("TD".toLowerCase()) || match.contains("TABLE".toLowerCase())) {
				result = true;
			}
		}

		return result;
	}
    /**
     * Cleans up the given HTML with JTidy and returns the body as XHTML.
     */
    public static String tidy(String rawHtml) throws WTException{
    	try {
            Tidy tidy = new Tidy();
            // Only the body content is returned, as XHTML, with empty elements trimmed.
            tidy.setPrintBodyOnly(true);
            tidy.setTrimEmptyElements(true);
            tidy.setXHTML(true);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            PrintStream ps = new PrintStream(baos);
            tidy.parse(new StringReader(rawHtml), ps);
            return baos.toString("UTF8");
    	} catch (UnsupportedEncodingException e) {
    		throw new WTException(e);
		}
    }
}
