// Stand-in for Windchill's com.lorlevik.jca.mvc.components.JcaGroupConfig: JCA attribute group config.
package com.lorlevik.jca.mvc.components;

import com.lorlevik.mvc.components.GroupConfig;

public class JcaGroupConfig extends AbstractJcaComponentConfig implements GroupConfig {

	public JcaGroupConfig() {
	}

	public JcaGroupConfig(String id) {
		super(id);
	}
}
