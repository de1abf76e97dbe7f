package com.lorlevik.xworks.xmlobject.attachment;

import wt.content.ContentHolder;
import wt.util.WTException;

/**
 * Stores the files of {@link AttachmentInfo} attributes as content of a Windchill ContentHolder (bean
 * <code>attachmentService</code>).
 */
public interface AttachmentService {

	/**
	 * Stores the uploaded file of the info (<code>uploadFilePath</code> / <code>cachedContentDescriptor</code>) as
	 * content of the holder with the info's role.
	 * 
	 * @param attachment info with a new upload
	 * @param contentHolder holder of the content
	 * @param mustCreateNewFile true to add a new content item, false to replace the item the info refers to
	 * @return the info, referring to the stored content item and with the upload data cleared
	 * @throws WTException if the content cannot be stored
	 */
	AttachmentInfo uploadContent(AttachmentInfo attachment, ContentHolder contentHolder, boolean mustCreateNewFile)
			throws WTException;

	/**
	 * Deletes the content item the info refers to.
	 * 
	 * @param attachment info referring to a content item
	 * @return the info, no longer referring to any content
	 * @throws WTException if the content cannot be deleted
	 */
	AttachmentInfo removeContent(AttachmentInfo attachment) throws WTException;
}
