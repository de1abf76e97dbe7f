// Stand-in for Windchill's com.lorlevik.core.components.descriptor.DefaultComponentDescriptor: in-memory ComponentDescriptor.
package com.lorlevik.core.components.descriptor;

import com.lorlevik.core.ui.resources.ComponentMode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DefaultComponentDescriptor implements ComponentDescriptor {

	private String id;
	private String type;
	private ComponentMode mode;
	private ComponentDescriptor parent;
	private final Map<String, Object> properties = new LinkedHashMap<String, Object>();
	private final List<ComponentDescriptor> children = new ArrayList<ComponentDescriptor>();

	public DefaultComponentDescriptor() {
	}

	public DefaultComponentDescriptor(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public ComponentMode getMode() {
		return mode;
	}

	public void setMode(ComponentMode mode) {
		this.mode = mode;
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

	public ComponentDescriptor getParent() {
		return parent;
	}

	public void setParent(ComponentDescriptor parent) {
		this.parent = parent;
	}

	public List<ComponentDescriptor> getChildren() {
		return children;
	}

	public void addChild(ComponentDescriptor child) {
		children.add(child);
	}

	public ComponentDescriptor getChild(String id) {
		for (ComponentDescriptor child : children) {
			if (id != null && id.equals(child.getId())) {
				return child;
			}
		}
		return null;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + id + "]";
	}
}
