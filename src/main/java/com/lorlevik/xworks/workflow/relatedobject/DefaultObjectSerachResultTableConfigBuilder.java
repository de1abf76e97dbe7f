/*
 * Builds the search-result table for related objects. It uses the base builder's configuration
 * with the searchRelatedObjectResultTable_toolbar action model and is backed by
 * SearchResultTableViews.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import com.lorlevik.core.htmlcomp.tableview.ConfigurableTable;
import com.lorlevik.mvc.components.ComponentConfigFactory;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.mvc.components.TableConfig;

import wt.util.WTException;

public class DefaultObjectSerachResultTableConfigBuilder extends
		BaseObjectTableConfigBuilder {

	@Override
	public TableConfig buildTableConfig(ComponentParams params,
			ComponentConfigFactory factory, TableConfig tableConfig)
			throws WTException {
		tableConfig = super.buildTableConfig(params, factory, tableConfig);
		tableConfig.setActionModel("searchRelatedObjectResultTable_toolbar");
		return tableConfig;
	}
	
	@Override
	public ConfigurableTable createConfigurableTable(String tableId)
	{
		// The table ID is ignored, and each call returns a new SearchResultTableViews.
		ConfigurableTable tableConfig = new SearchResultTableViews();
		return tableConfig;
	}
}
