// Stand-in for Windchill's com.lorlevik.windchill.enterprise.attachments.server.AttachmentsHelper: entry point to the
// attachments service, which reads the holder's content items through the content service.
package com.lorlevik.windchill.enterprise.attachments.server;

import wt.content.ContentHelper;
import wt.content.ContentHolder;
import wt.content.ContentRoleType;
import wt.fc.QueryResult;
import wt.util.WTException;

public class AttachmentsHelper {

	public static final AttachmentsService service = new AttachmentsService() {
		@Override
		public QueryResult getAttachments(ContentHolder holder, ContentRoleType role) throws WTException {
			return ContentHelper.service.getContentsByRole(holder, role);
		}
	};
}
