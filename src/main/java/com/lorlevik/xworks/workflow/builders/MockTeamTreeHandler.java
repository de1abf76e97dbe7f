/*
 * A tree handler that reports no root nodes and no child nodes, so any tree that uses it has
 * nothing to show.
 */
package com.lorlevik.xworks.workflow.builders;

import com.lorlevik.core.components.beans.TreeHandlerAdapter;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import wt.util.WTException;

public class MockTeamTreeHandler extends TreeHandlerAdapter {

	@Override
	public Map<Object, List> getNodes(List parents) throws WTException {
		return Collections.EMPTY_MAP;
	}

	@Override
	public List<Object> getRootNodes() throws WTException {
		return Collections.EMPTY_LIST;
	}

}
