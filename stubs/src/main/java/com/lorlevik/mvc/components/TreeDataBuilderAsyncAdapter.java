// Stand-in for Windchill's com.lorlevik.mvc.components.TreeDataBuilderAsyncAdapter: presents a TreeDataBuilderAsync as a data builder returning a TreeHandler.
package com.lorlevik.mvc.components;

import com.lorlevik.core.components.beans.TreeHandler;
import com.lorlevik.core.components.beans.TreeHandlerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wt.util.WTException;

public class TreeDataBuilderAsyncAdapter implements ComponentDataBuilder {

	private final TreeDataBuilderAsync builder;

	public TreeDataBuilderAsyncAdapter(TreeDataBuilderAsync builder) {
		this.builder = builder;
	}

	public TreeDataBuilderAsync getBuilder() {
		return builder;
	}

	public Object buildComponentData(final ComponentConfig config, final ComponentParams params) throws Exception {
		TreeHandler handler = new TreeHandlerAdapter() {
			@Override
			public List<Object> getRootNodes() throws WTException {
				try {
					return builder.getRootNodes(config, params);
				} catch (WTException e) {
					throw e;
				} catch (Exception e) {
					throw new WTException(e);
				}
			}

			@SuppressWarnings({ "rawtypes", "unchecked" })
			@Override
			public Map<Object, List> getNodes(List parents) throws WTException {
				try {
					Map<Object, List<Object>> nodes = builder.getNodes(new ArrayList<Object>(parents), config, params);
					Map<Object, List> result = new HashMap<Object, List>();
					if (nodes != null) {
						result.putAll(nodes);
					}
					return result;
				} catch (WTException e) {
					throw e;
				} catch (Exception e) {
					throw new WTException(e);
				}
			}
		};
		return handler;
	}
}
