/*
 * Builds XmlObject graphs from submitted form fields whose names carry a braced path of
 * identifier~attribute segments. extract sorts the text, text area, radio, combo box, checked and
 * unchecked fields by that path. It merges up to five companion fields of one path into one
 * separated string and hands each path to process. process finds or creates the root object in the
 * result list by identifier. setValueToObject then walks the remaining segments recursively,
 * creating nested objects and containers as needed, and at the last segment converts and sets the
 * value. The annotation processor and definition provider setters must run before extract, since
 * setValueToObject dereferences both.
 */
package com.lorlevik.xworks.xmlobject.web.form;

import com.lorlevik.core.components.beans.FormDataHolder;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.ObjectUtils;
import com.lorlevik.xworks.xmlobject.AttributeAccessor;
import com.lorlevik.xworks.xmlobject.FlexibleAttributeHolder;
import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.XmlObjectIdentifier;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttributeInfo;
import com.lorlevik.xworks.xmlobject.annotation.processor.ClassAttributeInfo;
import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectWebAnnotationInfo;
import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectWebAnnotationProcessor;
import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectWebAnnotationProcessorAware;
import com.lorlevik.xworks.xmlobject.attribute.AttributeConverter;
import com.lorlevik.xworks.xmlobject.attribute.StringValues;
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

@Deprecated
public class DefaultWebFormExtractor implements WebFormExtractor, XmlObjectWebAnnotationProcessorAware {

    /**
     * One parsed path segment. It holds the identifier text before the tilde, the attribute name
     * after it, and the content of the last bracket, which is null when there are no brackets and
     * may be empty.
     */
    static private class OneLevelInfo {
        String objectOid;
        String attribute;
        String index;
    }

    private final static Logger logger = Logger.getLogger(DefaultWebFormExtractor.class);

    @Deprecated
    private final static Pattern PATTERN_XMLOBJECT_WEBFORM_FULLNAME = Pattern.compile("\\{XmlObject\\|\\w+(?:\\.\\w+)+\\:[-]{0,1}[0-9]+~[\\w]+(?:\\[\\w*\\])*(?:\\|\\w+(?:\\.\\w+)+\\:[-]{0,1}[0-9]+~[\\w]+(?:\\[\\w*\\])*)*\\}(?:.*_old$){0}");
    /**
     * Matches one segment such as a.B:12~items[k]: a dotted type name, a colon, a number with
     * optional leading minus signs, a tilde, an attribute name and any number of bracketed
     * indexes.
     */
    private final static Pattern PATTERN_XMLOBJECT_WEBFORM_ONE_LEVEL_NAME = Pattern
            .compile("\\w+(?:\\.\\w+)+\\:-*[0-9]+\\~\\w+(?:\\[\\w*\\])*");
    /**
     * Same shape as the one-level pattern, but it captures the identifier, the attribute and the
     * bracket content; with several brackets, group 3 keeps only the last one.
     */
    private final static Pattern PATTERN_XMLOBJECT_WEBFORM_EXTRACT = Pattern
            .compile("(\\w+(?:\\.\\w+)+\\:-*[0-9]+)~(\\w+)(?:\\[(\\w*)\\])*");
    /**
     * Group 1 is the braced path. The optional prefix and the optional trailing suffix are outside
     * the group, so companion fields of one attribute yield the same key; the $ means a suffix
     * must end the name.
     */
    private final static Pattern PATTERN_XMLOBJECT_ATTRIBUTE_ELEMENT_NAME = Pattern
            .compile("(?:filePath_|fileName_|cachedContentDescriptor_)?(\\{XmlObject\\|\\w+(?:\\.\\w+)+\\:[-]{0,1}[0-9]+~[\\w]+(?:\\[\\w*\\])*(?:\\|\\w+(?:\\.\\w+)+\\:[-]{0,1}[0-9]+~[\\w]+(?:\\[\\w*\\])*)*\\})(?:_qual_Hours|_qual_Mins|_suggestBoxDisplay|_clearUploaded|_UOM){0,1}$");

    /**
     * Tells setValueToObject whether an attribute is a class attribute of the target and gives
     * field read and write access for it.
     */
    private XmlObjectWebAnnotationProcessor webAnnotationProcessor;

    private AttributeConverter attributeConverter;

    /**
     * Yields the WebFormAttributeInfo whose converter, data type and accessor turn the merged
     * string into the stored value; a null answer aborts with ConfigurationException.
     */
    private AttributeDefinitionProvider attributeDefinitionProvider;

