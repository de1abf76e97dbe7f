package com.lorlevik.xworks.xmlobject.web;

/**
 * An AttributeDefinitionProvider for the flexible attributes of a FlexibleAttributeHolder.
 */
public interface FlexAttributeDefinitionProvider extends AttributeDefinitionProvider {

}
