/*
 * Turns a submitted web form into a tree of XmlObjects, then validates the values, converts them
 * and writes them onto those objects. Form element names carry an encoded path such as
 * {XmlObject|a.b.Order:5~lines[]|a.b.Line:-1~qty}, optionally wrapped in a prefix or suffix.
 * extractAttributes groups elements by that path into StringValues slots. restoreXmlObjects splits
 * each path into levels, creates or reuses the root and nested XmlObjects, and binds every holder
 * to its leaf object and its WebFormAttributeInfo. The string validation, conversion, value
 * validation and setter hooks all read that definition and target, so restoreXmlObjects must run
 * before them, and both injected collaborators must be set before it.
 */
package com.lorlevik.xworks.xmlobject.web.form;

import com.lorlevik.core.components.beans.FormDataHolder;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.ObjectUtils;
import com.lorlevik.xworks.validation.DefaultValidationResult;
import com.lorlevik.xworks.validation.ValidationResult;
import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.XmlObjectIdentifier;
import com.lorlevik.xworks.xmlobject.annotation.ServerAttributeValueValidatorInfo;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttributeInfo;
import com.lorlevik.xworks.xmlobject.annotation.processor.ClassAttributeInfo;
import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectWebAnnotationInfo;
import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectWebAnnotationProcessor;
import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectWebAnnotationProcessorAware;
import com.lorlevik.xworks.xmlobject.attribute.StringValues;
import com.lorlevik.xworks.xmlobject.attribute.validator.AttributeValueValidator;
import com.lorlevik.xworks.xmlobject.web.AttributeDefinitionProvider;
import com.lorlevik.xworks.xmlobject.web.DefaultDefinitionResolvingContext;
import com.lorlevik.xworks.xmlobject.web.DefinitionResolvingContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import wt.util.WTException;

public class ValidatorSupportedWebFormExtractor extends AbstractWebFormExtractor implements XmlObjectWebAnnotationProcessorAware
{
	
	/**
	 * XmlObject Web attribute identifier level info, i.e. XmlObjectIdentifier: com.lorlevik.XXX.xxx.xxx.Class:1234~XXXXX[0]
	 *
	 */
	private static class OneLevelInfo{
		String xmlObjectOid; //XmlObjectIdentifier, i.e. XmlObjectIdentifier: com.lorlevik.XXX.xxx.xxx.Class:1234
		String attributeName; //attribute name on XmlObject
		/**
		 * Holds the contents of the last bracket pair only: null when the level has no brackets,
		 * and empty for [].
		 */
		String index; //index if used in List or Map
	}

	private static final Logger logger = Logger.getLogger(ValidatorSupportedWebFormExtractor.class);
	
	/**
	 * Group 1 is the braced path alone, so prefixed and suffixed elements of one attribute share a
	 * key; for example, filePath_{XmlObject|a.b.C:12~file} and fileName_{XmlObject|a.b.C:12~file}
	 * both give {XmlObject|a.b.C:12~file}. The identifier number allows at most one leading minus
	 * sign.
	 */
	private static final Pattern PATTERN_XMLOBJECT_ATTRIBUTE_ELEMENT_NAME = Pattern
			.compile("(?:filePath_|fileName_|cachedContentDescriptor_)?"
							+ "(\\{XmlObject\\|\\w+(?:\\.\\w+)+\\:[-]{0,1}[0-9]+~[\\w]+(?:\\[\\w*\\])*"
							+ "(?:\\|\\w+(?:\\.\\w+)+\\:[-]{0,1}[0-9]+~[\\w]+(?:\\[\\w*\\])*)*\\})"
							+ "(?:_qual_Hours|_qual_Mins|_suggestBoxDisplay|_clearUploaded|_UOM){0,1}$");
	