    @Override
    public void setXmlObjectWebAnnotationProcessor(XmlObjectWebAnnotationProcessor annotationProcessor) {
        this.webAnnotationProcessor = annotationProcessor;
    }

    public void setAttributeConverter(AttributeConverter attributeConverter) {
        this.attributeConverter = attributeConverter;
    }

    public void setAttributeDefinitionProvider(AttributeDefinitionProvider attributeDefinitionProvider) {
        this.attributeDefinitionProvider = attributeDefinitionProvider;
    }

    @Override
    @Deprecated
    public List<XmlObject> extract(FormDataHolder formData) {
        return extract(formData, true);
    }

    @SuppressWarnings("deprecation")
    @Override
    @Deprecated
    public List<XmlObject> extract(FormDataHolder formData, boolean doAttributeValidation) {
        List<XmlObject> result = new ArrayList<XmlObject>();
        // 如果属性的有多组值(严格来说，是属性类型为Map的情况下)，则将一组放在一个Map中
        // key为属性名。
        Map<String, StringValues> allAttributes = new HashMap<String, StringValues>();

        // 从各种表单类型中抽取字段信息,并放到allAttributes中
        // 文本框

        Map<String, String> allTexts = formData.getText();
        // Text, text area and radio fields keep their submitted value.
        extractElementSingleValues(allTexts, allAttributes, false, null);

        // 多行文本框
        Map<String, String> allTextAreas = formData.getTextArea();
        extractElementSingleValues(allTextAreas, allAttributes, false, null);

        // 单选按钮
        Map<String, String> allRadios = formData.getRadio();
        extractElementSingleValues(allRadios, allAttributes, false, null);

        // 下拉框
        Map<String, List<String>> allComboBoxs = formData.getComboBox();
        // Combo boxes contribute only their first selected value, or "" when the list is null or
        // empty.
        extractElementMultiValues(allComboBoxs, allAttributes, false, null);

        // 多选框(勾上)
        Map<String, List<String>> allCheckBoxs = formData.getChecked();
        // Checked boxes are recorded as "True" whatever value was submitted.
        extractElementMultiValues(allCheckBoxs, allAttributes, true, "True");
        try {
            // 多选框(未被勾选)
            Map<String, List<String>> allUnCheckBoxs = formData.getUnChecked();
            // Runs after the checked pass, so a name present in both maps ends up "False". A
            // WTException here is logged, and extraction goes on with what was already gathered.
            extractElementMultiValues(allUnCheckBoxs, allAttributes, true, "False");
        } catch (WTException e) {
            String errMsg = "Exception when extract element value from UnChecked";
            logger.error(errMsg, e);
        }
        // 将一个字段的几种属性值用分隔符拼接为一个值

        for (StringValues stringValues : allAttributes.values()) {
            // Each append requires a non-null value so far. For example, value1 "10" and value2
            // "30" give "10$$$~~~$$$30", while a null value1 leaves the whole result null even if
            // other slots are set. A null middle slot is skipped, so value1 "10", value2 null and
            // value3 "5" give "10$$$~~~$$$5".
            String value = null;
            if (stringValues.getValue1() != null) {
                value = stringValues.getValue1();
            }
            if (value != null && stringValues.getValue2() != null) {
                value += "$$$~~~$$$" + stringValues.getValue2();
            }
            if (value != null && stringValues.getValue3() != null) {
                value += "$$$~~~$$$" + stringValues.getValue3();
            }
            if (value != null && stringValues.getValue4() != null) {
                value += "$$$~~~$$$" + stringValues.getValue4();
            }

            if (value != null && stringValues.getValue5() != null) {
                value += "$$$~~~$$$" + stringValues.getValue5();
            }

            // The merged string goes back onto the same StringValues, which is what the converter
            // receives in setValueToObject.
            stringValues.setValue(value);
            process(formData, result, stringValues.getAttributeName(), stringValues);
        }

        return result;
    }

