// Stand-in for Windchill's com.lorlevik.mvc.components.AbstractComponentBuilder: base of builders that make both a component's config and its data.
package com.lorlevik.mvc.components;

import com.lorlevik.jca.mvc.components.JcaComponentConfigFactory;
import com.lorlevik.mvc.util.ClientMessageSource;
import com.lorlevik.mvc.util.ResourceBundleClientMessageSource;

import java.util.HashMap;
import java.util.Map;

import wt.util.WTException;

public abstract class AbstractComponentBuilder
		implements ComponentConfigBuilder, ComponentDataBuilder, ComponentConfigFactoryAware {

	private ComponentConfigFactory componentConfigFactory;
	private final Map<String, ClientMessageSource> messageSources = new HashMap<String, ClientMessageSource>();

	public abstract ComponentConfig buildComponentConfig(ComponentParams params) throws WTException;

	public abstract Object buildComponentData(ComponentConfig config, ComponentParams params) throws Exception;

	public ComponentConfigFactory getComponentConfigFactory() {
		if (componentConfigFactory == null) {
			componentConfigFactory = JcaComponentConfigFactory.getInstance();
		}
		return componentConfigFactory;
	}

	public void setComponentConfigFactory(ComponentConfigFactory componentConfigFactory) {
		this.componentConfigFactory = componentConfigFactory;
	}

	/** The texts of the given resource bundle, in the session locale. */
	public ClientMessageSource getMessageSource(String resourceBundle) {
		synchronized (messageSources) {
			ClientMessageSource source = messageSources.get(resourceBundle);
			if (source == null) {
				source = new ResourceBundleClientMessageSource(resourceBundle);
				messageSources.put(resourceBundle, source);
			}
			return source;
		}
	}
}
