// Stand-in for Windchill's com.lorlevik.windchill.enterprise.attachments.server.AttachmentsService: lists the
// attachments of a content holder.
package com.lorlevik.windchill.enterprise.attachments.server;

import wt.content.ContentHolder;
import wt.content.ContentRoleType;
import wt.fc.QueryResult;
import wt.util.WTException;

public interface AttachmentsService {

	/** The content items of the holder that have the role. */
	QueryResult getAttachments(ContentHolder holder, ContentRoleType role) throws WTException;
}
