/*
 * Read-only view of the class-level annotation data for one XmlObject class: its marker
 * annotation, flex attribute definitions, every class attribute, two annotated subsets keyed by
 * field name, named web-form layouts and an attribute panel layout set. Each keyed group offers a
 * has-check, a getter by name and a collection or name set.
 */
package com.lorlevik.xworks.xmlobject.annotation.processor;

import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.annotation.AttributePanelLayoutSet;
import com.lorlevik.xworks.xmlobject.annotation.FlexAttributeDefinition;
import com.lorlevik.xworks.xmlobject.annotation.WebFormLayout;
import com.lorlevik.xworks.xmlobject.annotation.XmlObjectMarker;

import java.util.Collection;
import java.util.Set;

/**
 * Class level meta information of a class annotated 
 * with annotation XmlObjectMarker.
 */
public interface XmlObjectWebAnnotationInfo {
	public Class<? extends XmlObject> getXmlObjectClass();
	
	public XmlObjectMarker getXmlObjectMarker();
	public FlexAttributeDefinition[] getFlexAttributeDefinitions();
	
	/**
	 * Pairing a has-check with each getter by name lets callers test a name before asking for it.
	 */
	public boolean hasClassAttribute(String fieldName);
	
	public ClassAttributeInfo getClassAttributeInfo(String fieldName);
	
	public Collection<ClassAttributeInfo> getClassAttributeInfos();
	
	public boolean hasWebFormAttribute(String name);
	
	public Set<String> getWebFormAttributeNames();
	
	public WebFormAttributeAnnotationInfo getWebFormAttributeAnnotationInfo(String fieldName);
	
	public Collection<WebFormAttributeAnnotationInfo> getWebFormAttributeAnnotationInfos();
	
	public boolean hasUseWindchillAttributeDefinition(String fieldName);
	public Set<String> getUseWindchillAttributeDefinitionNames();
	public UseWindchillAttributeDefinitionAnnotationInfo getUseWindchillAttributeDefinitionAnnoationInfo(String fieldName);
	public Collection<UseWindchillAttributeDefinitionAnnotationInfo> getUseWindchillAttributeDefinitionAnnoationInfos();
	
	public WebFormLayout getWebFormLayout(String layoutId);
	
	/**
	 * @return the attributePanelLayoutSet
	 */
	public AttributePanelLayoutSet getAttributePanelLayoutSet();
}
