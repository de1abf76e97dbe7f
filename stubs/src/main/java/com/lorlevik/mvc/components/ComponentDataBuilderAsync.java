// Stand-in for Windchill's com.lorlevik.mvc.components.ComponentDataBuilderAsync: builds component data in chunks pushed to a data source input.
package com.lorlevik.mvc.components;

import com.lorlevik.mvc.ds.server.DataSourceInput;

public interface ComponentDataBuilderAsync {

	void buildComponentData(ComponentConfig config, ComponentParams params, DataSourceInput input) throws Exception;
}
