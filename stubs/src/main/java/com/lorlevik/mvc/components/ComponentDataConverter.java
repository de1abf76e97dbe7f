// Stand-in for Windchill's com.lorlevik.mvc.components.ComponentDataConverter: turns raw builder data into ComponentData.
package com.lorlevik.mvc.components;

import com.lorlevik.mvc.ds.server.DataSourceInput;

public interface ComponentDataConverter {

	ComponentData convertRawData(ComponentConfig config, ComponentParams params, Object rawData,
			ComponentDataConverterParams converterParams) throws Exception;

	void convertRawDataAsync(ComponentConfig config, ComponentData initialData, ComponentParams params,
			Object rawData, DataSourceInput input, ComponentDataConverterParams converterParams) throws Exception;
}
