// Stand-in for Windchill's com.lorlevik.jca.mvc.components.JcaComponentConfig: a JCA config that carries descriptor properties for rendering.
package com.lorlevik.jca.mvc.components;

import com.lorlevik.core.components.descriptor.ComponentDescriptor;
import com.lorlevik.mvc.components.ComponentConfig;

public interface JcaComponentConfig extends ComponentConfig {

	Object getDescriptorProperty(String name);

	void setDescriptorProperty(String name, Object value);

	/** A descriptor holding this config's id, type, mode, properties and child descriptors. */
	ComponentDescriptor toDescriptor();
}
