/*
 * Stores an uploaded file as content of a ContentHolder, or deletes the stored item, and writes
 * the outcome back into the AttachmentInfo it was given. An upload either refreshes the
 * ApplicationData the info already references or adds a new one. It then records the stored item's
 * reference and file name and clears the upload fields. Removal clears the reference and file
 * name. Both methods change and return the same info instance.
 */
package com.lorlevik.xworks.xmlobject.attachment;

import com.lorlevik.xworks.util.Assert;
import com.lorlevik.xworks.windchill.util.ObjectReferenceUtils;
import com.lorlevik.xworks.xmlobject.BaseXmlObjectRef;

import java.beans.PropertyVetoException;
import java.io.IOException;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import wt.content.ApplicationData;
import wt.content.ContentHolder;
import wt.content.ContentItem;
import wt.content.ContentRoleType;
import wt.content.ContentServerHelper;
import wt.log4j.LogR;
import wt.util.WTException;

/**
 * {@link AttachmentService} of the XWorks context (bean <code>attachmentService</code>): the uploaded file (read from
 * <code>uploadFilePath</code>) becomes an ApplicationData of the holder with the info's role.
 */
public class AttachmentServiceImpl implements AttachmentService {

	private static final Logger logger = LogR.getLogger(AttachmentServiceImpl.class.getName());

	@Override
	public AttachmentInfo uploadContent(AttachmentInfo attachment, ContentHolder contentHolder, boolean mustCreateNewFile)
			throws WTException {
		Assert.notNull(attachment, "AttachmentInfo cannot be null!");
		Assert.notNull(contentHolder, "ContentHolder cannot be null!");
		Assert.notBlank(attachment.getUploadFilePath(), "No uploaded file in " + attachment);
		ApplicationData appData = null;
		// The referenced item is reused only when a new file is not forced and the reference
		// resolves to an ApplicationData; any other kind of content item gets a new
		// ApplicationData.
		if (!mustCreateNewFile && attachment.haveContent()) {
			ContentItem item = (ContentItem) ObjectReferenceUtils.getPersistable(attachment.getContentItemRef(), false);
			if (item instanceof ApplicationData) {
				appData = (ApplicationData) item;
			}
		}
		if (appData == null) {
			appData = ApplicationData.newApplicationData(contentHolder);
		}
		if (StringUtils.isNotBlank(attachment.getRole())) {
			appData.setRole(ContentRoleType.toContentRoleType(attachment.getRole()));
		}
		// A blank name leaves a reused item's existing file name in place, while the description
		// below is always overwritten, even with null.
		if (StringUtils.isNotBlank(attachment.getFileName())) {
			appData.setFileName(attachment.getFileName());
		}
		appData.setDescription(attachment.getDescription());
		try {
			appData = ContentServerHelper.service.updateContent(contentHolder, appData, attachment.getUploadFilePath());
		} catch (PropertyVetoException | IOException e) {
			throw new WTException(e, "Cannot store " + attachment.getUploadFilePath() + " as content of " + contentHolder);
		}
		if (logger.isDebugEnabled()) {
			logger.debug("uploaded " + attachment + " as " + appData);
		}
		// The reference and name come from the item that updateContent returned, so the info
		// points to the stored content; clearUploaded keeps its value.
		attachment.setContentItemRef(BaseXmlObjectRef.newBaseXmlObjectRef(appData).toString());
		attachment.setFileName(appData.getFileName());
		attachment.setCachedContentDescriptor(null);
		attachment.setUploadFilePath(null);
		attachment.setHaveNewUploaded(false);
		return attachment;
	}

	@Override
	public AttachmentInfo removeContent(AttachmentInfo attachment) throws WTException {
		Assert.notNull(attachment, "AttachmentInfo cannot be null!");
		if (attachment.haveContent()) {
			ContentItem item = (ContentItem) ObjectReferenceUtils.getPersistable(attachment.getContentItemRef(), false);
			try {
				ContentServerHelper.service.deleteContent(item.getHolder(), item);
			} catch (PropertyVetoException e) {
				throw new WTException(e, "Cannot delete " + attachment.getContentItemRef());
			}
		}
		// These fields are cleared even when nothing was stored, so every info ends in the same
		// empty state; the upload path and haveNewUploaded stay untouched.
		attachment.setContentItemRef(null);
		attachment.setFileName(null);
		attachment.setClearUploaded(false);
		return attachment;
	}
}
