// Stand-in for Windchill's com.lorlevik.core.components.descriptor.ComponentDescriptor: id, type, mode and properties of a rendered component and its children.
package com.lorlevik.core.components.descriptor;

import com.lorlevik.core.ui.resources.ComponentMode;

import java.util.List;
import java.util.Map;

public interface ComponentDescriptor extends ComponentContext {

	String getId();

	void setId(String id);

	String getType();

	void setType(String type);

	ComponentMode getMode();

	void setMode(ComponentMode mode);

	Object getProperty(String name);

	void setProperty(String name, Object value);

	Map<String, Object> getProperties();

	ComponentDescriptor getParent();

	void setParent(ComponentDescriptor parent);

	List<ComponentDescriptor> getChildren();

	void addChild(ComponentDescriptor child);

	ComponentDescriptor getChild(String id);
}
