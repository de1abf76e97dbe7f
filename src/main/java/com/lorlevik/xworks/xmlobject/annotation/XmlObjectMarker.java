package com.lorlevik.xworks.xmlobject.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>
 * Marks xmlobject related types. Add this annotation to children class of {@link XmlObject}.
 * </p>
 * 
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface XmlObjectMarker
{
	/**
	 * Sentinel default of xmlColumn and tableName, marking the value as not set on this type. An
	 * explicit value equal to this string reads as unset.
	 */
	public final static String USE_PARENT_SETTING = "--USER_PARENT_SETTING--";

	ResourceBundleKey description() default @ResourceBundleKey;

	String xmlColumn() default USE_PARENT_SETTING;

	String tableName() default USE_PARENT_SETTING;

	boolean includeParentColumns() default true;

	/**
	 * Array of {@link XmlObjectColumnMarker}
	 * 
	 * @return column markers
	 */
	XmlObjectColumnMarker[] columns() default {};
}
