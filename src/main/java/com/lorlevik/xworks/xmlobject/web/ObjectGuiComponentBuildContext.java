/*
 * Carries the state that one component build pass needs: the component config and params, the
 * factory that creates configs, the operation type, the object being shown or edited together with
 * its class, and layout overrides from a web layout id and from a per-view map. Setting the
 * context object also records its class, and the class getter derives it from the object when none
 * is stored. The per-view layout map belongs to this context and its setters only refill it in
 * place, so references obtained from getLayoutForView stay current. extraDataMap is a mutable map
 * for builders to share further values.
 */
package com.lorlevik.xworks.xmlobject.web;

import com.lorlevik.mvc.components.ComponentConfig;
import com.lorlevik.mvc.components.ComponentConfigFactory;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.xworks.xmlobject.XmlObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Context shared by the gui component builders while building
 * the components of an xml object.
 */
public class ObjectGuiComponentBuildContext implements Cloneable{
	private ComponentConfig componentConfig;
	private ComponentParams componentParams;
	private ComponentConfigFactory componentConfigFactory;
	private OperationType operationType;
	/**
	 * Can be set without an object, for example when only the class is known before an instance is
	 * created.
	 */
	private Class<?> contextObjectClass;
	private String webLayoutId;
	/**
	 * Kept as the reference given, unlike layoutForView, whose entries are copied into a map owned
	 * here.
	 */
	private Map<String, AttributeLayoutInfo> layoutFromWebLayoutId;
	private Map<String,AttributeLayoutInfo> layoutForView = new HashMap<String,AttributeLayoutInfo>();
	private String contextPath;
	private XmlObject contextObject;
	private Map<String, Object> extraDataMap = new HashMap<String, Object>();
	
	public OperationType getOperationType() {
		return operationType;
	}
	public void setOperationType(OperationType operationType) {
		this.operationType = operationType;
	}
	public XmlObject getContextObject() {
		return contextObject;
	}
	public void setContextObject(XmlObject contextObject) {
		// A null object leaves any previously recorded class unchanged.
		this.contextObject = contextObject;
		if (contextObject != null)
			contextObjectClass = contextObject.getClass();
	}
	
	public String getContextPath() {
		return contextPath;
	}
	public void setContextPath(String contextPath) {
		this.contextPath = contextPath;
	}
	public String getWebLayoutId() {
		return webLayoutId;
	}
	public void setWebLayoutId(String webLayoutId) {
		this.webLayoutId = webLayoutId;
	}
	/**
	 * Returns the live internal map, so changes made by the caller alter this context.
	 */
	public Map<String, AttributeLayoutInfo> getLayoutForView() {
		return layoutForView;
	}
	
	/**
	 * Null is ignored and current entries are kept; otherwise all current entries are replaced by
	 * the given ones, copied into the existing map.
	 */
	public void setLayoutForView(Map<String, AttributeLayoutInfo> layoutForView) {
		if (layoutForView == null)
			return;
		this.layoutForView.clear();
		this.layoutForView.putAll(layoutForView);
	}
	
	/**
	 * With merge true the given entries are added, replacing existing ones with the same attribute
	 * name; with merge false this acts like the one-argument form.
	 */
	public void setLayoutForView(Map<String, AttributeLayoutInfo> layoutForView,boolean merge) {
		if (layoutForView == null)
			return;
		if(!merge)
			this.layoutForView.clear();
		this.layoutForView.putAll(layoutForView);
	}
	public ComponentConfig getComponentConfig() {
		return componentConfig;
	}
	public void setComponentConfig(ComponentConfig componentConfig) {
		this.componentConfig = componentConfig;
	}

	public ComponentParams getComponentParams() {
		return componentParams;
	}

	public void setComponentParams(ComponentParams componentParam) {
		this.componentParams = componentParam;
	}
	public void setComponentConfigFactory(
			ComponentConfigFactory componentConfigFactory) {
		this.componentConfigFactory = componentConfigFactory;
	}
	
	public ComponentConfigFactory getComponentConfigFactory() {
		return componentConfigFactory;
	}
	
	/**
	 * Falls back to the object's class when no class is stored, for example after
	 * setContextOjbectClass(null) with an object already set.
	 */
	public Class<?> getContextObjectClass() {
		if (contextObjectClass == null && contextObject != null) {
			contextObjectClass = contextObject.getClass();
		}
		return contextObjectClass;
	}
	
	public void setContextOjbectClass(Class<?> contextOjbectClass) {
		this.contextObjectClass = contextOjbectClass;
	}
	
	
	public Map<String, AttributeLayoutInfo> getLayoutFromWebLayoutId() {
		return layoutFromWebLayoutId;
	}
	public void setLayoutFromWebLayoutId(
			Map<String, AttributeLayoutInfo> layoutFromWebLayoutId) {
		this.layoutFromWebLayoutId = layoutFromWebLayoutId;
	}
	public Map<String, Object> getExtraDataMap() {
		return extraDataMap;
	}
	
	/**
	 * Leaves out config, params, factory, object class, the layout from the web layout id and the
	 * extra data.
	 */
	@Override
	public String toString() {
		return "ObjectGuiComponentBuildContext [operationType="
				+ operationType + ", webLayoutId=" + webLayoutId
				+ ", layoutForView=" + layoutForView + ", contextPath="
				+ contextPath + ", contextObject=" + contextObject + "]";
	}
	
}
