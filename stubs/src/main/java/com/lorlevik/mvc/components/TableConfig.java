// Stand-in for Windchill's com.lorlevik.mvc.components.TableConfig: configuration of a table (columns are its child components).
package com.lorlevik.mvc.components;

public interface TableConfig extends CustomizableViewConfig {

	boolean isSelectable();

	void setSelectable(boolean selectable);

	boolean isConfigurable();

	void setConfigurable(boolean configurable);

	boolean isShowCount();

	void setShowCount(boolean showCount);

	boolean isShowCustomViewLink();

	void setShowCustomViewLink(boolean showCustomViewLink);

	ColumnConfig getNonSelectableColumn();

	void setNonSelectableColumn(ColumnConfig column);

	Object getToolbarAutoSuggestPickerConfig();

	void setToolbarAutoSuggestPickerConfig(Object pickerConfig);
}
