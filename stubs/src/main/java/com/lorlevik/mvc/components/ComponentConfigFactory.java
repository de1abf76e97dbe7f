// Stand-in for Windchill's com.lorlevik.mvc.components.ComponentConfigFactory: creates the configs builders assemble.
package com.lorlevik.mvc.components;

public interface ComponentConfigFactory {

	TableConfig newTableConfig();

	TreeConfig newTreeConfig();

	AttributePanelConfig newAttributePanelConfig();

	GroupConfig newGroupConfig();

	GroupConfig newGroupConfig(String id);

	AttributeConfig newAttributeConfig();

	AttributeConfig newAttributeConfig(String id);

	ColumnConfig newColumnConfig();

	ColumnConfig newColumnConfig(String id, boolean sortable);

	ColumnConfig newColumnConfig(String id, String label, boolean sortable);
}
