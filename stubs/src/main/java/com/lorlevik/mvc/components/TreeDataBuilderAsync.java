// Stand-in for Windchill's com.lorlevik.mvc.components.TreeDataBuilderAsync: builds a tree's root nodes and, level by level, their children.
package com.lorlevik.mvc.components;

import java.util.List;
import java.util.Map;

public interface TreeDataBuilderAsync {

	List<Object> getRootNodes(ComponentConfig config, ComponentParams params) throws Exception;

	Map<Object, List<Object>> getNodes(List<Object> parents, ComponentConfig config, ComponentParams params)
			throws Exception;
}
