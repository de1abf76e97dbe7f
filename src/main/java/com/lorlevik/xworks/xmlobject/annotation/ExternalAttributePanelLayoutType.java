/*
 * Where an external panel layout comes from: object type, classification or Java class.
 */
package com.lorlevik.xworks.xmlobject.annotation;

public enum ExternalAttributePanelLayoutType
{
	OBJECT_TYPE_LAYOUT,
	CLASSIFICATION_LAYOUT,
	JAVA_CLASS;
}
