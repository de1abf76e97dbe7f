package com.lorlevik.xworks.xmlobject.attribute;

import java.io.Serializable;

/**
 * What the web UI shows for a Windchill object attribute: display text, value text (the object's reference string)
 * and the object itself (null if it does not exist).
 */
public class ObjectWebInfo implements Serializable {

	private static final long serialVersionUID = 7402871664617237183L;

	private String displayText;

	private String valueText;

	private transient Object object;

	public String getDisplayText() {
		return displayText;
	}

	public void setDisplayText(String displayText) {
		this.displayText = displayText;
	}

	public String getValueText() {
		return valueText;
	}

	public void setValueText(String valueText) {
		this.valueText = valueText;
	}

	public Object getObject() {
		return object;
	}

	public void setObject(Object object) {
		this.object = object;
	}

	@Override
	public String toString() {
		return "ObjectWebInfo [displayText=" + displayText + ", valueText=" + valueText + "]";
	}
}
