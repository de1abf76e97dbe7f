// Stand-in for Windchill's com.lorlevik.mvc.components.AbstractComponentConfig: common in-memory state of every component config.
package com.lorlevik.mvc.components;

import com.lorlevik.core.ui.resources.ComponentMode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractComponentConfig implements CustomizableViewConfig {

	private String id;
	private String label;
	private String view;
	private String actionModel;
	private String helpContext;
	private String type;
	private ComponentMode componentMode;
	private final List<ComponentConfig> components = new ArrayList<ComponentConfig>();
	private final Map<String, Object> properties = new LinkedHashMap<String, Object>();

	protected AbstractComponentConfig() {
	}

	protected AbstractComponentConfig(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getView() {
		return view;
	}

	public void setView(String view) {
		this.view = view;
	}

	public List<ComponentConfig> getComponents() {
		return components;
	}

	public void addComponent(ComponentConfig component) {
		if (component != null) {
			components.add(component);
		}
	}

	public boolean removeComponent(ComponentConfig component) {
		return components.remove(component);
	}

	public ComponentConfig getComponent(String id) {
		for (ComponentConfig c : components) {
			if (id != null && id.equals(c.getId())) {
				return c;
			}
		}
		return null;
	}

	public String getActionModel() {
		return actionModel;
	}

	public void setActionModel(String actionModel) {
		this.actionModel = actionModel;
	}

	public ComponentMode getComponentMode() {
		return componentMode;
	}

	public void setComponentMode(ComponentMode componentMode) {
		this.componentMode = componentMode;
	}

	public String getHelpContext() {
		return helpContext;
	}

	public void setHelpContext(String helpContext) {
		this.helpContext = helpContext;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Object getProperty(String name) {
		return properties.get(name);
	}

	public void setProperty(String name, Object value) {
		properties.put(name, value);
	}

	public Map<String, Object> getProperties() {
		return properties;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[id=" + id + ", label=" + label + ", view=" + view + ", components="
				+ components + "]";
	}
}
