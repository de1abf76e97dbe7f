/*
 * Adds a field's WebFormAttribute annotation to its basic attribute info.
 */
package com.lorlevik.xworks.xmlobject.annotation.processor;

import com.lorlevik.xworks.xmlobject.annotation.WebFormAttribute;

public interface WebFormAttributeAnnotationInfo extends ClassAttributeInfo {
	
	WebFormAttribute getWebFormAttribute();
}
