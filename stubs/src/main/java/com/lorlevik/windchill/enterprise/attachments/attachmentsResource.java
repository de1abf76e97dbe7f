// Stand-in for Windchill's com.lorlevik.windchill.enterprise.attachments.attachmentsResource: texts of the attachment UI.
package com.lorlevik.windchill.enterprise.attachments;

import wt.util.resource.RBEntry;
import wt.util.resource.RBUUID;
import wt.util.resource.WTListResourceBundle;

@RBUUID("com.lorlevik.windchill.enterprise.attachments.attachmentsResource")
public final class attachmentsResource extends WTListResourceBundle {

	@RBEntry("Name")
	public static final String ATTACHMENT_NAME = "ATTACHMENT_NAME";

	@RBEntry("Description")
	public static final String ATTACHMENT_DESCRIPTION = "ATTACHMENT_DESCRIPTION";

	@RBEntry("Attachments")
	public static final String ATTACHMENTS = "ATTACHMENTS";

	@RBEntry("Download ({0}, {1} KB)")
	public static final String TOOL_TIP_DOWNLOAD = "TOOL_TIP_DOWNLOAD";

	@RBEntry("Open URL")
	public static final String TOOL_TIP_OPEN_URL = "TOOL_TIP_OPEN_URL";

	@RBEntry("Format")
	public static final String FORMAT = "FORMAT";
}
