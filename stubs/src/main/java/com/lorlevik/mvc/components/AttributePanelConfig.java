// Stand-in for Windchill's com.lorlevik.mvc.components.AttributePanelConfig: configuration of an attribute panel (groups of attributes).
package com.lorlevik.mvc.components;

public interface AttributePanelConfig extends CustomizableViewConfig {
}