	/**
	 * Pattern for format <b>XmlObjectIdentifier(with java class):oid~attribute</b><br>
	 * OID format: [\\w]+(?:\\.[\\w]+)+  
	 * OID identifier number format: -*[0-9]+ 
	 * Attribute name format: [\\w]+
	 */
	private static final Pattern PATTERN_XMLOBJECT_WEBFORM_ONE_LEVEL_NAME = Pattern.compile("\\w+(?:\\.\\w+)+\\:-*[0-9]+\\~\\w+(?:\\[\\w*\\])*");

	/**
	 * Group 1 is class:number, group 2 the attribute name, and group 3 the text inside the last
	 * bracket pair.
	 */
	private static final Pattern PATTERN_XMLOBJECT_WEBFORM_EXTRACT = Pattern.compile(
			"(\\w+(?:\\.\\w+)+\\:-*[0-9]+)~(\\w+)(?:\\[(\\w*)\\])*");
	
	/**
	 * Used by buildXmlObject to read field metadata on each non-leaf level, so it must be set
	 * before restoreXmlObjects runs.
	 */
	private XmlObjectWebAnnotationProcessor webAnnotationProcessor;

	/**
	 * Supplies the WebFormAttributeInfo for each leaf attribute; a null answer aborts restoring
	 * with ConfigurationException.
	 */
	private AttributeDefinitionProvider attributeDefinitionProvider;

	@Override
	public void setXmlObjectWebAnnotationProcessor(XmlObjectWebAnnotationProcessor annotationProcessor)
	{
		this.webAnnotationProcessor = annotationProcessor;
	}

	public void setAttributeDefinitionProvider(AttributeDefinitionProvider attributeDefinitionProvider) {
		this.attributeDefinitionProvider = attributeDefinitionProvider;
	}

	@Override
	protected Map<String, AttributeDataHolder> extractAttributes(FormDataHolder formData)
	{
		// Keyed by the braced path from group 1. The element kinds are read in a fixed order, so
		// for the same key and slot a later kind overwrites an earlier one; an unchecked box read
		// last overrides a checked one.
		Map<String, StringValues> allAttributes = new HashMap<String, StringValues>();
		//text element
		Map<String, String> allTexts = formData.getText();
		extractElementSingleValues(allTexts, allAttributes, false, null);
		//textarea element
		Map<String, String> allTextAreas = formData.getTextArea();
		extractElementSingleValues(allTextAreas, allAttributes, false, null);
		//radio element
		Map<String, String> allRadios = formData.getRadio();
		extractElementSingleValues(allRadios, allAttributes, false, null);
		
		//comboBox element
		Map<String, List<String>> allComboBoxs = formData.getComboBox();
		extractElementMultiValues(allComboBoxs, allAttributes, false, null);
		
		//checkBox element
		Map<String, List<String>> allCheckBoxs = formData.getChecked();
		// Checked boxes store True and unchecked ones False in the slot, in place of the submitted
		// text.
		extractElementMultiValues(allCheckBoxs, allAttributes, true, "True");
		
		//unCheckBox element
		try
		{
			// A failure while reading unchecked boxes is logged and that group is skipped, so
			// extraction still finishes with the other element kinds.
			Map<String, List<String>> allUnCheckBoxs = formData.getUnChecked();
			extractElementMultiValues(allUnCheckBoxs, allAttributes, true, "False");
		}
		catch (WTException e)
		{
			logger.error("Exception when extract element value from UnChecked", e);
		}
		
		for(StringValues stringValues:allAttributes.values())
		{
			//set value list if has passed in multi values
			stringValues.mergeValues();
			//if value list is still empty and one value is pass in, then set value to list
			List<String> valueList = stringValues.getValues();
			String value1 = stringValues.getValue1();
			// Single-value elements add nothing to the list, so value1 is copied in and downstream
			// code can read every attribute as a list; an empty value1 leaves the list empty.
			if(valueList.isEmpty() && StringUtils.isNotEmpty(value1))
			{
				valueList.add(value1);
			}
		}
		Map<String, AttributeDataHolder> resultMap = new HashMap<String, AbstractWebFormExtractor.AttributeDataHolder>(allAttributes.size());
		for(Map.Entry<String, StringValues> entry:allAttributes.entrySet())
		{
			AttributeDataHolder dataHolder = new AttributeDataHolder();
			// Each holder carries the whole form, which buildXmlObject later passes into the
			// definition resolving context.
			dataHolder.setFormDataHolder(formData);
			dataHolder.setStringValues(entry.getValue());
			resultMap.put(entry.getKey(), dataHolder);
		}
		return resultMap;
	}

