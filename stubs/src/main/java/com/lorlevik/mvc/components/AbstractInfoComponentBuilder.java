// Stand-in for Windchill's com.lorlevik.mvc.components.AbstractInfoComponentBuilder: base of info-page builders (config is an InfoConfig, data the context object).
package com.lorlevik.mvc.components;

import com.lorlevik.jca.mvc.components.JcaComponentConfigFactory;

import wt.util.WTException;

public abstract class AbstractInfoComponentBuilder extends AbstractComponentBuilder {

	@Override
	public InfoComponentConfigFactory getComponentConfigFactory() {
		ComponentConfigFactory factory = super.getComponentConfigFactory();
		if (factory instanceof InfoComponentConfigFactory) {
			return (InfoComponentConfigFactory) factory;
		}
		return JcaComponentConfigFactory.getInstance();
	}

	@Override
	public ComponentConfig buildComponentConfig(ComponentParams params) throws WTException {
		return buildInfoConfig(params);
	}

	protected abstract InfoConfig buildInfoConfig(ComponentParams params) throws WTException;

	@Override
	public Object buildComponentData(ComponentConfig config, ComponentParams params) throws Exception {
		return params.getContextObject();
	}
}
