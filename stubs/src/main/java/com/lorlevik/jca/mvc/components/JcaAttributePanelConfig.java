// Stand-in for Windchill's com.lorlevik.jca.mvc.components.JcaAttributePanelConfig: JCA attribute panel config (groups of attributes).
package com.lorlevik.jca.mvc.components;

import com.lorlevik.mvc.components.AttributePanelConfig;

public class JcaAttributePanelConfig extends AbstractJcaComponentConfig implements AttributePanelConfig {
}
