package com.lorlevik.xworks.xmlobject.annotation;

/**
 * Configuration for external panel on Edit/Create page(Multi IBAs, android style). When it is ObjectType, layout will
 * be display when object type is changed. <br>
 * 
 * 
 * 
 */
public @interface ExternalAttributePanelLayout
{
	/**
	 * Name of panel which will be display in page.
	 */
	public String name();

	/**
	 * Type of the panel value, PTC support 3 type now.
	 * <ul>
	 * <li>OBJECT_TYPE_LAYOUT
	 * <li>CLASSIFICATION_LAYOUT
	 * <li>JAVA_CLASS
	 * </ul>
	 */
	public ExternalAttributePanelLayoutType type();

	/**
	 * Provider value of type
	 * <ul>
	 * <li>OBJECT_TYPE_LAYOUT ==> internal name of ObjectType
	 * <li>CLASSIFICATION_LAYOUT ==> internal name of ClassificationNode
	 * <li>JAVA_CLASS ==> full name of the java class which implements <i>PTC.PageRule.ExternalPanel</i>
	 * </ul>
	 */
	public String provider() default "";

	/**
	 * Convenience option to set type to OBJECT_TYPE_LAYOUT
	 */
	public String screenType() default "";

	/**
	 * Configuration for External Panel, please check ExtraOption for valid value.
	 */
	public ExtraOption[] extraOptions() default {};
}
