/*
 * Counterpart of attachmentGroupResource for the zh_CN locale: the same four keys and the same
 * RBUUID, chosen by ResourceBundle lookup for that locale.
 */
package com.lorlevik.xworks.workflow.attachment;

import wt.util.resource.RBEntry;
import wt.util.resource.RBUUID;
import wt.util.resource.WTListResourceBundle;

@RBUUID("com.lorlevik.xworks.workflow.attachment.attachmentGroupResource")
public final class attachmentGroupResource_zh_CN extends WTListResourceBundle {

	@RBEntry("附件")
	public static final String ATTACHMENTS = "ATTACHMENTS";

	@RBEntry("添加URL链接")
	public static final String add_url_description = "add_url_description";

	@RBEntry("请至少选择一个附件。")
	public static final String NO_CHOICE = "noChoice.description";

	@RBEntry("修改者")
	public static final String modifier_title = "modifier_title.description";
}
