// Stand-in for Windchill's com.lorlevik.mvc.components.GroupConfig: a labelled group of attribute configs in an attribute panel.
package com.lorlevik.mvc.components;

public interface GroupConfig extends ComponentConfig {
}
