/*
 * Builds and caches, for each XmlObject class, a description of its web-form metadata gathered by
 * reflection: layouts from class annotations, per-field WebFormAttribute and
 * UseWindchillAttributeDefinition infos, every non-static field, flexible attribute definitions
 * and the attribute panel layout set. getXmlObjectWebAnnotationInfo is the only public entry
 * point. On a cache miss, processAnnotation first recurses into an XmlObject superclass, so
 * inherited entries are inserted before the class's own. It then scans declared fields and class
 * annotations, validating each annotation and throwing ConfigurationException on bad
 * configuration. The cache map is the only shared state and is touched only while its own lock is
 * held.
 */
package com.lorlevik.xworks.xmlobject.annotation.processor;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.xmlobject.FlexibleAttributeHolder;
import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.annotation.AttributeClientValidator;
import com.lorlevik.xworks.xmlobject.annotation.AttributePanelLayoutSet;
import com.lorlevik.xworks.xmlobject.annotation.EnumerationProvider;
import com.lorlevik.xworks.xmlobject.annotation.FlexAttributeDefinition;
import com.lorlevik.xworks.xmlobject.annotation.FlexAttributeDefinitionSet;
import com.lorlevik.xworks.xmlobject.annotation.UseWindchillAttributeDefinition;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttribute;
import com.lorlevik.xworks.xmlobject.annotation.WebFormLayout;
import com.lorlevik.xworks.xmlobject.annotation.WebFormLayoutSet;
import com.lorlevik.xworks.xmlobject.annotation.XmlObjectMarker;
import com.lorlevik.xworks.xmlobject.util.XmlObjectUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class DefaultXmlObjectWebAnnotationProcessor implements XmlObjectWebAnnotationProcessor {
	
	//xmlObjectClass to XmlObjectWebAnnotationInfo
	private Map<Class<?>, XmlObjectWebAnnotationInfo> webAnnotationInfos = new HashMap<Class<?>, XmlObjectWebAnnotationInfo>();

	@Override
	public XmlObjectWebAnnotationInfo getXmlObjectWebAnnotationInfo(Class<?> clazz) {
		// The lock is held across processAnnotation, which calls this method again for the
		// superclass. Java monitors are reentrant, so that nested call on the same thread does not
		// block.
		synchronized(webAnnotationInfos){
			XmlObjectWebAnnotationInfo info = webAnnotationInfos.get(clazz);
			if (info == null) {
				info = processAnnotation(clazz);
				webAnnotationInfos.put(clazz, info);
			}
			return info;
		}
	}

	@SuppressWarnings("unchecked")
	private XmlObjectWebAnnotationInfoBean processAnnotation(Class<?> xmlObjectClass) {
		XmlObjectMarker marker = xmlObjectClass.getAnnotation(XmlObjectMarker.class);
		if (marker == null || !(XmlObject.class.isAssignableFrom(xmlObjectClass))) {
			throw new ConfigurationException(xmlObjectClass.getName() + " must be annotated by " + XmlObjectMarker.class.getSimpleName()
					+ " annotation for invokinng this method");
		}
		Map<String, WebFormLayout> layouts = new LinkedHashMap<String, WebFormLayout>();
		Map<String, WebFormAttributeAnnotationInfo> webFormAttributes = new LinkedHashMap<String, WebFormAttributeAnnotationInfo>();
		Map<String, UseWindchillAttributeDefinitionAnnotationInfo> useWindchillAttributeDefinitions = new LinkedHashMap<String, UseWindchillAttributeDefinitionAnnotationInfo>();
		
		Map<String, ClassAttributeInfo> allAttributes = new LinkedHashMap<String, ClassAttributeInfo>();
		
		List<FlexAttributeDefinition> flexAttributeDefinitionList = new LinkedList<FlexAttributeDefinition>();

		// Only FlexibleAttributeHolder classes contribute their own FlexAttributeDefinitionSet.
		// Those definitions go into the list before the inherited ones appended below.
		if (FlexibleAttributeHolder.class.isAssignableFrom(xmlObjectClass)) {
			FlexAttributeDefinitionSet flexAttributeDefinitionSet = xmlObjectClass.getAnnotation(FlexAttributeDefinitionSet.class);
			if (flexAttributeDefinitionSet != null) {
				for (FlexAttributeDefinition def : flexAttributeDefinitionSet.values()) {
					flexAttributeDefinitionList.add(def);
				}
			}
		}
		
		Class<?> superClass = xmlObjectClass.getSuperclass();
		//If the superclass is type of XmlObject, add all attributeAnnotations from the superclass to the current one
		if(superClass != null && XmlObject.class.isAssignableFrom(superClass)) {
			// Inherited entries are inserted first, so every map keeps superclass order. A
			// subclass field with the same name later replaces the value but keeps the original
			// key position in the LinkedHashMap. Example: A declares x and y, and B extends A
			// declaring y and z; allAttributes then has keys x, y, z, with y's info taken from B.
			// The two annotation maps are overwritten only when the subclass field carries the
			// matching annotation.
			XmlObjectWebAnnotationInfo superAnnoInfo = this.getXmlObjectWebAnnotationInfo(superClass);
			
			//WebFormAttributeAnnotationInfo
			Collection<WebFormAttributeAnnotationInfo> parentWebFormAttributes = superAnnoInfo.getWebFormAttributeAnnotationInfos();
			for (WebFormAttributeAnnotationInfo info : parentWebFormAttributes) {
				webFormAttributes.put(info.getAttributeName(), info);
			}
			
			//UseWindchill Annotation
			Collection<UseWindchillAttributeDefinitionAnnotationInfo> parentUseWindchillAttributes = superAnnoInfo.getUseWindchillAttributeDefinitionAnnoationInfos();
			for (UseWindchillAttributeDefinitionAnnotationInfo info : parentUseWindchillAttributes) {
				useWindchillAttributeDefinitions.put(info.getAttributeName(), info);
			}
			
			Collection<ClassAttributeInfo> superClassAttributes = superAnnoInfo.getClassAttributeInfos();
			for(ClassAttributeInfo info : superClassAttributes ) {
				allAttributes.put(info.getAttributeName(), info);
			}
			
			for (FlexAttributeDefinition def : superAnnoInfo.getFlexAttributeDefinitions()) {
				flexAttributeDefinitionList.add(def);
			}
		}

		Field[] allFields = xmlObjectClass.getDeclaredFields();
		for (Field field : allFields) {
			int modifiers = field.getModifiers();
			// Static fields are skipped. Every other declared field, annotated or not and of any
			// visibility, ends up in allAttributes.
			if (Modifier.isStatic(modifiers)) {
				continue;
			}
			Annotation[] allAnnotations = field.getAnnotations();
			// Counts the two field-level annotations so that a field carrying both
			// WebFormAttribute and UseWindchillAttributeDefinition is rejected. The check runs
			// after each annotation, so it fires as soon as the second one is seen.
			int count = 0;
			for (Annotation anno : allAnnotations) {
				if (anno instanceof WebFormAttribute){
					WebFormAttribute attrAnno = (WebFormAttribute) anno;
					// Validation runs before registration, so an invalid annotation never reaches
					// the map.
					validateWebFormAttribute(attrAnno, field);
					WebFormAttributeAnnotationInfoBean attributeInfo = new WebFormAttributeAnnotationInfoBean(field.getName(), field, attrAnno);
					webFormAttributes.put(field.getName(), attributeInfo);
					count++;
				}
				if (anno instanceof UseWindchillAttributeDefinition){
					UseWindchillAttributeDefinition useWindchillAttributeDefinition = (UseWindchillAttributeDefinition) anno;
					validateUseWindchillAttributeDefinition(useWindchillAttributeDefinition);
					UseWindchillAttributeDefinitionAnnotationInfo attributeInfo = new UseWindchillAttributeDefinitionAnnotationInfoBean(field.getName(), field, useWindchillAttributeDefinition);
					useWindchillAttributeDefinitions.put(attributeInfo.getAttributeName(), attributeInfo);
					count++;
				}
				if(count > 1) {
					throw new ConfigurationException("More than one " + WebFormAttribute.class.getSimpleName() + " or " + UseWindchillAttributeDefinition.class.getSimpleName() 
									+ " annotation defined on " + field + " in class " + xmlObjectClass.getName());
				}
			}
			// Done once here so the stored Field can be read and written reflectively even when it
			// is private.
			field.setAccessible(true);
			ClassAttributeInfoBean attributeInfo = new ClassAttributeInfoBean(field.getName(), field);
			allAttributes.put(field.getName(), attributeInfo);
		}

		Annotation[] typeAnnotations = xmlObjectClass.getAnnotations();
		// Layouts may come from a WebFormLayoutSet, a single WebFormLayout, or both. All of them
		// share one id map, so a repeated id from either source throws.
		for (Annotation anno : typeAnnotations) {
			if (anno instanceof WebFormLayoutSet) {
				WebFormLayoutSet layoutSet = (WebFormLayoutSet) anno;
				for (WebFormLayout layout : layoutSet.layouts()) {
					processWebFormLayout(xmlObjectClass, layouts, layout);
				}
			}
			if (anno instanceof WebFormLayout) {
				processWebFormLayout(xmlObjectClass, layouts, (WebFormLayout) anno);
			}

		}

		// Null when the class has no AttributePanelLayoutSet; it is stored as is.
		AttributePanelLayoutSet attributePanelLayoutSet = xmlObjectClass.getAnnotation(AttributePanelLayoutSet.class);
		XmlObjectWebAnnotationInfoBean info = new XmlObjectWebAnnotationInfoBean();
		info.setAllAttributes(allAttributes);
		info.setLayouts(layouts);
		info.setWebFormAttributes(webFormAttributes);
		info.setUseWindchillAttributeDefinitions(useWindchillAttributeDefinitions);
		info.setXmlObjectMarker(marker);
		info.setXmlObjectClass((Class<? extends XmlObject>) xmlObjectClass);
		// Flattened to an array holding the class's own definitions first, then those gathered
		// from the superclass chain.
		info.setFlexAttributeDefinitions(flexAttributeDefinitionList.toArray(new FlexAttributeDefinition[flexAttributeDefinitionList.size()]));
		info.setAttributePanelLayoutSet(attributePanelLayoutSet);
		return info;
	}

	
	
	/**
	 * Both typeName and attributeName must be non-blank. StringUtils.isBlank treats null, empty
	 * and whitespace-only strings alike.
	 */
	private void validateUseWindchillAttributeDefinition(UseWindchillAttributeDefinition useWindchillAttributeDefinition) {
		if(StringUtils.isBlank(useWindchillAttributeDefinition.typeName())) {
			throw new ConfigurationException("UseWindchillAttributeDefinition typeName cannot be null or blank!");
		}
		if(StringUtils.isBlank(useWindchillAttributeDefinition.attributeName())) {
			throw new ConfigurationException("UseWindchillAttributeDefinition attributeName cannot be null or blank!");
		}
	}

	/**
	 * Checks the enumeration provider format only for STRING_LIST and JAVA_CLASS, delegating to
	 * XmlObjectUtils. It requires a non-blank value for JAVASCRIPT_FUNCTION, REGEXP and
	 * JAVASCRIPT_CODE client validators. Every other provider or validator type passes unchecked.
	 */
	private void validateWebFormAttribute(WebFormAttribute attrAnno, Field field) {
		EnumerationProvider enmuProvider = attrAnno.enumerationProvider();
		switch(enmuProvider.provierType()){
			case STRING_LIST:{
				if(!XmlObjectUtils.isValidStringListEnumeration(enmuProvider.value())){
					throw new ConfigurationException("Invalid String List enumeration format:" + enmuProvider.value());
				}
				break;
			}
			case JAVA_CLASS:{
				if(!XmlObjectUtils.isValidJavaClassEnumeration(enmuProvider.value())){
					throw new ConfigurationException("Invalid Java Class enumeration format:" + enmuProvider.value());
				}
				break;
			}
			default:
				break;
		}
		
		AttributeClientValidator clientValidator = attrAnno.clientValidator();
		switch(clientValidator.type()){
			case JAVASCRIPT_FUNCTION:{
				if(StringUtils.isBlank(clientValidator.value())){
					throw new ConfigurationException("Declared " + "JAVASCRIPT_FUNCTION" + " validator on " + field + " but doesn't specify javascription function");
				}
				break;
			}
			case REGEXP:{
				if(StringUtils.isBlank(clientValidator.value())){
					throw new ConfigurationException("Declared " + "REGEXP" + " validator on " + field + " but doesn't specify regular experssion ");
				}
				break;	
			}
			case JAVASCRIPT_CODE:{
				if(StringUtils.isBlank(clientValidator.value())){
					throw new ConfigurationException("Declared " + "JAVASCRIPT_CODE" + " validator on " + field + " but doesn't specify javascript code ");
				}
				break;
			}
			default:
				break;
		}
	}

	/**
	 * Rejects a layout whose id is already registered for this class, then validates and stores
	 * it. The check has to come before put, because put would silently replace the earlier layout.
	 */
	private void processWebFormLayout(Class<?> xmlObjectClass, Map<String, WebFormLayout> layouts, WebFormLayout anno) {
		if (layouts.containsKey(anno.id())) {
			throw new ConfigurationException("Duplicate " + WebFormLayout.class.getSimpleName() + " id:" + anno.id() + " in class "
					+ xmlObjectClass.getName());
		}
		validateWebFormLayout(anno);
		layouts.put(anno.id(), anno);
	}

	private void validateWebFormLayout(WebFormLayout anno) {

	}

}
