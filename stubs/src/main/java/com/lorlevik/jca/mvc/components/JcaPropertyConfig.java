// Stand-in for Windchill's com.lorlevik.jca.mvc.components.JcaPropertyConfig: JCA config of one info-page property.
package com.lorlevik.jca.mvc.components;

import com.lorlevik.mvc.components.PropertyConfig;

public class JcaPropertyConfig extends AbstractJcaComponentConfig implements PropertyConfig {

	private String dataUtilityId;
	private boolean statusGlyph;

	public JcaPropertyConfig() {
	}

	public JcaPropertyConfig(String id) {
		super(id);
	}

	public String getDataUtilityId() {
		return dataUtilityId;
	}

	public void setDataUtilityId(String dataUtilityId) {
		this.dataUtilityId = dataUtilityId;
	}

	public boolean isStatusGlyph() {
		return statusGlyph;
	}

	public void setStatusGlyph(boolean statusGlyph) {
		this.statusGlyph = statusGlyph;
	}
}