    /**
     * Names that do not match the element pattern are ignored. When replaceByValue is true, every
     * value becomes replaceTO. A repeated name for the same slot overwrites the earlier value.
     */
    private void extractElementSingleValues(Map<String, String> elements, Map<String, StringValues> allAttributes,
            boolean replaceByValue, String replaceTO) {

        for (Map.Entry<String, String> entry : elements.entrySet()) {
            String elementName = entry.getKey();
            String elementValue = entry.getValue();
            if (replaceByValue) {
                elementValue = replaceTO;
            }
            Matcher matcher = PATTERN_XMLOBJECT_ATTRIBUTE_ELEMENT_NAME.matcher(elementName);
            if (matcher.find()) {
                String attrName = matcher.group(1);
                StringValues stringValues = allAttributes.get(attrName);
                if (stringValues == null) {
                    stringValues = new StringValues();
                    stringValues.setAttributeName(attrName);
                    allAttributes.put(attrName, stringValues);
                }

                // Suffix tests come before prefix tests, so filePath_{...}_clearUploaded lands in
                // value4, not value3. A cachedContentDescriptor_ prefix matches no branch and
                // fills value1.
                if (elementName.endsWith("_clearUploaded")) {
                    stringValues.setValue4(elementValue);
                } else if (elementName.endsWith("_qual_Mins") || elementName.startsWith("filePath_")) {
                    stringValues.setValue3(elementValue);
                } else if (elementName.endsWith("_qual_Hours") || elementName.startsWith("fileName_")
                        || elementName.endsWith("_suggestBoxDisplay") || elementName.endsWith("_UOM")) {
                    stringValues.setValue2(elementValue);
                } else {
                    stringValues.setValue1(elementValue);
                }

            }
        }
    }

    // 多选按钮和复选框
    private void extractElementMultiValues(Map<String, List<String>> elements, Map<String, StringValues> allAttributes,
            boolean replaceByValue, String replaceTO) {

        // Same slotting as the single-value method; the only difference is that it takes the first
        // list entry.
        for (Map.Entry<String, List<String>> entry : elements.entrySet()) {
            String elementName = entry.getKey();
            List<String> elementValueList = entry.getValue();
            String elementValue = null;
            if (((elementValueList != null) && !elementValueList.isEmpty())) {
                elementValue = elementValueList.get(0); // 多选按钮和复选框应当只有一
                // 组值
            } else {
                elementValue = "";
            }
            if (replaceByValue) {
                elementValue = replaceTO;
            }
            Matcher matcher = PATTERN_XMLOBJECT_ATTRIBUTE_ELEMENT_NAME.matcher(elementName);
            if (matcher.find()) {
                String attrName = matcher.group(1);
                StringValues stringValues = allAttributes.get(attrName);
                if (stringValues == null) {
                    stringValues = new StringValues();
                    stringValues.setAttributeName(attrName);
                    allAttributes.put(attrName, stringValues);
                }

                if (elementName.endsWith("_clearUploaded")) {
                    stringValues.setValue4(elementValue);
                } else if (elementName.endsWith("_qual_Mins") || elementName.startsWith("filePath_")) {
                    stringValues.setValue3(elementValue);
                } else if (elementName.endsWith("_qual_Hours") || elementName.startsWith("fileName_")
                        || elementName.endsWith("_suggestBoxDisplay") || elementName.endsWith("_UOM")) {
                    stringValues.setValue2(elementValue);
                } else {
                    stringValues.setValue1(elementValue);
                }

            }
        }
    }

    /**
     * For example, {XmlObject|a.B:1~items[]|a.C:2~name} yields two queued segments: (a.B:1, items,
     * "") as the root and (a.C:2, name, null) as the next.
     */
    protected void process(FormDataHolder formDataHolder, List<XmlObject> objectList, String elementName,
            StringValues stringValues) {

        Matcher matcher = PATTERN_XMLOBJECT_WEBFORM_ONE_LEVEL_NAME.matcher(elementName);

        Queue<OneLevelInfo> levels = new LinkedList<OneLevelInfo>();

        while (matcher.find()) {
            String oneLevel = matcher.group();
            OneLevelInfo oneLevelInfo = getOneLevelInfo(oneLevel);
            levels.offer(oneLevelInfo);
        }
        OneLevelInfo rootLevelInfo = levels.poll();
        XmlObjectIdentifier xmlOid = new XmlObjectIdentifier(rootLevelInfo.objectOid);
        XmlObject target = null;
        // There is no break, so if several objects share the identifier, the last one is used.
        for (XmlObject xmlObject : objectList) {
            if (xmlOid.equals(xmlObject.getIdentifier())) {
                target = xmlObject;
            }
        }
        if (target == null) {
            // A new root is instantiated from the type named in the identifier and appended, so
            // later paths with the same root reuse it.
            target = (XmlObject) ObjectUtils.createNewInstance(xmlOid.getType());
            target.setIdentifier(xmlOid);
            objectList.add(target);
        }

        setValueToObject(formDataHolder, target, levels, rootLevelInfo, stringValues);

    }

