// Stand-in for Windchill's com.lorlevik.core.htmlcomp.components.ConfigurableTableBuilder: a component builder whose table supports table views.
package com.lorlevik.core.htmlcomp.components;

import com.lorlevik.core.htmlcomp.tableview.ConfigurableTable;

import wt.util.WTException;

public interface ConfigurableTableBuilder {

	ConfigurableTable buildConfigurableTable(String tableId) throws WTException;
}
