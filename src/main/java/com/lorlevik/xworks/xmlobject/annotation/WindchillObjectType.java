package com.lorlevik.xworks.xmlobject.annotation;

/**
 * Specify a Windchill object type
 * 
 */
public @interface WindchillObjectType
{
	/**
	 * Windchill object type 
	 * @return type Windchill object type 
	 */
	 String type();
}
