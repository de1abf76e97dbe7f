// Stand-in for Windchill's wt.content.ApplicationData: an uploaded file of a ContentHolder (name, size, path); the
// bytes are kept by the content service.
package wt.content;

public class ApplicationData extends ContentItem {

	private static final long serialVersionUID = 1L;

	private String fileName;
	private String uploadedFromPath;
	private long fileSize;

	public static ApplicationData newApplicationData(ContentHolder holder) {
		ApplicationData data = new ApplicationData();
		data.setHolder(holder);
		return data;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
		setFormat(DataFormatReference.newDataFormatReference(DataFormat.forFileName(fileName)));
	}

	public String getUploadedFromPath() {
		return uploadedFromPath;
	}

	public void setUploadedFromPath(String uploadedFromPath) {
		this.uploadedFromPath = uploadedFromPath;
	}

	public long getFileSize() {
		return fileSize;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	public float getFileSizeKB() {
		return fileSize / 1024f;
	}

	@Override
	public String getDisplayName() {
		return fileName;
	}
}
