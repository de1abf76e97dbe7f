/*
 * English base bundle of four attachment group texts. Each constant's value is the key that gets
 * looked up, and the zh_CN bundle repeats the same keys under the same RBUUID.
 */
package com.lorlevik.xworks.workflow.attachment;

import wt.util.resource.RBEntry;
import wt.util.resource.RBUUID;
import wt.util.resource.WTListResourceBundle;

@RBUUID("com.lorlevik.xworks.workflow.attachment.attachmentGroupResource")
public final class attachmentGroupResource extends WTListResourceBundle {

	@RBEntry("Attachments")
	public static final String ATTACHMENTS = "ATTACHMENTS";

	@RBEntry("Add URL Link")
	public static final String add_url_description = "add_url_description";

	@RBEntry("Please select at least one attachment.")
	public static final String NO_CHOICE = "noChoice.description";

	@RBEntry("Modified By")
	public static final String modifier_title = "modifier_title.description";
}