	/**
	 * Extract attribute from single value element, including clearUploaded, FilePath, FileName, Mins, Hours, suggestBoxDisplay, UOM
	 * @param elements all elements
	 * @param allAttributes already extracted attributes, if any change extract to attributes, please change map and StringValues in this method 
	 * @param replaceByValue if need to replace attribute values by another value
	 * @param replaceToValue the new attribute value if need to replace attribute values by another value
	 */
	private void extractElementSingleValues(Map<String, String> elements, Map<String, StringValues> allAttributes, boolean replaceByValue, String replaceToValue)
	{
		// Elements whose names do not match the path pattern are ignored. The slot is chosen by
		// the element name: _clearUploaded goes to value4; _qual_Mins or filePath_ goes to value3;
		// _qual_Hours, fileName_, _suggestBoxDisplay or _UOM goes to value2; any other name goes
		// to value1.
		for(Map.Entry<String, String> entry : elements.entrySet())
		{
			String elementName = entry.getKey();
			String elementValue = entry.getValue();
			if(replaceByValue)
			{
				elementValue = replaceToValue;
			}
			Matcher matcher = PATTERN_XMLOBJECT_ATTRIBUTE_ELEMENT_NAME.matcher(elementName);
			// The pattern is anchored only at the end, so find locates the braced path after any
			// leading text.
			if(matcher.find())
			{
				String attrName = matcher.group(1);
				//already understand this is an attribute element
				//get from cache or create new
				StringValues stringValues = allAttributes.get(attrName);
				if(stringValues == null)
				{
					stringValues = new StringValues();
					stringValues.setAttributeName(attrName);
					allAttributes.put(attrName, stringValues);
				}
				if(elementName.endsWith("_clearUploaded"))
				{
					stringValues.setValue4(elementValue);
				}
				else if(elementName.endsWith("_qual_Mins") || elementName.startsWith("filePath_"))
				{
					stringValues.setValue3(elementValue);
				}
				else if(elementName.endsWith("_qual_Hours") || elementName.startsWith("fileName_") || elementName.endsWith("_suggestBoxDisplay") || elementName.endsWith("_UOM"))
				{
					stringValues.setValue2(elementValue);
				}
				else
				{
					stringValues.setValue1(elementValue);
				}
			}
		}
	}

