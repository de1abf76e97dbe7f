/*
 * Web form attribute info whose name, data type and attribute type are fixed at construction;
 * everything else comes from BaseWebFormAttributeInfo.
 */
package com.lorlevik.xworks.xmlobject.annotation;

public class DefaultWebFormAttributeInfo extends BaseWebFormAttributeInfo
{
    private String name;
    private Class<?> dataType;
    private AttributeType attributeType;

    /**
     * Arguments are stored as given, with no null checks.
     */
    public DefaultWebFormAttributeInfo(String name, Class<?> dataType, AttributeType attributeType)
    {
	this.name = name;
	this.dataType = dataType;
	this.attributeType = attributeType;
    }

    @Override
    public String name()
    {
	return name;
    }

    @Override
    public Class<?> dataType()
    {
	return dataType;
    }

    @Override
    public AttributeType attributeType()
    {
	return attributeType;
    }
}
