// Stand-in for Windchill's com.lorlevik.jca.mvc.components.JcaColumnConfig: JCA table column config (data utility, sorting, width, ...).
package com.lorlevik.jca.mvc.components;

import com.lorlevik.core.components.descriptor.ComponentDescriptor;
import com.lorlevik.core.components.descriptor.DescriptorConstants;
import com.lorlevik.mvc.components.ColumnConfig;

public class JcaColumnConfig extends AbstractJcaComponentConfig implements ColumnConfig {

	private String dataUtilityId;
	private String need;
	private String targetObject;
	private String dataType;
	private String compareJsFunction;
	private boolean variableHeight;
	private boolean sortable;
	private boolean ascending = true;
	private boolean defaultSort;
	private boolean defaultSecondarySort;
	private boolean defaultFreeze;
	private boolean hidden;
	private boolean dataStoreOnly;
	private boolean columnWrapped;
	private boolean infoPageLink;
	private int width;
	private int percent;
	private Boolean autoSize;
	private Boolean exactWidth;

	public JcaColumnConfig() {
	}

	public JcaColumnConfig(String id) {
		super(id);
	}

	public String getDataUtilityId() {
		return dataUtilityId;
	}

	public void setDataUtilityId(String dataUtilityId) {
		this.dataUtilityId = dataUtilityId;
	}

	public String getNeed() {
		return need;
	}

	public void setNeed(String need) {
		this.need = need;
	}

	public String getTargetObject() {
		return targetObject;
	}

	public void setTargetObject(String targetObject) {
		this.targetObject = targetObject;
	}

	public boolean isVariableHeight() {
		return variableHeight;
	}

	public void setVariableHeight(boolean variableHeight) {
		this.variableHeight = variableHeight;
	}

	public boolean isSortable() {
		return sortable;
	}

	public void setSortable(boolean sortable) {
		this.sortable = sortable;
	}

	public boolean isAscending() {
		return ascending;
	}

	public void setAscending(boolean ascending) {
		this.ascending = ascending;
	}

	public boolean isDefaultSort() {
		return defaultSort;
	}

	public void setDefaultSort(boolean defaultSort) {
		this.defaultSort = defaultSort;
	}

	public boolean isDefaultSecondarySort() {
		return defaultSecondarySort;
	}

	public void setDefaultSecondarySort(boolean defaultSecondarySort) {
		this.defaultSecondarySort = defaultSecondarySort;
	}

	public boolean isDefaultFreeze() {
		return defaultFreeze;
	}

	public void setDefaultFreeze(boolean defaultFreeze) {
		this.defaultFreeze = defaultFreeze;
	}

	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public boolean isDataStoreOnly() {
		return dataStoreOnly;
	}

	public void setDataStoreOnly(boolean dataStoreOnly) {
		this.dataStoreOnly = dataStoreOnly;
	}

	public boolean isColumnWrapped() {
		return columnWrapped;
	}

	public void setColumnWrapped(boolean columnWrapped) {
		this.columnWrapped = columnWrapped;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public String getCompareJsFunction() {
		return compareJsFunction;
	}

	public void setCompareJsFunction(String compareJsFunction) {
		this.compareJsFunction = compareJsFunction;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getPercent() {
		return percent;
	}

	public void setPercent(int percent) {
		this.percent = percent;
	}

	public Boolean getAutoSize() {
		return autoSize;
	}

	public void setAutoSize(Boolean autoSize) {
		this.autoSize = autoSize;
		setDescriptorProperty(DescriptorConstants.ColumnProperty.AUTO_SIZE, autoSize);
	}

	public Boolean getExactWidth() {
		return exactWidth;
	}

	public void setExactWidth(Boolean exactWidth) {
		this.exactWidth = exactWidth;
		setDescriptorProperty(DescriptorConstants.ColumnProperty.USE_EXACT, exactWidth);
	}

	public boolean isInfoPageLink() {
		return infoPageLink;
	}

	public void setInfoPageLink(boolean infoPageLink) {
		this.infoPageLink = infoPageLink;
	}

	@Override
	public ComponentDescriptor toDescriptor() {
		ComponentDescriptor descriptor = super.toDescriptor();
		descriptor.setProperty(DescriptorConstants.ColumnProperty.DATA_UTILITY_ID, dataUtilityId);
		descriptor.setProperty(DescriptorConstants.ColumnProperty.NEED, need);
		descriptor.setProperty(DescriptorConstants.ColumnProperty.TARGET_OBJECT, targetObject);
		descriptor.setProperty(DescriptorConstants.ColumnProperty.HIDDEN, Boolean.valueOf(hidden));
		descriptor.setProperty(DescriptorConstants.ColumnProperty.DATA_STORE_ONLY, Boolean.valueOf(dataStoreOnly));
		descriptor.setProperty(DescriptorConstants.ColumnProperty.SORTABLE, Boolean.valueOf(sortable));
		descriptor.setProperty(DescriptorConstants.ColumnProperty.WIDTH, Integer.valueOf(width));
		return descriptor;
	}
}
