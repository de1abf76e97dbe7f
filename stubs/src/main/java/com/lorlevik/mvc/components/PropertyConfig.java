// Stand-in for Windchill's com.lorlevik.mvc.components.PropertyConfig: one property shown on an info page.
package com.lorlevik.mvc.components;

public interface PropertyConfig extends ComponentConfig {

	String getDataUtilityId();

	void setDataUtilityId(String dataUtilityId);

	boolean isStatusGlyph();

	void setStatusGlyph(boolean statusGlyph);
}
