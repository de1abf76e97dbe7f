// Stand-in for Windchill's com.lorlevik.jca.mvc.components.JcaTableConfig: JCA table config (selection, counts, data source mode, ...).
package com.lorlevik.jca.mvc.components;

import com.lorlevik.mvc.components.ColumnConfig;
import com.lorlevik.mvc.components.TableConfig;
import com.lorlevik.mvc.components.ds.DataSourceMode;

public class JcaTableConfig extends AbstractJcaComponentConfig implements TableConfig {

	private boolean selectable;
	private boolean configurable = true;
	private boolean showCount;
	private boolean showCustomViewLink;
	private ColumnConfig nonSelectableColumn;
	private Object toolbarAutoSuggestPickerConfig;
	private DataSourceMode dataSourceMode = DataSourceMode.SYNCHRONOUS;
	private boolean initialRows;

	public JcaTableConfig() {
	}

	public boolean isSelectable() {
		return selectable;
	}

	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
	}

	public boolean isConfigurable() {
		return configurable;
	}

	public void setConfigurable(boolean configurable) {
		this.configurable = configurable;
	}

	public boolean isShowCount() {
		return showCount;
	}

	public void setShowCount(boolean showCount) {
		this.showCount = showCount;
	}

	public boolean isShowCustomViewLink() {
		return showCustomViewLink;
	}

	public void setShowCustomViewLink(boolean showCustomViewLink) {
		this.showCustomViewLink = showCustomViewLink;
	}

	public ColumnConfig getNonSelectableColumn() {
		return nonSelectableColumn;
	}

	public void setNonSelectableColumn(ColumnConfig nonSelectableColumn) {
		this.nonSelectableColumn = nonSelectableColumn;
	}

	public Object getToolbarAutoSuggestPickerConfig() {
		return toolbarAutoSuggestPickerConfig;
	}

	public void setToolbarAutoSuggestPickerConfig(Object pickerConfig) {
		this.toolbarAutoSuggestPickerConfig = pickerConfig;
	}

	public DataSourceMode getDataSourceMode() {
		return dataSourceMode;
	}

	public void setDataSourceMode(DataSourceMode dataSourceMode) {
		this.dataSourceMode = dataSourceMode;
	}

	/** Whether the wizard table posts its initial rows (initial___tableId) with the form. */
	public boolean isInitialRows() {
		return initialRows;
	}

	public void setInitialRows(boolean initialRows) {
		this.initialRows = initialRows;
		setDescriptorProperty("initialRows", Boolean.valueOf(initialRows));
	}
}
