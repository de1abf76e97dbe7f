package com.lorlevik.xworks.workflow.annotation;

import com.lorlevik.xworks.xmlobject.annotation.ResourceBundleKey;

/**
 * A customized tab on the task page.
 * Do the settings in the ActivityNodeDef annotation.
 * 
 * @see CustomizedTaskTab
 * @see ActivityNodeDef
 *
 */
public @interface TaskTab {

	/**
	 * Required identifier of the tab, kept apart from the human-readable label below.
	 */
	String name();
	
    /**
     * Human readable name
     */
    ResourceBundleKey label();

    /**
	 * Actions shown on the tab. {@link ActionComponent#name()}
	 */
    ActionComponent[] actions() default {};

    /**
	 * Actions of the primary business object shown on the tab. {@link ActionComponent#name()}
	 */
    ActionComponent[] pboActions() default {};
}
