// Stand-in for Windchill's com.lorlevik.windchill.enterprise.attachments.validators.AttachmentsValidationHelper: finds
// the holder of a content item and checks the session user's permission on it.
package com.lorlevik.windchill.enterprise.attachments.validators;

import wt.access.AccessControlHelper;
import wt.access.AccessPermission;
import wt.content.ContentHolder;
import wt.content.ContentItem;
import wt.util.WTException;

public class AttachmentsValidationHelper {

	public static ContentHolder getOwningContentHolder(ContentItem item) throws WTException {
		return item == null ? null : item.getHolder();
	}

	/** The session user has the permission on the holder. */
	public static boolean hasPermission(ContentHolder holder, AccessPermission permission) throws WTException {
		return holder != null && AccessControlHelper.manager.hasAccess(holder, permission);
	}
}