    /**
     * Each recursive call polls the next segment from the shared queue, so the queue must be in
     * path order and is empty at the leaf. The rootLevelInfo parameter is the current segment,
     * which is not always the root.
     */
    @SuppressWarnings("rawtypes")
    protected void setValueToObject(FormDataHolder formDataHolder, XmlObject target, Queue<OneLevelInfo> levels,
            OneLevelInfo rootLevelInfo, StringValues stringValues) {

        XmlObjectWebAnnotationInfo objectAnnoInfo = webAnnotationProcessor
                .getXmlObjectWebAnnotationInfo(target.getClass());

        // Definitions are resolved against the current target, so every nested object gets its own
        // definition lookup.
        DefinitionResolvingContext defContext = DefaultDefinitionResolvingContext.newInstance(target, formDataHolder);

        WebFormAttributeInfo attributeDef = attributeDefinitionProvider.getWebFormAttributeInfo(defContext,
                rootLevelInfo.attribute);
        if (attributeDef == null) {
            throw new ConfigurationException(
                    "Cannot get WebFormAttributeInfo of attribute " + (rootLevelInfo.attribute) + " for " + target);
        }

        // 如果不是class attribute，则只能将其添加到flexible attribute中去
        if (!objectAnnoInfo.hasClassAttribute(rootLevelInfo.attribute)) {
            if (target instanceof FlexibleAttributeHolder) {
                if (levels.isEmpty()) {
                    Object attributeValue = attributeDef.converter().fromString(stringValues,
                            attributeDef.dataType());
                    AttributeAccessor accessor = attributeDef.attributeAccessor();
                    accessor.setValue(target, rootLevelInfo.attribute, attributeValue);
                    return;
                } else {
                    throw new ConfigurationException("Cannot supported this situation, should not happend!");
                }
            } else {
                throw new ConfigurationException(
                        "Expected " + target + " is a FlexibleAttributeHolder but not!");
            }

        } else {
            ClassAttributeInfo attributeInfo = objectAnnoInfo
                    .getClassAttributeInfo(rootLevelInfo.attribute);

            // 栈数据空说明都已经找到最后一层了。
            if (levels.isEmpty()) {
                Object attributeValue = attributeDef.converter().fromString(stringValues, attributeDef.dataType());
                attributeDef.attributeAccessor().setValue(target, rootLevelInfo.attribute, attributeValue);
            } else {
                // The declared field type decides how the next segment's object is located. A
                // field type that is none of XmlObject, List, Map or Set assigns nothing when
                // segments remain.
                Class attributeType = attributeInfo.getAttributeField().getType();
                if (XmlObject.class.isAssignableFrom(attributeType)) {
                    // An existing object in the field is reused even if its identifier differs
                    // from the next segment. Only a null field gets a new instance, built from the
                    // field's declared type.
                    XmlObject attriuteObject = (XmlObject) attributeInfo.getFieldValue(target);
                    OneLevelInfo nextLevel = levels.poll();
                    if (attriuteObject == null) {
                        attriuteObject = (XmlObject) ObjectUtils.createNewInstance(attributeType);
                        attriuteObject.setIdentifier(new XmlObjectIdentifier(nextLevel.objectOid));
                        attributeInfo.setFieldValue(target, attriuteObject);
                    }
                    setValueToObject(formDataHolder, attriuteObject, levels, nextLevel, stringValues);
                } else if (List.class.isAssignableFrom(attributeType)) {
                    // A null list is created and stored first. The next segment's object is
                    // matched by identifier; otherwise one is built from the identifier's type and
                    // appended before recursing.
                    List<XmlObject> xmlObjectList = (List<XmlObject>) attributeInfo.getFieldValue(target);
                    if (xmlObjectList == null) {
                        xmlObjectList = new ArrayList<XmlObject>();
                        attributeInfo.setFieldValue(target, xmlObjectList);
                    }
                    OneLevelInfo nextLevel = levels.poll();
                    XmlObjectIdentifier xmlOid = new XmlObjectIdentifier(nextLevel.objectOid);

                    for (XmlObject xmlObject : xmlObjectList) {
                        if (xmlOid.equals(xmlObject.getIdentifier())) {
                            setValueToObject(formDataHolder, xmlObject, levels, nextLevel, stringValues);
                            return;
                        }
                    }
                    XmlObject attriuteObject = (XmlObject) ObjectUtils.createNewInstance(xmlOid.getType());
                    attriuteObject.setIdentifier(new XmlObjectIdentifier(nextLevel.objectOid));
                    xmlObjectList.add(attriuteObject);
                    setValueToObject(formDataHolder, attriuteObject, levels, nextLevel, stringValues);

                } else if (Map.class.isAssignableFrom(attributeType)) {
                    Map<String, XmlObject> xmlObjectMap = (Map<String, XmlObject>) attributeInfo.getFieldValue(target);
                    if (xmlObjectMap == null) {
                        xmlObjectMap = new LinkedHashMap<String, XmlObject>();
                        attributeInfo.setFieldValue(target, xmlObjectMap);
                    }
                    OneLevelInfo nextLevel = levels.poll();
                    XmlObjectIdentifier xmlOid = new XmlObjectIdentifier(nextLevel.objectOid);
                    // The lookup scans the map's values by identifier, so an existing object is
                    // found whatever its key.
                    for (XmlObject xmlObject : xmlObjectMap.values()) {
                        if (xmlOid.equals(xmlObject.getIdentifier())) {
                            setValueToObject(formDataHolder, xmlObject, levels, nextLevel, stringValues);
                            return;
                        }
                    }
                    XmlObject attriuteObject = (XmlObject) ObjectUtils.createNewInstance(xmlOid.getType());
                    attriuteObject.setIdentifier(new XmlObjectIdentifier(nextLevel.objectOid));
                    // The key comes from the current segment's bracket, so items[k1] stores under
                    // "k1", and a blank or missing bracket throws before anything is stored.
                    if (StringUtils.isBlank(rootLevelInfo.index)) {
                        throw new ConfigurationException(
                                "key of XmlObject in sub-Map cannot be null or blank!");
                    } else {
                        xmlObjectMap.put(rootLevelInfo.index, attriuteObject);
                    }
                    setValueToObject(formDataHolder, attriuteObject, levels, nextLevel, stringValues);

                } else if (Set.class.isAssignableFrom(attributeType)) {
                    Set<XmlObject> xmlObjectSet = (Set<XmlObject>) attributeInfo.getFieldValue(target);
                    if (xmlObjectSet == null) {
                        xmlObjectSet = new LinkedHashSet<XmlObject>();
                        attributeInfo.setFieldValue(target, xmlObjectSet);
                    }
                    OneLevelInfo nextLevel = levels.poll();
                    XmlObjectIdentifier xmlOid = new XmlObjectIdentifier(nextLevel.objectOid);

                    // Handled like the list case: match by identifier, otherwise add a new
                    // instance before its attributes are set.
                    for (XmlObject xmlObject : xmlObjectSet) {
                        if (xmlOid.equals(xmlObject.getIdentifier())) {
                            setValueToObject(formDataHolder, xmlObject, levels, nextLevel, stringValues);
                            return;
                        }
                    }
                    XmlObject attriuteObject = (XmlObject) ObjectUtils.createNewInstance(xmlOid.getType());
                    attriuteObject.setIdentifier(new XmlObjectIdentifier(nextLevel.objectOid));
                    xmlObjectSet.add(attriuteObject);
                    setValueToObject(formDataHolder, attriuteObject, levels, nextLevel, stringValues);

                }
            }
        }

    }

    /**
     * For example, "a.B:-1~items[k]" gives objectOid "a.B:-1", attribute "items" and index "k".
     * groupCount is always 3 for this pattern, so index is always assigned, and it is null when
     * there are no brackets. A blank identifier or attribute throws.
     */
    private OneLevelInfo getOneLevelInfo(String oneLevel) {

        Matcher matcher = PATTERN_XMLOBJECT_WEBFORM_EXTRACT.matcher(oneLevel);
        OneLevelInfo info = new OneLevelInfo();
        if (matcher.find()) {
            info.objectOid = matcher.group(1);
            info.attribute = matcher.group(2);
            if (matcher.groupCount() >= 3) {
                info.index = matcher.group(3);
            }
        }
        if (StringUtils.isBlank(info.objectOid)) {
            throw new ConfigurationException("Invalid object identifier in " + oneLevel);
        }
        if (StringUtils.isBlank(info.attribute)) {
            throw new ConfigurationException("Invalid attribute in " + oneLevel);
        }
        return info;
    }
}
