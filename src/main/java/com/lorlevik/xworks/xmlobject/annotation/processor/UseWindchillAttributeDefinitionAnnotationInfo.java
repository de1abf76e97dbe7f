/*
 * Exposes the UseWindchillAttributeDefinition annotation found on a field, alongside the field's
 * basic attribute info.
 */
package com.lorlevik.xworks.xmlobject.annotation.processor;

import com.lorlevik.xworks.xmlobject.annotation.UseWindchillAttributeDefinition;

public interface UseWindchillAttributeDefinitionAnnotationInfo extends ClassAttributeInfo {
	
	UseWindchillAttributeDefinition getUseWindchillAttributeDefinition();

}
