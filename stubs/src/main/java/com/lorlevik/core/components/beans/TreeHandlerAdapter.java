// Stand-in for Windchill's com.lorlevik.core.components.beans.TreeHandlerAdapter: base TreeHandler keeping the model context.
package com.lorlevik.core.components.beans;

import com.lorlevik.core.components.descriptor.ModelContext;

import java.util.List;
import java.util.Map;

import wt.util.WTException;

public abstract class TreeHandlerAdapter implements TreeHandler {

	private ModelContext modelContext;

	public abstract List<Object> getRootNodes() throws WTException;

	@SuppressWarnings("rawtypes")
	public abstract Map<Object, List> getNodes(List parents) throws WTException;

	public ModelContext getModelContext() {
		return modelContext;
	}

	public void setModelContext(ModelContext modelContext) {
		this.modelContext = modelContext;
	}
}
