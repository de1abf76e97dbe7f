/*
 * Adapts a ServerAttributeValueValidator annotation, checked by Assert.notNull, to an interface
 * that hands out validator objects instead of classes.
 */
package com.lorlevik.xworks.xmlobject.annotation;

import com.lorlevik.xworks.util.Assert;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.xmlobject.attribute.validator.AttributeValueValidator;

public class ServerAttributeValueValidatorWrapper implements ServerAttributeValueValidatorInfo {

    private ServerAttributeValueValidator serverAttributeValueValidator;

    public ServerAttributeValueValidatorWrapper(ServerAttributeValueValidator valueValidator) {
        Assert.notNull(valueValidator, "ServerAttributeValueValidator cannot be null!");
        serverAttributeValueValidator = valueValidator;
    }

    @Override
    public String option() {
        return serverAttributeValueValidator.option();
    }

    @Override
    public AttributeValueValidator validator() {
        // The class is resolved through XWorksHelper.getObjectInstance on every call and nothing
        // is stored here, so whether instances are shared is up to that helper.
        return XWorksHelper.getObjectInstance(serverAttributeValueValidator.validator());
    }
}
