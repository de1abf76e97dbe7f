/*
 * Holds the form data of one grouped attachment: an uploaded-file info, a URL label and location,
 * and a description, each marked as a web form field. The overrides below externalize it as a
 * version id, then the base class fields, then the four fields in a fixed order.
 */
package com.lorlevik.xworks.workflow.attachment;

import com.lorlevik.xworks.xmlobject.BaseXmlObject;
import com.lorlevik.xworks.xmlobject.annotation.GuiComponentType;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttribute;
import com.lorlevik.xworks.xmlobject.annotation.XmlObjectMarker;
import com.lorlevik.xworks.xmlobject.attachment.AttachmentInfo;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * One member of an attachment group: a file (<code>attachment</code>) or URL (<code>urlLabel</code>,
 * <code>urlLocation</code>) content item of the group's ContentHolder, linked from the holder with role
 * <code>attachmentOwner</code> and the group id as link text.
 */
@XmlObjectMarker
public class GroupedAttachmentInfo extends BaseXmlObject {

	static final long serialVersionUID = 1L;

	/**
	 * Written first; readExternal accepts only this exact value, so changing it makes data written
	 * earlier unreadable.
	 */
	private static final long EXTERNALIZATION_VERSION_UID = 3361047791652388431L;

	/**
	 * Starts as an empty AttachmentInfo, so getAttachment returns an object until setAttachment
	 * replaces it.
	 */
	@WebFormAttribute(createGui = GuiComponentType.FILE_UPLOADER, editGui = GuiComponentType.FILE_UPLOADER, viewGui = GuiComponentType.FILE_UPLOADER)
	private AttachmentInfo attachment = new AttachmentInfo();

	@WebFormAttribute
	private String urlLabel;

	@WebFormAttribute
	private String urlLocation;

	/**
	 * A text area of 3 rows and size 40, taking at most 1000 characters.
	 */
	@WebFormAttribute(createGui = GuiComponentType.TEXTAREA, editGui = GuiComponentType.TEXTAREA, textRows = 3, textSize = 40, maxLength = 1000)
	private String description;

	public AttachmentInfo getAttachment() {
		return attachment;
	}

	public void setAttachment(AttachmentInfo attachment) {
		this.attachment = attachment;
	}

	public String getUrlLabel() {
		return urlLabel;
	}

	public void setUrlLabel(String urlLabel) {
		this.urlLabel = urlLabel;
	}

	public String getUrlLocation() {
		return urlLocation;
	}

	public void setUrlLocation(String urlLocation) {
		this.urlLocation = urlLocation;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		long versionId = in.readLong();
		// Any other id throws IOException before super.readExternal runs, so no field is changed.
		if (versionId == EXTERNALIZATION_VERSION_UID) {
			super.readExternal(in);
			this.attachment = (AttachmentInfo) in.readObject();
			this.urlLabel = (String) in.readObject();
			this.urlLocation = (String) in.readObject();
			this.description = (String) in.readObject();
		} else {
			throw new IOException("Invalid version id:" + versionId);
		}
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		// Must stay in the same order as readExternal, since the fields are read back by position
		// alone.
		out.writeLong(EXTERNALIZATION_VERSION_UID);
		super.writeExternal(out);
		out.writeObject(this.attachment);
		out.writeObject(this.urlLabel);
		out.writeObject(this.urlLocation);
		out.writeObject(this.description);
	}
}
