package com.lorlevik.xworks.workflow.annotation;

import com.lorlevik.xworks.workflow.relatedobject.RelatedObjectGroupMemberValidator;
import com.lorlevik.xworks.xmlobject.annotation.ExtraOption;
import com.lorlevik.xworks.xmlobject.annotation.ResourceBundleKey;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * we use this annotation to configure the ui of related object group.
 * 
 * @see CustomizedTaskTab
 * @see ActivityNodeDef
 * 
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface RelatedObjectGroupConfig {

	/**
	 * the group id, must be unique in a workflow
	 * 
	 * @return
	 */
	String groupId();

	/**
	 * the instruction to display
	 * 
	 * @return
	 */
	ResourceBundleKey instruction() default @ResourceBundleKey;

	/**
	 * showOnTab
	 * 
	 * @return true to showOnTab
	 */
	boolean showOnTab() default true;

	/**
	 * supported types
	 * 
	 * @return
	 */
	SupportedType[] supportedTypes() default {};

	/**
	 * default items types that will be added automatically
	 * 
	 * @return
	 */
	String[] defaultTypes() default {};

	/**
	 * Extend Options, in case we need to support the customer-specialized
	 * parameters that are out of the scope of this annotation
	 * 
	 * @return
	 */
	ExtraOption[] extraOptions() default {};

	/**
	 * Configuration for Object Searching
	 * 
	 * @return
	 */
	ObjectSearchingConfig objectSearchingConfig() default @ObjectSearchingConfig;

	/**
	 * try to collect related objects after adding need, i.e. other objects may
	 * be added to the group after adding
	 * 
	 * @return
	 */
	boolean useCollectorAfterAdding() default true;

	/**
	 * try to collect related objects after paste, i.e. other objects may be
	 * added to the group after pasting
	 * 
	 * @return
	 */
	boolean useCollectorAfterPasting() default true;

	/**
	 * try to collect related objects after refresh, i.e. other objects may be
	 * added to the group after refreshing
	 * 
	 * @return
	 */
	boolean useCollectorAfterRefresh() default true;

	/**
	 * If removed related object is processing itself only, or with its
	 * collected children together.
	 * 
	 * @return
	 */
	boolean removeSeedOnly() default true;

	/**
	 * The validator can check the items that are being added to the relateObj Group
	 * 
	 * @return
	 */
	Class<? extends RelatedObjectGroupMemberValidator>[] validators() default {};


}
