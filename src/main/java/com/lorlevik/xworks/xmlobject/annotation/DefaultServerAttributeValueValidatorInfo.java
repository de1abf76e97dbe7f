/*
 * Fallback server-side validation config: a type-based validator selector with an empty option
 * string.
 */
package com.lorlevik.xworks.xmlobject.annotation;

import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.xmlobject.attribute.validator.AttributeValueValidator;
import com.lorlevik.xworks.xmlobject.attribute.validator.TypeBasedAttributeValueValidatorSelector;

public class DefaultServerAttributeValueValidatorInfo implements ServerAttributeValueValidatorInfo
{

	@Override
	public AttributeValueValidator validator()
	{
		// The instance comes from XWorksHelper.getObjectInstance, which decides whether it is
		// shared or new.
		return XWorksHelper.getObjectInstance(TypeBasedAttributeValueValidatorSelector.class);
	}

	@Override
	public String option()
	{
		return "";
	}

}
