package com.lorlevik.xworks.xmlobject.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * layout of an attribute panel
 */
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface AttributePanelLayout {
	/**
	 * Must stay equal to AttributePanelLayoutInfo.DEFAULT_NAME and NONE_ID.
	 */
	String DEFAULT_NAME = "DEFAULT";
	/**
	 * This is the default id. A layout left at it belongs to the info page, not to a group panel.
	 */
	String NONE_ID = "";

	/**
	 * attribute panel name.
	 * Examples:
	 *
	 * if the value is "DEFAULT", then layout the attributes as DEFAULT panel;
	 * if the value is "TEST", then layout the attributes as TEST panel.
	 */
	String name();

	/**
	 * define the id of group panel for current attribute panel.
	 * if define the id, that means the specified attribute panel is part of <group panel> if the top groupConfig define the same id
	 * else specified attribute panel is part of <info page>
	 */
	String id() default NONE_ID;

	/**
	 * describes the attribute panel
	 */
	ResourceBundleKey label() default @ResourceBundleKey;

	/**
	 * define the layout of the attributes of the current panel.
	 * if specified the groupConfigs, that means the groupConfigs should have the same id of the attribute panels
	 */
	AttributePanelGroupConfig[] groupConfigs() default {};
}