	/**
	 * Extract attribute from list value element, including clearUploaded, FilePath, FileName, Mins, Hours, suggestBoxDisplay, UOM
	 * @param elements all elements
	 * @param allAttributes already extracted attributes, if any change extract to attributes, please change map and StringValues in this method 
	 * @param replaceByValue if need to replace attribute values by another value
	 * @param replaceToValue the new attribute value if need to replace attribute values by another value
	 */
	private void extractElementMultiValues(Map<String, List<String>> elements, Map<String, StringValues> allAttributes, boolean replaceByValue, String replaceToValue)
	{
		for(Map.Entry<String, List<String>> entry : elements.entrySet())
		{
			String elementName = entry.getKey();
			List<String> elementValueList = entry.getValue();
			String elementValue = null;
			// Only the first entry reaches the slot; a null or empty list stores an empty string
			// rather than skipping the element.
			if(elementValueList != null && !elementValueList.isEmpty())
			{
				elementValue = elementValueList.get(0);
			}
			else
			{
				elementValue = "";
			}
			if(replaceByValue)
			{
				elementValue = replaceToValue;
			}
			Matcher matcher = PATTERN_XMLOBJECT_ATTRIBUTE_ELEMENT_NAME.matcher(elementName);
			if(matcher.find())
			{
				String attrName = matcher.group(1);
				//already understand this is an attribute element
				//get from cache or create new
				StringValues stringValues = allAttributes.get(attrName);
				if(stringValues == null)
				{
					stringValues = new StringValues();
					stringValues.setAttributeName(attrName);
					allAttributes.put(attrName, stringValues);
				}
				if(elementName.endsWith("_clearUploaded"))
				{
					stringValues.setValue4(elementValue);
				}
				else if(elementName.endsWith("_qual_Mins") || elementName.startsWith("filePath_"))
				{
					stringValues.setValue3(elementValue);
				}
				else if(elementName.endsWith("_qual_Hours") || elementName.startsWith("fileName_") || elementName.endsWith("_suggestBoxDisplay") || elementName.endsWith("_UOM"))
				{
					stringValues.setValue2(elementValue);
				}
				else
				{
					stringValues.setValue1(elementValue);
					// The list receives the submitted entries as they are, leaving out empty
					// strings, even when replaceByValue has swapped value1 for the fixed value.
					if(elementValueList != null && !elementValueList.isEmpty())
					{
						List<String> valueList = stringValues.getValues();
						for(String v:elementValueList)
						{
							if(StringUtils.isNotEmpty(v))
							{
								valueList.add(v);
							}
						}
					}
				}
			}
		}
	}

	@Override
	protected List<XmlObject> restoreXmlObjects(Map<String, AttributeDataHolder> attributesMap)
	{
		// Roots are shared across holders by identifier, so all attributes of one object end up on
		// one instance. For {XmlObject|a.b.Order:5~lines[]|a.b.Line:-1~qty} the levels are
		// (a.b.Order:5, lines, empty) and (a.b.Line:-1, qty, null): root Order:5 is created or
		// reused, then buildXmlObject descends through lines to Line:-1 and binds qty.
		List<XmlObject> xmlObjects = new ArrayList<XmlObject>();
		for(AttributeDataHolder dataHolder:attributesMap.values())
		{
			String elementName = dataHolder.getStringValues().getAttributeName();
			Matcher matcher = PATTERN_XMLOBJECT_WEBFORM_ONE_LEVEL_NAME.matcher(elementName);
			Queue<OneLevelInfo> levels = new LinkedList<ValidatorSupportedWebFormExtractor.OneLevelInfo>();
			// A prefix such as XmlObject| does not match, because the pattern needs a dot right
			// after the first word, so only the real levels are queued, in path order.
			while(matcher.find())
			{
				String oneLevel = matcher.group();
				OneLevelInfo oneLevelInfo = getOneLevelInfo(oneLevel);
				levels.offer(oneLevelInfo);
				
			}
			// At least one level exists, because the key already matched the element-name pattern,
			// whose level format this pattern also accepts.
			OneLevelInfo rootLevelInfo = levels.poll();
			XmlObjectIdentifier xmlOid = new XmlObjectIdentifier(rootLevelInfo.xmlObjectOid);
			XmlObject rootXmlObject = null;
			for(XmlObject xmlObject:xmlObjects)
			{
				if(xmlOid.equals(xmlObject.getIdentifier()))
				{
					//find already created root XmlObject
					rootXmlObject = xmlObject;
				}
			}
			if(rootXmlObject == null)
			{
				// The root's class comes from its identifier and must be an XmlObject type,
				// otherwise ConfigurationException is thrown.
				rootXmlObject = newXmlObjectInstance(xmlOid.getObjectClass());
				rootXmlObject.setIdentifier(xmlOid);
				xmlObjects.add(rootXmlObject);
			}
			buildXmlObject(dataHolder, rootXmlObject, levels, rootLevelInfo);
		}
		return xmlObjects;
	}

