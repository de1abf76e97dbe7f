/*
 * Three kinds of Windchill attribute that WindchillAttribute can name.
 */
package com.lorlevik.xworks.xmlobject.annotation;

public enum WindchillAttributeType
{
	MBA,
	
	IBA,
	
	SCA
	
}
