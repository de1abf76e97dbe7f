// Stand-in for Windchill's com.lorlevik.mvc.components.ColumnConfig: configuration of one table column.
package com.lorlevik.mvc.components;

public interface ColumnConfig extends ComponentConfig {

	String getDataUtilityId();

	void setDataUtilityId(String dataUtilityId);

	String getNeed();

	void setNeed(String need);

	String getTargetObject();

	void setTargetObject(String targetObject);

	boolean isVariableHeight();

	void setVariableHeight(boolean variableHeight);

	boolean isSortable();

	void setSortable(boolean sortable);

	boolean isAscending();

	void setAscending(boolean ascending);

	boolean isDefaultSort();

	void setDefaultSort(boolean defaultSort);

	boolean isDefaultSecondarySort();

	void setDefaultSecondarySort(boolean defaultSecondarySort);

	boolean isDefaultFreeze();

	void setDefaultFreeze(boolean defaultFreeze);

	boolean isHidden();

	void setHidden(boolean hidden);

	boolean isDataStoreOnly();

	void setDataStoreOnly(boolean dataStoreOnly);

	boolean isColumnWrapped();

	void setColumnWrapped(boolean columnWrapped);

	String getDataType();

	void setDataType(String dataType);

	String getCompareJsFunction();

	void setCompareJsFunction(String compareJsFunction);

	int getWidth();

	void setWidth(int width);

	int getPercent();

	void setPercent(int percent);

	Boolean getAutoSize();

	void setAutoSize(Boolean autoSize);

	Boolean getExactWidth();

	void setExactWidth(Boolean exactWidth);

	boolean isInfoPageLink();

	void setInfoPageLink(boolean infoPageLink);
}
