package com.lorlevik.xworks.xmlobject.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 *
 * Configuration for Attribute enumeration source.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface EnumerationProvider
{
	/**
	 * Type of EnumerationProvider
	 */
	public EnumerationProviderType provierType() default EnumerationProviderType.NONE;

	/**
	 * 
	 * Value of EnumerationProvider
	 * 
	 * <li>GLOBAL_ENUMERATION ==> global enumeration key in GlobalEnumeration.xml
	 * 
	 * <li>STRING_LIST ==> a string list which contains all enumeration value, separator is ';'
	 * 
	 * <li>ENUMERATED_TYPE ==> a class which implements com.lorlevik.xworks.xmlobject.annotation.EnumerationValue , it is a
	 * enum class
	 * 
	 * <li>JAVA_CLASS ==> a java class to get EnumerationProviderInfo when page is rendered
	 * 
	 * <li>OBJECT_ATTRIBUTE_CONSTRAINTS ==> a string list which contains all enumeration value with UI config, separator
	 * is ';' <br>
	 * attributeName&display_mode&default_value;... where display_mode can be HIDDEN, READ_ONLY or READ_WRITE<br>
	 * e.g. name&HIDDEN&Component;a&READ_WRITE&Engineering;
	 * 
	 * <li>CLASSIFICATION_ATTRIBUTE_CONSTRAINTS ==> a internal name of CSTNode(wt.csm.navigation.ClassificationNode)
	 * 
	 */
	public String value() default "";
}
