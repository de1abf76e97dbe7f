/*
 * Pairs an attribute name with its WindchillAttributeType; both members are required.
 */
package com.lorlevik.xworks.xmlobject.annotation;

public @interface WindchillAttribute
{
	WindchillAttributeType type();
	String name();	
}
