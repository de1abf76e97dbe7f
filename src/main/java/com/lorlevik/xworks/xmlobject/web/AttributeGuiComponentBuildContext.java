/*
 * Holds the state used while building the GUI component for one attribute: its name, type, raw and
 * converted values, form metadata, label, display mode, required flag and modifier class. A
 * context is normally created under a parent ObjectGuiComponentBuildContext. It falls back to that
 * parent for the context object and the operation type whenever it has none of its own. Builders
 * fill it through setters and read it through the GuiComponentBuildContext interface. The extra
 * data map lets callers attach further values by key.
 */
package com.lorlevik.xworks.xmlobject.web;

import com.lorlevik.xworks.xmlobject.annotation.DisplayMode;
import com.lorlevik.xworks.xmlobject.annotation.GuiComponentType;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttributeInfo;
import com.lorlevik.xworks.xmlobject.attribute.StringValues;

import java.util.HashMap;
import java.util.Map;

import wt.util.LocalizableMessage;

/**
 * 
 * 属性{@link GuiComponent 各种控件}的构建上下文
 * 
 *
 */
public class AttributeGuiComponentBuildContext implements GuiComponentBuildContext {
	
	/**
	 * 父级构造上下文，此时可以用来获取当前需要构建的对象
	 */
	private ObjectGuiComponentBuildContext parentComponentBuildContext;
	
	/**
	 * The context object for this attribute only. When it is null, getContextObject defers to the
	 * parent, so setting it here overrides the parent's object for this attribute alone.
	 */
	private Object contextObject;
	
	/**
	 * 当前对象所在的路径，相对于根对象
	 */
	private String contextPath;
	
	/**
	 * 当前上下文的编辑状态，通常可以有：新增/编辑/查看等
	 */
	private OperationType operationType;
	
	/**
	 * The GUI type is set through the interface setter, so any holder of the
	 * GuiComponentBuildContext can change it while the component is being built.
	 */
	private GuiComponentType guiType;
	
	private String attributeName;
	
	private Class<?> attributeType;
	
	/**
	 * 当前contextObject中attributeName对应的值
	 */
	private Object attributeValue;
	
	/**
	 * Stored apart from attributeValue and never derived from it here; callers set the two
	 * independently.
	 */
	private StringValues convertedValue;
	
	private WebFormAttributeInfo webFormAttribute;
	
	/**
	 * 属性标签
	 */
	private LocalizableMessage label;
	
	private DisplayMode displayMode;
	
	/**
	 * A primitive, so it reads false until set and cannot express "unspecified", unlike the
	 * Boolean used in AttributeLayoutInfo.
	 */
	private boolean required;
	
	private String formElementName;
	
	private boolean multiValuedSupport = false;
	
	/**
	 * Only the modifier class is stored; nothing in this class creates an instance of it.
	 */
	private Class<? extends AttributeGuiComponentModifier> guiComponentModifier;
	
    /**
     * 扩展数据集合
     */
    private Map<String, Object> extraDataMap = new HashMap<String, Object>();
	
	/**
	 * Leaves the parent null. getOperationType then throws NullPointerException unless an
	 * operation type has been set on this context.
	 */
	@Deprecated
	public AttributeGuiComponentBuildContext() {
	}
	
	/**
	 * The parent passed here supplies the fallbacks used by getContextObject and getOperationType.
	 */
	public AttributeGuiComponentBuildContext(ObjectGuiComponentBuildContext parentComponentBuildContext, String attributeName) {
		this.parentComponentBuildContext = parentComponentBuildContext;
		this.attributeName = attributeName;
	}

	public ObjectGuiComponentBuildContext getParentComponentBuildContext() {
		return parentComponentBuildContext;
	}

	public void setParentComponentBuildContext(ObjectGuiComponentBuildContext parentComponentBuildContext) {
		this.parentComponentBuildContext = parentComponentBuildContext;
	}