	/**
	 * Create a new instance of the given type, which must be an XmlObject type
	 * @param type type taken from an XmlObjectIdentifier
	 * @return new XmlObject instance
	 */
	private static XmlObject newXmlObjectInstance(Class<?> type)
	{
		// Throws ConfigurationException for a null class or one that is not an XmlObject.
		if(type == null || !XmlObject.class.isAssignableFrom(type))
		{
			throw new ConfigurationException("Invalid XmlObject type " + type);
		}
		return (XmlObject)ObjectUtils.createNewInstance(type);
	}

	/**
	 * Parse one level info from attributeName string
	 * @param oneLevel string contains XmlObjectIdentifier, attribute name, index
	 * @return OneLevelInfo
	 */
	private OneLevelInfo getOneLevelInfo(String oneLevel)
	{
		Matcher matcher = PATTERN_XMLOBJECT_WEBFORM_EXTRACT.matcher(oneLevel);
		OneLevelInfo info = new OneLevelInfo();
		if(matcher.find())
		{
			info.xmlObjectOid = matcher.group(1);
			info.attributeName = matcher.group(2);
			// groupCount reports the pattern's group count, which is always 3 here, so index is
			// always assigned: group 3's text, or null when there are no brackets.
			if(matcher.groupCount() >= 3)
			{
				info.index = matcher.group(3);
			}
		}
		// When the level does not match, both fields stay null and the first check throws.
		if(StringUtils.isBlank(info.xmlObjectOid))
		{
			throw new ConfigurationException("Invalid object identifier in " + oneLevel);
		}
		if(StringUtils.isBlank(info.attributeName))
		{
			throw new ConfigurationException("Invalid attribute in " + oneLevel);
		}
		return info;
	}

