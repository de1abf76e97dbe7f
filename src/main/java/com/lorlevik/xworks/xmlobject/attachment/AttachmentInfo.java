package com.lorlevik.xworks.xmlobject.attachment;

import com.lorlevik.xworks.util.Assert;
import com.lorlevik.xworks.xmlobject.BaseXmlObjectRef;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;

import wt.content.ContentHolder;
import wt.content.ContentItem;

/**
 * A file attribute of an XmlObject, kept in its XML. Once stored, the file is a content item of a Windchill
 * ContentHolder, referenced by <code>contentItemRef</code> (reference string <code>OR:class:id</code>). While a form
 * is submitted it also carries the new upload (<code>cachedContentDescriptor</code>, <code>fileName</code>,
 * <code>uploadFilePath</code>, <code>haveNewUploaded</code>) or the wish to remove the file (<code>clearUploaded</code>).
 */
public class AttachmentInfo implements Serializable {

	private static final long serialVersionUID = -5437602372914613470L;

	private String cachedContentDescriptor;

	private String fileName;

	private String uploadFilePath;

	private String contentItemRef;

	private String role;

	private String description;

	private boolean haveNewUploaded;

	private boolean clearUploaded;

	public AttachmentInfo() {
	}

	/**
	 * @param contentHolder the holder the item belongs to
	 * @param contentItem a stored content item of the holder
	 * @return info referring to the content item
	 */
	public static AttachmentInfo newAttachmentInfo(ContentHolder contentHolder, ContentItem contentItem) {
		Assert.notNull(contentHolder, "ContentHolder cannot be null!");
		Assert.notNull(contentItem, "ContentItem cannot be null!");
		AttachmentInfo info = new AttachmentInfo();
		info.setContentItemRef(BaseXmlObjectRef.newBaseXmlObjectRef(contentItem).toString());
		return info;
	}

	public String getCachedContentDescriptor() {
		return cachedContentDescriptor;
	}

	public void setCachedContentDescriptor(String cachedContentDescriptor) {
		this.cachedContentDescriptor = cachedContentDescriptor;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getUploadFilePath() {
		return uploadFilePath;
	}

	public void setUploadFilePath(String uploadFilePath) {
		this.uploadFilePath = uploadFilePath;
	}

	public String getContentItemRef() {
		return contentItemRef;
	}

	public void setContentItemRef(String contentItemRef) {
		this.contentItemRef = contentItemRef;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean isHaveNewUploaded() {
		return haveNewUploaded;
	}

	public void setHaveNewUploaded(boolean haveNewUploaded) {
		this.haveNewUploaded = haveNewUploaded;
	}

	public boolean isClearUploaded() {
		return clearUploaded;
	}

	public void setClearUploaded(boolean clearUploaded) {
		this.clearUploaded = clearUploaded;
	}

	/**
	 * @return true if a stored content item is referenced
	 */
	public boolean haveContent() {
		return StringUtils.isNotBlank(contentItemRef);
	}

	@Override
	public String toString() {
		return "AttachmentInfo [fileName=" + fileName + ", contentItemRef=" + contentItemRef + ", role=" + role
				+ ", haveNewUploaded=" + haveNewUploaded + ", clearUploaded=" + clearUploaded + "]";
	}
}
