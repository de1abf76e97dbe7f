// Stand-in for Windchill's com.lorlevik.mvc.components.MultiComponentConfig: a config holding several component configs shown by one view.
package com.lorlevik.mvc.components;

public class MultiComponentConfig extends AbstractComponentConfig {

	public MultiComponentConfig() {
	}
}
