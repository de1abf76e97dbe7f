/*
 * Checks attributes whose declared data type is a Java primitive. validateStringValues fails the
 * result when the first string value is blank, attaching a localized INVALID_ATTRIBUTE_VALUE
 * message. Object values get an empty result.
 */
package com.lorlevik.xworks.xmlobject.attribute.validator;

import com.lorlevik.xworks.validation.DefaultFeedbackMsg;
import com.lorlevik.xworks.validation.DefaultValidationResult;
import com.lorlevik.xworks.validation.FeedbackMsg;
import com.lorlevik.xworks.validation.ValidationResult;
import com.lorlevik.xworks.xmlobject.attribute.attributeResource;

import org.apache.commons.lang.StringUtils;

import wt.util.WTMessage;

public class PrimitiveTypeNumberValidator implements AttributeValueValidator {

    @Override
    public boolean isSupported(AttributeValueValidation validationContext) {
        // Needs a non-null attribute info. Types are compared by class identity, so int.class
        // matches while Integer.class or String.class fall through to false.
        Class<?> dataType = validationContext.getWebFormAttributeInfo().dataType();
        if (int.class == dataType || long.class == dataType || 
            float.class == dataType || double.class == dataType || 
            short.class == dataType || byte.class == dataType ||
            boolean.class == dataType) {
            return true;
        }
        return false;
    }
    
    /**
     *    {@inheritDoc}
     */
    @Override
    public ValidationResult validateStringValues(AttributeValueValidation validationContext) {
        ValidationResult result = new DefaultValidationResult();
        // Only value1 is examined. Blank means null, empty or whitespace only. Non-blank text such
        // as "abc" is not parsed, so it passes.
        String value = validationContext.getStringValues().getValue1();
        FeedbackMsg message = new DefaultFeedbackMsg();
        // The message is built on every call but attached only in the blank branch. Its arguments
        // are the raw value and the attribute label.
        WTMessage errorMessage = new WTMessage(attributeResource.class.getName(), "INVALID_ATTRIBUTE_VALUE", new Object[] {value, validationContext.getWebFormAttributeInfo().label()});
        message.addMessage(errorMessage );
        if (StringUtils.isBlank(value)) {
            result.addFeedbackMsg(message);
            result.failed();
        }
        return result;
    }
    
    /**
     *    {@inheritDoc}
     */
    @Override
    public ValidationResult validateValueObject(AttributeValueValidation validationContext) {
        ValidationResult result = new DefaultValidationResult();

        return result;
    }

}
