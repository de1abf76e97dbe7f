// Stand-in for Windchill's com.lorlevik.jca.mvc.components.JcaAttributeConfig: JCA config of one panel attribute (position, span, data utility).
package com.lorlevik.jca.mvc.components;

import com.lorlevik.mvc.components.AttributeConfig;

public class JcaAttributeConfig extends AbstractJcaComponentConfig implements AttributeConfig {

	private String dataUtilityId;
	private boolean hidden;
	private int rowPos;
	private int colPos;
	private int colSpan = 1;

	public JcaAttributeConfig() {
	}

	public JcaAttributeConfig(String id) {
		super(id);
	}

	public String getDataUtilityId() {
		return dataUtilityId;
	}

	public void setDataUtilityId(String dataUtilityId) {
		this.dataUtilityId = dataUtilityId;
	}

	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public int getRowPos() {
		return rowPos;
	}

	public void setRowPos(int rowPos) {
		this.rowPos = rowPos;
	}

	public int getColPos() {
		return colPos;
	}

	public void setColPos(int colPos) {
		this.colPos = colPos;
	}

	public int getColSpan() {
		return colSpan;
	}

	public void setColSpan(int colSpan) {
		this.colSpan = colSpan;
	}
}
