/*
 * Pairs a field's name and Field, stored by ClassAttributeInfoBean, with the WebFormAttribute
 * annotation found on it. The default processor builds one only after the annotation passes
 * validation.
 */
package com.lorlevik.xworks.xmlobject.annotation.processor;

import com.lorlevik.xworks.xmlobject.annotation.WebFormAttribute;

import java.lang.reflect.Field;

class WebFormAttributeAnnotationInfoBean extends ClassAttributeInfoBean implements WebFormAttributeAnnotationInfo {
	
	private WebFormAttribute annotation;

	WebFormAttributeAnnotationInfoBean(String attributeName, Field attributeField, WebFormAttribute annotation) {
		super(attributeName, attributeField);
		this.annotation = annotation;
	}

	@Override
	public WebFormAttribute getWebFormAttribute() {
		return this.annotation;
	}
	
	@Override
	public String toString() {
		// Reads the name and field through the inherited getters, because those values live in the
		// superclass.
		return "WebFormAttributeAnnotationInfoBean [annotation=" + annotation
				+ ", getAttributeName()=" + getAttributeName()
				+ ", getAttributeField()=" + getAttributeField() + "]";
	}

}
