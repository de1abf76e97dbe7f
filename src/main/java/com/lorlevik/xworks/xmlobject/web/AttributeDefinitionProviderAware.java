/*
 * Lets an implementing builder receive an AttributeDefinitionProvider through a setter.
 */
package com.lorlevik.xworks.xmlobject.web;

public interface AttributeDefinitionProviderAware {
	void setAttributeDefinitionProvider(AttributeDefinitionProvider attributeDefinitionProvider);
}
