/*
 * Sources an attribute's enumeration values can come from; NONE is the annotation default.
 */
package com.lorlevik.xworks.xmlobject.annotation;

public enum EnumerationProviderType
{
	NONE,
	GLOBAL_ENUMERATION,
	STRING_LIST,
	ENUMERATED_TYPE,
	JAVA_CLASS,

	OBJECT_ATTRIBUTE_CONSTRAINTS,
	CLASSIFICATION_ATTRIBUTE_CONSTRAINTS,

}
