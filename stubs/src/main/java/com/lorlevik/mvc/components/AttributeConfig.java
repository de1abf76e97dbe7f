// Stand-in for Windchill's com.lorlevik.mvc.components.AttributeConfig: configuration of one attribute of an attribute panel.
package com.lorlevik.mvc.components;

public interface AttributeConfig extends ComponentConfig {

	String getDataUtilityId();

	void setDataUtilityId(String dataUtilityId);

	boolean isHidden();

	void setHidden(boolean hidden);

	int getRowPos();

	void setRowPos(int rowPos);

	int getColPos();

	void setColPos(int colPos);

	int getColSpan();

	void setColSpan(int colSpan);
}
