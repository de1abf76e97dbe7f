// Stand-in for Windchill's com.lorlevik.mvc.components.ds.ComponentDataBuilderAsyncAdapter: runs an async data builder and returns all rows it added.
package com.lorlevik.mvc.components.ds;

import com.lorlevik.mvc.components.ComponentConfig;
import com.lorlevik.mvc.components.ComponentDataBuilder;
import com.lorlevik.mvc.components.ComponentDataBuilderAsync;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.mvc.ds.server.DataSourceInput;

import java.util.ArrayList;

public class ComponentDataBuilderAsyncAdapter implements ComponentDataBuilder {

	private final ComponentDataBuilderAsync builder;

	public ComponentDataBuilderAsyncAdapter(ComponentDataBuilderAsync builder) {
		this.builder = builder;
	}

	public ComponentDataBuilderAsync getBuilder() {
		return builder;
	}

	public Object buildComponentData(ComponentConfig config, ComponentParams params) throws Exception {
		DataSourceInput input = new DataSourceInput();
		builder.buildComponentData(config, params, input);
		return new ArrayList<Object>(input.getData());
	}
}
