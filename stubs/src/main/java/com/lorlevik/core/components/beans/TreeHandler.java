// Stand-in for Windchill's com.lorlevik.core.components.beans.TreeHandler: gives a tree table its root nodes and the children of nodes.
package com.lorlevik.core.components.beans;

import com.lorlevik.core.components.descriptor.ModelContext;

import java.util.List;
import java.util.Map;

import wt.util.WTException;

public interface TreeHandler {

	List<Object> getRootNodes() throws WTException;

	/** The children of each given parent node. */
	@SuppressWarnings("rawtypes")
	Map<Object, List> getNodes(List parents) throws WTException;

	ModelContext getModelContext();

	void setModelContext(ModelContext modelContext);
}
