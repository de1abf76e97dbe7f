// Stand-in for Windchill's wt.content.URLData: a URL (location and label) attached to a ContentHolder.
package wt.content;

public class URLData extends ContentItem {

	private static final long serialVersionUID = 1L;

	private String urlLocation;
	private String displayName;

	public static URLData newURLData(ContentHolder holder) {
		URLData data = new URLData();
		data.setHolder(holder);
		data.setFormat(DataFormatReference.newDataFormatReference(DataFormat.forURL()));
		return data;
	}

	public String getUrlLocation() {
		return urlLocation;
	}

	public void setUrlLocation(String urlLocation) {
		this.urlLocation = urlLocation;
	}

	@Override
	public String getDisplayName() {
		return displayName == null || displayName.isEmpty() ? urlLocation : displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
}
