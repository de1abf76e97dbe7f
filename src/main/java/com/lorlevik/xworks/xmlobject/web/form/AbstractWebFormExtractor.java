/*
 * Turns submitted form data into XmlObjects through a fixed sequence of abstract steps. extract
 * gathers one AttributeDataHolder per attribute into a string-keyed map, then rebuilds the target
 * objects. It optionally validates the raw strings, converts them to value objects, optionally
 * validates those, and finally writes the values onto the objects. Every step reads and updates
 * the same holders, so each depends on what the earlier ones stored.
 */
package com.lorlevik.xworks.xmlobject.web.form;

import com.lorlevik.core.components.beans.FormDataHolder;
import com.lorlevik.xworks.validation.DefaultValidationResult;
import com.lorlevik.xworks.validation.ValidationException;
import com.lorlevik.xworks.validation.ValidationResult;
import com.lorlevik.xworks.validation.ValidationStatus;
import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttributeInfo;
import com.lorlevik.xworks.xmlobject.attribute.StringValues;
import com.lorlevik.xworks.xmlobject.attribute.validator.AttributeValueValidation;

import java.util.List;
import java.util.Map;

public abstract class AbstractWebFormExtractor implements WebFormExtractor {

    @Override
    public List<XmlObject> extract(FormDataHolder formData) throws ValidationException {
        // Validation is on by default.
        return extract(formData, true);
    }

    @Override
    public List<XmlObject> extract(FormDataHolder formData, boolean doAttributeValidation) throws ValidationException {
        Map<String, AttributeDataHolder> allAttributes = extractAttributes(formData);
        // Objects are rebuilt before any validation, and this same list is returned after step 189
        // fills in their values.
        List<XmlObject> xmlObjects = restoreXmlObjects(allAttributes);
        ValidationResult validationResult = new DefaultValidationResult();
        if (doAttributeValidation) {
            validationResult = validateStringValues(allAttributes);
            // Stops before conversion, so the converter never has to handle strings that failed
            // validation.
            if (validationResult.getStatus() == ValidationStatus.FAILURE) {
                throw ValidationException.toValidationException(validationResult);
            }
        }
        convertStringValuesToValueObject(allAttributes);
        if (doAttributeValidation) {
            // The value-object findings are merged into the string-stage result, and that combined
            // status decides whether to throw.
            validationResult.mergeResult(validateValueObject(allAttributes));
            if (validationResult.getStatus() == ValidationStatus.FAILURE) {
                throw ValidationException.toValidationException(validationResult);
            }
        }
        // Runs only if neither stage failed; with validation off, the converted values are written
        // without any check.
        setAttributeValueObjectToXmlObject(allAttributes);
        return xmlObjects;
    }

    protected abstract Map<String, AttributeDataHolder> extractAttributes(FormDataHolder formData);

    protected abstract List<XmlObject> restoreXmlObjects(Map<String, AttributeDataHolder> allAttributes);

    protected abstract ValidationResult validateStringValues(Map<String, AttributeDataHolder> allAttributes);

    protected abstract void convertStringValuesToValueObject(Map<String, AttributeDataHolder> allAttributes);

    protected abstract ValidationResult validateValueObject(Map<String, AttributeDataHolder> allAttributes);

    protected abstract void setAttributeValueObjectToXmlObject(Map<String, AttributeDataHolder> allAttributes);

    /**
     * Holds, for one attribute, its raw string values, definition, option, converted value and
     * target object. It implements AttributeValueValidation, so validators can read it directly.
     */
    public static class AttributeDataHolder implements AttributeValueValidation {
        private FormDataHolder formDataHolder;
        /**
         * Typed as Object; the extractor that built the holder decides which object receives the
         * converted value.
         */
        private Object targetXmlObject;
        private StringValues stringValues;
        private WebFormAttributeInfo attributeDefinition;
        private String option;
        private Object attributeValue;

        public FormDataHolder getFormDataHolder() {
            return formDataHolder;
        }

        public void setFormDataHolder(FormDataHolder formDataHolder) {
            this.formDataHolder = formDataHolder;
        }

        @Override
        public StringValues getStringValues() {
            return stringValues;
        }

        public void setStringValues(StringValues stringValues) {
            this.stringValues = stringValues;
        }

        @Override
        public Object getAttributeValue() {
            return attributeValue;
        }

        public void setAttributeValue(Object attributeValue) {
            this.attributeValue = attributeValue;
        }

        public void setTargetXmlObject(Object targetXmlObject) {
            this.targetXmlObject = targetXmlObject;
        }

        public Object getTargetXmlObject() {
            return targetXmlObject;
        }

        @Override
        public WebFormAttributeInfo getWebFormAttributeInfo() {
            return attributeDefinition;
        }

        public void setWebFormAttributeInfo(WebFormAttributeInfo attributeDefinition) {
            this.attributeDefinition = attributeDefinition;
        }

        @Override
        public String getOption() {
            return option;
        }

        public void setOption(String option) {
            this.option = option;
        }
    }
}
