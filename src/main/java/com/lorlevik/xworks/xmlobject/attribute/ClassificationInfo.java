package com.lorlevik.xworks.xmlobject.attribute;

import java.io.Serializable;

/**
 * A classification node as an attribute value: the node's internal name (value) with its display text and tooltip,
 * and where the picker takes its nodes from (root node, classification attribute, object type).
 */
public class ClassificationInfo implements Serializable {

	private static final long serialVersionUID = 3583206925183920314L;

	private String value;

	private String displayText;

	private String tooltip;

	private String rootNodeName;

	private String attributeName;

	private String objectType;

	public ClassificationInfo() {
	}

	public ClassificationInfo(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getDisplayText() {
		return displayText;
	}

	public void setDisplayText(String displayText) {
		this.displayText = displayText;
	}

	public String getTooltip() {
		return tooltip;
	}

	public void setTooltip(String tooltip) {
		this.tooltip = tooltip;
	}

	public String getRootNodeName() {
		return rootNodeName;
	}

	public void setRootNodeName(String rootNodeName) {
		this.rootNodeName = rootNodeName;
	}

	public String getAttributeName() {
		return attributeName;
	}

	public void setAttributeName(String attributeName) {
		this.attributeName = attributeName;
	}

	public String getObjectType() {
		return objectType;
	}

	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	@Override
	public String toString() {
		return value == null ? "" : value;
	}
}