	/**
	 * Walks down the remaining levels, creating nested XmlObjects as needed, and binds the leaf attribute to the data holder
	 * 
	 * @param attributeDataHolder holder of the attribute being restored
	 * @param target XmlObject of the current level
	 * @param levels remaining levels, the first element describes the object held by target's attribute
	 * @param rootLevelInfo level info of target, including the attribute name on target
	 */
	protected void buildXmlObject(AttributeDataHolder attributeDataHolder,
			XmlObject target, Queue<OneLevelInfo> levels, OneLevelInfo rootLevelInfo)
	{
		XmlObjectWebAnnotationInfo objectAnnoInfo = webAnnotationProcessor.getXmlObjectWebAnnotationInfo(target.getClass());
		// Leaf level: the definition is resolved against the target object and the form, and the
		// holder records both the definition and the target.
		if(levels.isEmpty())
		{
			//leaf level
			DefinitionResolvingContext defContext = DefaultDefinitionResolvingContext.newInstance(target, attributeDataHolder.getFormDataHolder());
			WebFormAttributeInfo attributeDef = attributeDefinitionProvider.getWebFormAttributeInfo(defContext, rootLevelInfo.attributeName);
			if(attributeDef == null)
			{
				throw new ConfigurationException("Cannot get WebFormAttributeInfo of attribute " + rootLevelInfo.attributeName +" for " + target);
			}
			attributeDataHolder.setWebFormAttributeInfo(attributeDef);
			attributeDataHolder.setTargetXmlObject(target);
			return;
		}
		ClassAttributeInfo attributeInfo = objectAnnoInfo.getClassAttributeInfo(rootLevelInfo.attributeName);
		Class attributeType = attributeInfo.getAttributeField().getType();
		// A single XmlObject field keeps its existing value whatever its identifier; only a newly
		// made child, typed by the field's declared class, gets the next level's identifier.
		if(XmlObject.class.isAssignableFrom(attributeType))
		{
			XmlObject attriuteObject = (XmlObject)attributeInfo.getFieldValue(target);
			OneLevelInfo nextLevel = levels.poll();
			if(attriuteObject == null)
			{
				attriuteObject = (XmlObject)ObjectUtils.createNewInstance(attributeType);
				attriuteObject.setIdentifier(new XmlObjectIdentifier(nextLevel.xmlObjectOid));
				attributeInfo.setFieldValue(target, attriuteObject);
			}
			buildXmlObject(attributeDataHolder, attriuteObject, levels, nextLevel);
		}
		else if(List.class.isAssignableFrom(attributeType))
		{
			List<XmlObject> xmlObjectList = (List<XmlObject>)attributeInfo.getFieldValue(target);
			if(xmlObjectList == null)
			{
				xmlObjectList = new ArrayList<XmlObject>();
				attributeInfo.setFieldValue(target, xmlObjectList);
			}
			OneLevelInfo nextLevel = levels.poll();
			XmlObjectIdentifier xmlOid = new XmlObjectIdentifier(nextLevel.xmlObjectOid);
			// A child with the same identifier is reused, so several attributes of one list
			// element collect on one instance; otherwise a new child is made from the identifier's
			// class and appended.
			for(XmlObject xmlObject:xmlObjectList)
			{
				if(xmlOid.equals(xmlObject.getIdentifier()))
				{
					//find already created XmlObject
					buildXmlObject(attributeDataHolder, xmlObject, levels, nextLevel);
					return;
				}
			}
			XmlObject attriuteObject = newXmlObjectInstance(xmlOid.getObjectClass());
			attriuteObject.setIdentifier(new XmlObjectIdentifier(nextLevel.xmlObjectOid));
			xmlObjectList.add(attriuteObject);
			buildXmlObject(attributeDataHolder, attriuteObject, levels, nextLevel);
		}
		else if(Map.class.isAssignableFrom(attributeType))
		{
			Map<String, XmlObject> xmlObjectMap = (Map<String, XmlObject>)attributeInfo.getFieldValue(target);
			if(xmlObjectMap == null)
			{
				xmlObjectMap = new LinkedHashMap<String, XmlObject>();
				attributeInfo.setFieldValue(target, xmlObjectMap);
			}
			OneLevelInfo nextLevel = levels.poll();
			XmlObjectIdentifier xmlOid = new XmlObjectIdentifier(nextLevel.xmlObjectOid);
			for(XmlObject xmlObject:xmlObjectMap.values())
			{
				if(xmlOid.equals(xmlObject.getIdentifier()))
				{
					//find already created XmlObject
					buildXmlObject(attributeDataHolder, xmlObject, levels, nextLevel);
					return;
				}
			}
			XmlObject attriuteObject = newXmlObjectInstance(xmlOid.getObjectClass());
			attriuteObject.setIdentifier(new XmlObjectIdentifier(nextLevel.xmlObjectOid));
			// The map key is the current level's index, not the child's. For
			// items[k1]|a.b.Item:3~name the new Item:3 is stored under k1; a blank key is rejected
			// only when a new child is created.
			if(StringUtils.isBlank(rootLevelInfo.index))
			{
				throw new ConfigurationException("key of XmlObject in sub-Map cannot be null or blank!");
			}
			xmlObjectMap.put(rootLevelInfo.index, attriuteObject);
			buildXmlObject(attributeDataHolder, attriuteObject, levels, nextLevel);
		}
		else if(Set.class.isAssignableFrom(attributeType))
		{
			Set<XmlObject> xmlObjectSet = (Set<XmlObject>)attributeInfo.getFieldValue(target);
			if(xmlObjectSet == null)
			{
				// LinkedHashSet keeps children in the order their attributes were first restored.
				xmlObjectSet = new LinkedHashSet<XmlObject>();
				attributeInfo.setFieldValue(target, xmlObjectSet);
			}
			OneLevelInfo nextLevel = levels.poll();
			XmlObjectIdentifier xmlOid = new XmlObjectIdentifier(nextLevel.xmlObjectOid);
			for(XmlObject xmlObject:xmlObjectSet)
			{
				if(xmlOid.equals(xmlObject.getIdentifier()))
				{
					//find already created XmlObject
					buildXmlObject(attributeDataHolder, xmlObject, levels, nextLevel);
					return;
				}
			}
			XmlObject attriuteObject = newXmlObjectInstance(xmlOid.getObjectClass());
			attriuteObject.setIdentifier(new XmlObjectIdentifier(nextLevel.xmlObjectOid));
			xmlObjectSet.add(attriuteObject);
			// A field of any other type falls through every branch, leaving the holder without a
			// definition or target.
			buildXmlObject(attributeDataHolder, attriuteObject, levels, nextLevel);
		}
	}

