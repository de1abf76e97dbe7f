package com.lorlevik.xworks.xmlobject.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Definition of {@link WebFormLayout} and annotation configured in {@link WebFormLayoutSet}
 * 
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface WebFormLayout
{
	/**
	 * The id used when a layout is declared without one. The default of WebFormLayoutSet.layouts
	 * holds a single layout with this id.
	 */
	static final String DEFAULT = "DEFAULT";

	/**
	 * ID of the {@link WebFormLayout}. Defaults to {@link WebFormLayout#DEFAULT}.
	 * 
	 * @return id of the {@link WebFormLayout}
	 */
	String id() default DEFAULT;

	/**
	 * AttributeLayouts in current WebFormLayout
	 * 
	 * @return Array of {@link AttributeLayout}
	 */
	AttributeLayout[] attributeLayouts() default {};
}
