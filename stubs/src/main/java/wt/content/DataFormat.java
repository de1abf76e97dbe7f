// Stand-in for Windchill's wt.content.DataFormat: a file format (name, MIME type, file extension) of uploaded content.
package wt.content;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class DataFormat implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * In this stub, formats come from this fixed, in-memory table keyed by extension. In
	 * Windchill, formats are administered data stored in the database and can be added or changed
	 * there.
	 */
	private static final Map<String, DataFormat> BY_EXTENSION = new LinkedHashMap<String, DataFormat>();
	private static final DataFormat UNKNOWN = new DataFormat("Unknown", "application/octet-stream", "");
	private static final DataFormat URL = new DataFormat("URL", "text/uri-list", "");

	static {
		register("Adobe PDF", "application/pdf", "pdf");
		register("Text", "text/plain", "txt");
		register("XML", "text/xml", "xml");
		register("HTML", "text/html", "html", "htm");
		register("Microsoft Word", "application/msword", "doc", "docx");
		register("Microsoft Excel", "application/vnd.ms-excel", "xls", "xlsx", "csv");
		register("Microsoft PowerPoint", "application/vnd.ms-powerpoint", "ppt", "pptx");
		register("JPEG", "image/jpeg", "jpg", "jpeg");
		register("PNG", "image/png", "png");
		register("GIF", "image/gif", "gif");
		register("ZIP", "application/zip", "zip");
	}

	private final String formatName;
	private final String mimeType;
	private final String extension;

	public DataFormat(String formatName, String mimeType, String extension) {
		this.formatName = formatName;
		this.mimeType = mimeType;
		this.extension = extension;
	}

	private static void register(String name, String mime, String... extensions) {
		for (String extension : extensions) {
			BY_EXTENSION.put(extension, new DataFormat(name, mime, extension));
		}
	}

	/** The format of a file by its extension ("Unknown" when the extension is not known). */
	public static DataFormat forFileName(String fileName) {
		if (fileName == null || fileName.lastIndexOf('.') < 0) {
			return UNKNOWN;
		}
		DataFormat format = BY_EXTENSION.get(fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
		return format == null ? UNKNOWN : format;
	}

	public static DataFormat forURL() {
		return URL;
	}

	public static String getLocalizedFormatName(String formatName, Locale locale) {
		return formatName;
	}

	public String getFormatName() {
		return formatName;
	}

	public String getMimeType() {
		return mimeType;
	}

	public String getExtension() {
		return extension;
	}

	@Override
	public String toString() {
		return formatName;
	}
}
