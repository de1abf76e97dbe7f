/*
 * Tests the task page's text helpers: translateToHtml on plain text, on table markup and on null,
 * and tidy on unbalanced HTML.
 */
package com.lorlevik.xworks.xmlobject.workflow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The task page's text formatting (instructions shown as HTML, form HTML cleaned up). */
public class WorkflowHtmlUtilTest {

	@Test
	void lineBreaksBecomeBreaksExceptOnTableLinesAndUrlsBecomeLinks() {
		assertEquals("Check<BR>see <a href=\"http://x.example/doc\" target=\"_blank\">http://x.example/doc</a>",
				WorkflowHtmlUtil.translateToHtml("Check\nsee http://x.example/doc"));
		// Newlines next to table tags are dropped rather than turned into <BR>, including the one
		// after </table>.
		assertEquals("<table><tr><td>a</td></tr></table>done",
				WorkflowHtmlUtil.translateToHtml("<table>\n<tr><td>a</td></tr>\n</table>\ndone"));
		// null gives an empty string, not an exception.
		assertEquals("", WorkflowHtmlUtil.translateToHtml(null));
	}

	@Test
	void tidyClosesTagsAndKeepsTheBody() throws Exception {
		String html = WorkflowHtmlUtil.tidy("<p>one<br><b>two</p>");
		assertTrue(html.contains("<br />"), html);
		assertTrue(html.contains("<b>two</b>"), html);
		assertTrue(!html.contains("<body"), html);
	}
}
