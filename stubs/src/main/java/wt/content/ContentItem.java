// Stand-in for Windchill's wt.content.ContentItem: one content item (file or URL) of a ContentHolder, with role,
// description and format.
package wt.content;

import wt.fc.WTObject;

public abstract class ContentItem extends WTObject {

	private static final long serialVersionUID = 1L;

	private ContentHolder holder;
	private ContentRoleType role = ContentRoleType.SECONDARY;
	private String description;
	private DataFormatReference format;
	private String modifiedBy;

	/** The holder the item belongs to (set by the content service when the item is stored). */
	public ContentHolder getHolder() {
		return holder;
	}

	public void setHolder(ContentHolder holder) {
		this.holder = holder;
	}

	public ContentRoleType getRole() {
		return role;
	}

	public void setRole(ContentRoleType role) {
		this.role = role;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public DataFormatReference getFormat() {
		return format;
	}

	public void setFormat(DataFormatReference format) {
		this.format = format;
	}

	public String getFormatName() {
		return format == null ? null : format.getFormatName();
	}

	public String getModifiedBy() {
		return modifiedBy;
	}

	public void setModifiedBy(String modifiedBy) {
		this.modifiedBy = modifiedBy;
	}

	/** The name shown for the item: the file name or the URL label. */
	public abstract String getDisplayName();
}
