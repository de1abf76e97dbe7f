// Stand-in for Windchill's com.lorlevik.mvc.components.ComponentConfig: the configuration of a UI component and its child components.
package com.lorlevik.mvc.components;

import com.lorlevik.core.ui.resources.ComponentMode;

import java.util.List;

public interface ComponentConfig {

	String getId();

	void setId(String id);

	String getLabel();

	void setLabel(String label);

	List<ComponentConfig> getComponents();

	void addComponent(ComponentConfig component);

	boolean removeComponent(ComponentConfig component);

	ComponentConfig getComponent(String id);

	String getActionModel();

	void setActionModel(String actionModel);

	ComponentMode getComponentMode();

	void setComponentMode(ComponentMode mode);

	String getHelpContext();

	void setHelpContext(String helpContext);

	String getType();

	void setType(String type);

	Object getProperty(String name);

	void setProperty(String name, Object value);
}
