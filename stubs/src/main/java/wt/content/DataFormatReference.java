// Stand-in for Windchill's wt.content.DataFormatReference: a reference from a content item to its DataFormat.
package wt.content;

import java.io.Serializable;

public class DataFormatReference implements Serializable {

	private static final long serialVersionUID = 1L;

	private final DataFormat dataFormat;

	private DataFormatReference(DataFormat dataFormat) {
		this.dataFormat = dataFormat;
	}

	public static DataFormatReference newDataFormatReference(DataFormat dataFormat) {
		return new DataFormatReference(dataFormat);
	}

	public DataFormat getDataFormat() {
		return dataFormat;
	}

	public String getFormatName() {
		return dataFormat == null ? null : dataFormat.getFormatName();
	}
}