	public void setOperationType(OperationType operationType) {
		this.operationType = operationType;
	}

	@Override
	public Object getContextObject() {
		// Falls back only when this context has no object of its own and a parent exists; with
		// neither, it returns null.
		if (contextObject == null && parentComponentBuildContext != null) {
			return this.parentComponentBuildContext.getContextObject();
		}
		return contextObject;
	}

	public void setContextObject(Object contextObject) {
		this.contextObject = contextObject;
	}

	@Override
	public String getContextPath() {
		return this.contextPath;
	}

	public void setContextPath(String contextPath) {
		this.contextPath = contextPath;
	}

	@Override
	public OperationType getOperationType() {
		// An operation type set on this context wins; otherwise the parent's value is returned.
		if (operationType != null) {
			return operationType;
		}
		return parentComponentBuildContext.getOperationType();
	}

	@Override
	public GuiComponentType getGuiType() {
		return guiType;
	}

	@Override
	public void setGuiType(GuiComponentType guiType) {
		this.guiType = guiType;
	}
	
	@Override
	public Object getAttributeValue() {
		return attributeValue;
	}

	public void setAttributeValue(Object value) {
		this.attributeValue = value;
	}

	@Override
	public WebFormAttributeInfo getWebFormAttribute() {
		return webFormAttribute;
	}

	public void setWebFormAttribute(WebFormAttributeInfo attributeInfo) {
		this.webFormAttribute = attributeInfo;
	}

	@Override
	public DisplayMode getDisplayMode() {
		return displayMode;
	}

	@Override
	public void setDisplayMode(DisplayMode displayMode) {
		this.displayMode = displayMode;
	}

	@Override
	public String getAttributeName() {
		return attributeName;
	}

	public void setAttributeName(String attributeName) {
		this.attributeName = attributeName;
	}
	
	public StringValues getConvertedValue() {
		return convertedValue;
	}

	public void setConvertedValue(StringValues convertedValue) {
		this.convertedValue = convertedValue;
	}

	@Override
	public Class<?> getAttributeType() {
		return attributeType;
	}

	public void setAttributeType(Class<?> attributeType) {
		this.attributeType = attributeType;
	}

	@Override
	public void setRequired(boolean required) {
		this.required = required;
	}

	@Override
	public boolean isRequired() {
		return required;
	}

	public String getFormElementName() {
		return formElementName;
	}

	public void setFormElementName(String formElementName) {
		this.formElementName = formElementName;
	}

	@Override
	public LocalizableMessage getLabel() {
		return label;
	}

	@Override
	public void setLabel(LocalizableMessage label) {
		this.label = label;
	}
	
	public boolean isMultiValuedSupport() {
		return multiValuedSupport;
	}

	public void setMultiValuedSupport(boolean multiValuedSupport) {
		this.multiValuedSupport = multiValuedSupport;
	}

	public void setGuiComponentModifier(Class<? extends AttributeGuiComponentModifier> guiComponentModifier) {
		this.guiComponentModifier = guiComponentModifier;
	}

	@Override
	public Class<? extends AttributeGuiComponentModifier> getGuiComponentModifier() {
		return guiComponentModifier;
	}

	/**
	 * Returns the live map itself, not a copy, so callers add and read entries on it directly;
	 * there is no setter.
	 */
	public Map<String, Object> getExtraDataMap() {
		return extraDataMap;
	}

	@Override
	public String toString() {
		// Leaves out contextObject, contextPath, label, the parent, multiValuedSupport, the
		// modifier and the extra data.
		return "AttributeGuiComponentBuildContext [operationType=" + operationType + ", guiType=" + guiType + ", attributeName=" + attributeName + ", attributeType="
				+ attributeType + ", attributeValue=" + attributeValue + ", convertedValue=" + convertedValue + ", webFormAttribute=" + webFormAttribute + ", displayMode="
				+ displayMode + ", required=" + required + ", formElementName=" + formElementName + "]";
	}

}