	@Override
	protected ValidationResult validateStringValues(Map<String, AttributeDataHolder> attributesMap)
	{
		ValidationResult result = new DefaultValidationResult();
		for (AttributeDataHolder dataHolder : attributesMap.values()) {
			WebFormAttributeInfo attributeDef = dataHolder.getWebFormAttributeInfo();
			// Validators run in their declared order, and all of their results are merged into one
			// ValidationResult.
			ServerAttributeValueValidatorInfo[] validatorInfos = attributeDef.serverValidators();
			for(ServerAttributeValueValidatorInfo validatorInfo : validatorInfos)
			{
				AttributeValueValidator validator = validatorInfo.validator();
				// The option is set before isSupported, so the validator can read it; the holder
				// keeps the last validator's option afterwards.
				dataHolder.setOption(validatorInfo.option());
				if(validator.isSupported(dataHolder))
				{
					result.mergeResult(validator.validateStringValues(dataHolder));
				}
			}
		}
		return result;
	}

	@Override
	protected void convertStringValuesToValueObject(Map<String, AttributeDataHolder> attributesMap)
	{
		for(AttributeDataHolder dataHolder : attributesMap.values())
		{
			WebFormAttributeInfo attributeDef = dataHolder.getWebFormAttributeInfo();
			// The definition's converter turns all the string slots into one typed value, using
			// the declared data type.
			Object attributeValue = attributeDef.converter().fromString(dataHolder.getStringValues(), attributeDef.dataType());
			dataHolder.setAttributeValue(attributeValue);
		}
	}

	@Override
	protected ValidationResult validateValueObject(Map<String, AttributeDataHolder> attributesMap)
	{
		ValidationResult result = new DefaultValidationResult();
		// Same loop as for the string values, but it checks the converted value, so it must run
		// after convertStringValuesToValueObject.
		for (AttributeDataHolder dataHolder : attributesMap.values()) {
			WebFormAttributeInfo attributeDef = dataHolder.getWebFormAttributeInfo();
			ServerAttributeValueValidatorInfo[] validatorInfos = attributeDef.serverValidators();
			for(ServerAttributeValueValidatorInfo validatorInfo : validatorInfos)
			{
				AttributeValueValidator validator = validatorInfo.validator();
				dataHolder.setOption(validatorInfo.option());
				if(validator.isSupported(dataHolder))
				{
					result.mergeResult(validator.validateValueObject(dataHolder));
				}
			}
		}
		return result;
	}

	@Override
	protected void setAttributeValueObjectToXmlObject(
			Map<String, AttributeDataHolder> attributesMap)
	{
		for(AttributeDataHolder dataHolder : attributesMap.values())
		{
			WebFormAttributeInfo attributeDef = dataHolder.getWebFormAttributeInfo();
			// The value is written under the definition's name on the leaf object that
			// restoreXmlObjects bound, not under the attribute name from the form path.
			attributeDef.attributeAccessor().setValue(dataHolder.getTargetXmlObject(), attributeDef.name(), dataHolder.getAttributeValue());
		}
	}

}
