/*
 * Adapts an LWC AttributeDefinitionReadView to AttributeDefView by delegating to the wrapped view.
 * The kind flags isIBA, isStandardColumn and isSCA compare the view's attribute definition class
 * with constants of AttributeDefinitionReadView, while isModeled asks the view directly.
 * Description and tooltip are read as named properties and wrapped anew on each call.
 */
package com.lorlevik.xworks.windchill.util;

import com.lorlevik.core.lwc.common.view.AttributeDefinitionReadView;
import com.lorlevik.core.lwc.common.view.PropertyValueReadView;

import org.springframework.util.Assert;

import wt.util.LocalizableMessage;

public class AttributeDefinitionReadViewWrapper implements AttributeDefView {
    private AttributeDefinitionReadView attributeDefView;
    
    public AttributeDefinitionReadViewWrapper(AttributeDefinitionReadView attributeDefView){
        // Null is rejected at construction by Spring's Assert, which throws
        // IllegalArgumentException, so the getters never test the field.
        Assert.notNull(attributeDefView, "AttributeDefinitionReadView cannot be null");
        this.attributeDefView = attributeDefView;
    }

    public String getInternalName() {
        return attributeDefView.getName();
    }

    public String getDefaultDisplayName() {
        return attributeDefView.getDisplayName();
    }

    public String getDataType() {
        return attributeDefView.getDatatype().getName();
    }
    
    private LocalizableMessage getLocalizableMessage(String propertyName){
        PropertyValueReadView property = attributeDefView.getPropertyValueByName(propertyName);
        // When the view has no property of that name, the result is null rather than an empty
        // message.
        if(property == null)
            return null;
        return new LocalizablePropertyValue(property);
    }

    public LocalizableMessage getDescription() {
        return getLocalizableMessage("description");
    }

    public LocalizableMessage getTooltip() {
        return getLocalizableMessage("tooltip");
    }

    public boolean isIBA() {
        return AttributeDefinitionReadView.IBA_ATT_DEF.equals(attributeDefView.getAttDefClass());
    }

    public boolean isModeled() {
        return attributeDefView.isModeled();
    }

    public boolean isStandardColumn() {
        return AttributeDefinitionReadView.FLEX_ATT_DEF.equals(attributeDefView.getAttDefClass());
    }

    public boolean isSCA() {
        return AttributeDefinitionReadView.NON_PERSISTED_ATT_DEF.equals(attributeDefView.getAttDefClass());
    }

    public IBADefView getIBADefView() {
        // Only IBA attributes get an IBADefViewImpl; any other kind yields null.
        if(!isIBA())
            return null;
        return new IBADefViewImpl(attributeDefView.getIBARefView());
    }
}
