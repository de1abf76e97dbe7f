/*
 * Holds layout overrides for one named attribute: whether it is required, its display mode, label,
 * GUI type and a modifier given by name. A field left null means no override, which is why
 * required is a Boolean, so that "unset" can be told apart from false. The fluent methods return
 * this, so calls chain, as in new AttributeLayoutInfo("name").required().readOnly(). The String
 * overloads of guiType and displayMode turn text into the enum values.
 */
package com.lorlevik.xworks.xmlobject.web;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.xmlobject.annotation.DisplayMode;
import com.lorlevik.xworks.xmlobject.annotation.GuiComponentType;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;

/**
 * 
 * 属性布局附加信息
 * 
 *
 */
public class AttributeLayoutInfo implements Serializable {

	/**
	 * Fixed serial version; changing it makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 321446860819354771L;

	private String attributeName;
	
	/**
	 * 该字段是否必填，可选项，不指定时为null
	 */
	private Boolean required;
	
	/**
	 * 自定义属性的显示模式
	 */
	private DisplayMode displayMode;
	
	/**
	 * 自定义属性标签
	 */
	private String label;
	
	/**
	 * 自定义属性Gui类型
	 */
	private GuiComponentType guiType;
	
	/**
	 * 属性构建时使用的插件
	 */
	private String guiComponentModifier;

	/**
	 * Leaves attributeName null, skipping the blank check that the other constructor and the
	 * setter enforce.
	 */
	@Deprecated
	public AttributeLayoutInfo() {
	}
	
	public AttributeLayoutInfo(String attributeName) {
		// Null, empty and whitespace-only names such as "  " are all rejected with
		// NullPointerException.
		if (StringUtils.isBlank(attributeName)) {
			throw new NullPointerException("Attribute name cannot be null or blank!"); 
		}
		this.attributeName = attributeName;
	}

	/**
	 * 需要控制的属性名称
	 */
	public String getAttributeName() {
		return attributeName;
	}

	public void setAttributeName(String attributeName) {
		if (StringUtils.isBlank(attributeName)) {
			throw new NullPointerException("Attribute name cannot be null or blank!"); 
		}
		this.attributeName = attributeName;
	}

	/**
	 * 该字段是否是必填项
	 */
	public Boolean isRequired() {
		return required;
	}

	public void setRequired(Boolean required) {
		this.required = required;
	}
	
	/**
	 * This primitive overload is the one chosen for required(true) and notRequired(). The Boolean
	 * overload below can also store null to clear the override.
	 */
	public AttributeLayoutInfo required(boolean required) {
		this.required = required;
		return this;
	}
	
	public AttributeLayoutInfo required(Boolean required) {
		this.required = required;
		return this;
	}
	
	public AttributeLayoutInfo required() {
		return required(true);
	}
	
	public AttributeLayoutInfo notRequired() {
		return required(false);
	}
	
	/**
	 * 自定义属性的显示模式
	 */
	public DisplayMode getDisplayMode() {
		return displayMode;
	}

	public void setDisplayMode(DisplayMode displayMode) {
		this.displayMode = displayMode;
	}

	public AttributeLayoutInfo displayMode(DisplayMode displayMode) {
		setDisplayMode(displayMode);
		return this;
	}
	
	public AttributeLayoutInfo guiType(GuiComponentType guiType) {
		this.guiType = guiType;
		return this;
	}
	
	/**
	 * A null argument clears the GUI type; any other text is looked up through
	 * GuiComponentType.getGuiComponentType.
	 */
	public AttributeLayoutInfo guiType(String guiType) {
		if (guiType == null) {
			this.guiType = null;
			return this;
		}
		this.guiType = GuiComponentType.getGuiComponentType(guiType);
		return this;
	}
	
	public GuiComponentType getGuiType() {
		return this.guiType;
	}
	
	/**
	 * Unlike guiType(String), null is rejected here with NullPointerException. Matching is exact
	 * and case-sensitive, so "read_only" ends in ConfigurationException.
	 */
	public AttributeLayoutInfo displayMode(String displayMode) {
		if (displayMode == null) {
			throw new NullPointerException("DisplayMode cannot be null!");
		}
        switch (displayMode) {
            case "READ_WRITE":
            	this.displayMode = DisplayMode.READ_WRITE;
                break;
            case "READ_ONLY":
            	this.displayMode = DisplayMode.READ_ONLY;
                break;
            case "HIDE":
            	this.displayMode = DisplayMode.HIDE;
                break;
            default:
                throw new ConfigurationException("Invalid DisplayMode " + displayMode);
        }
		return this;
	}
	
	/**
	 * These shortcuts each delegate to displayMode(DisplayMode) with a fixed value.
	 */
	public AttributeLayoutInfo readWrite() {
		return displayMode(DisplayMode.READ_WRITE);
	}
	
	public AttributeLayoutInfo readOnly() {
		return displayMode(DisplayMode.READ_ONLY);
	}
	
	public AttributeLayoutInfo hide() {
		return displayMode(DisplayMode.HIDE);
	}
	
	/**
	 * 获取标签
	 */
	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public AttributeLayoutInfo label(String label) {
		this.label = label;
		return this;
	}
	
	/**
	 * 获取自定义插件
	 */
	public String getGuiComponentModifier() {
		return guiComponentModifier;
	}

	/**
	 * The modifier is kept as a name string, whereas the build context holds a class reference.
	 */
	public void setGuiComponentModifier(String guiComponentModifier) {
		this.guiComponentModifier = guiComponentModifier;
	}

	public AttributeLayoutInfo guiComponentModifier(String guiComponentModifier) {
		setGuiComponentModifier(guiComponentModifier);
		return this;
	}
	
	@Override
	public String toString() {
		// guiType is not included in this output.
		return "AttributeLayoutInfo [attributeName=" + attributeName + ", required=" + required + ", displayMode=" + displayMode + ",label=" + label + ",guiComponentModifier=" + guiComponentModifier + "]";
	}
}
