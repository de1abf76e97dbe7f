/*
 * Read-only view of a type definition: its names, display texts, icon and two flags. It also gives
 * the type's attributes as one full list, as lists by storage kind, and by name lookup.
 * TypeDefinitionReadViewWrapper implements it over a TypeDefinitionReadView.
 */
package com.lorlevik.xworks.windchill.util;

import com.lorlevik.core.lwc.common.AttributeTemplateFlavor;

import java.util.List;

import wt.util.LocalizableMessage;

public interface TypeDefView {
    long getId();
    
    String getInternalName();
    
    AttributeTemplateFlavor getAttributeTemplateFlavor();
    
    String getNamespace();
    
    String getDefaultDisplayName();
    
    LocalizableMessage getDisplayName();
    
    LocalizableMessage getDescirption();
    
    LocalizableMessage getTooltip();
    
    String getIcon();
    
    boolean isSubtypeable();
    
    boolean isInstantiable();
    
    List<AttributeDefView> getAllAttributes();
    
    List<AttributeDefView> getIBAAttributes();
    
    List<AttributeDefView> getModeledAttributes();
    
    List<AttributeDefView> getStandardAttributes();
    
    List<AttributeDefView> getSCAAttributes();
    
    /**
     * In TypeDefinitionReadViewWrapper, an unknown name throws ConfigurationException rather than
     * returning null.
     */
    AttributeDefView getAttributeDefView(String attributeName);
}
