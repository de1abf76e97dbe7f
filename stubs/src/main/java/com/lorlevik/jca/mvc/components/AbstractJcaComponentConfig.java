// Stand-in for Windchill's com.lorlevik.jca.mvc.components.AbstractJcaComponentConfig: common state of JCA configs (also every config property kept in memory).
package com.lorlevik.jca.mvc.components;

import com.lorlevik.core.components.descriptor.ComponentDescriptor;
import com.lorlevik.core.components.descriptor.DefaultComponentDescriptor;
import com.lorlevik.mvc.components.AbstractComponentConfig;
import com.lorlevik.mvc.components.ComponentConfig;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AbstractJcaComponentConfig extends AbstractComponentConfig implements JcaComponentConfig {

	private final Map<String, Object> descriptorProperties = new LinkedHashMap<String, Object>();

	protected AbstractJcaComponentConfig() {
	}

	protected AbstractJcaComponentConfig(String id) {
		super(id);
	}

	public Object getDescriptorProperty(String name) {
		return descriptorProperties.get(name);
	}

	public void setDescriptorProperty(String name, Object value) {
		descriptorProperties.put(name, value);
	}

	public Map<String, Object> getDescriptorProperties() {
		return descriptorProperties;
	}

	public ComponentDescriptor toDescriptor() {
		DefaultComponentDescriptor descriptor = new DefaultComponentDescriptor(getId());
		descriptor.setType(getType());
		descriptor.setMode(getComponentMode());
		descriptor.setProperty("label", getLabel());
		descriptor.setProperty("view", getView());
		descriptor.setProperty("actionModel", getActionModel());
		descriptor.getProperties().putAll(getProperties());
		descriptor.getProperties().putAll(descriptorProperties);
		for (ComponentConfig child : getComponents()) {
			if (child instanceof JcaComponentConfig) {
				ComponentDescriptor childDescriptor = ((JcaComponentConfig) child).toDescriptor();
				childDescriptor.setParent(descriptor);
				descriptor.addChild(childDescriptor);
			}
		}
		return descriptor;
	}
}
