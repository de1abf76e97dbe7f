// Stand-in for Windchill's com.lorlevik.mvc.components.InfoComponentConfigFactory: config factory that also makes info-page configs.
package com.lorlevik.mvc.components;

public interface InfoComponentConfigFactory extends ComponentConfigFactory {

	InfoConfig newInfoConfig();

	PropertyConfig newPropertyConfig();

	PropertyConfig newPropertyConfig(String id);
}
