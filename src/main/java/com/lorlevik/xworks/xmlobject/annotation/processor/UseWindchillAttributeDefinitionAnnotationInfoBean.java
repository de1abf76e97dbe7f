/*
 * Holds one annotated field's name and Field, kept by ClassAttributeInfoBean, together with its
 * UseWindchillAttributeDefinition annotation. The default processor creates one for each field
 * annotated this way.
 */
package com.lorlevik.xworks.xmlobject.annotation.processor;

import com.lorlevik.xworks.xmlobject.annotation.UseWindchillAttributeDefinition;

import java.lang.reflect.Field;

class UseWindchillAttributeDefinitionAnnotationInfoBean extends
		ClassAttributeInfoBean implements
		UseWindchillAttributeDefinitionAnnotationInfo {
	
	private UseWindchillAttributeDefinition useWindchillAttributeDefinition;
	
	/**
	 * Package-private, so only code in this package can build it.
	 */
	UseWindchillAttributeDefinitionAnnotationInfoBean(String attributeName, Field attributeField, UseWindchillAttributeDefinition annotation) {
		super(attributeName, attributeField);
		this.useWindchillAttributeDefinition = annotation;
	}


	@Override
	public UseWindchillAttributeDefinition getUseWindchillAttributeDefinition() {
		return this.useWindchillAttributeDefinition;
	}

}
