/*
 * Adapts a TypeDefinitionReadView to TypeDefView. The constructor wraps every attribute once,
 * indexes it by internal name and sorts it into the IBA, modeled, standard-column and SCA lists.
 * The attribute getters read these caches and never re-read the view. Properties such as the
 * display name, tooltip, icon and the two flags are looked up by name on each call, giving null or
 * false when the property is absent.
 */
package com.lorlevik.xworks.windchill.util;

import com.lorlevik.core.lwc.common.AttributeTemplateFlavor;
import com.lorlevik.core.lwc.common.view.AttributeDefinitionReadView;
import com.lorlevik.core.lwc.common.view.PropertyValueReadView;
import com.lorlevik.core.lwc.common.view.TypeDefinitionReadView;
import com.lorlevik.xworks.ConfigurationException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.util.Assert;

import wt.util.LocalizableMessage;

public class TypeDefinitionReadViewWrapper implements TypeDefView {
    /**
     * The wrapped read view; every getter either delegates to it or reads the caches built from
     * it.
     */
    TypeDefinitionReadView typeDefView;
    /**
     * Maps internal names to wrappers. If a name repeats, the map keeps the last wrapper, while
     * allAttributes keeps both.
     */
    private Map<String, AttributeDefView> attributesMap = new HashMap<String, AttributeDefView>();
    private List<AttributeDefView> allAttributes = new ArrayList<AttributeDefView>();
    private List<AttributeDefView> ibaAttributes = new ArrayList<AttributeDefView>();
    private List<AttributeDefView> modeledAttributes = new ArrayList<AttributeDefView>();
    private List<AttributeDefView> standardAttributes = new ArrayList<AttributeDefView>();
    private List<AttributeDefView> scaAttributes = new ArrayList<AttributeDefView>();
    public TypeDefinitionReadViewWrapper(TypeDefinitionReadView typeDefView){
        // Spring's Assert throws IllegalArgumentException on null, before initialize touches the
        // view.
        Assert.notNull(typeDefView, "TypeDefinitionReadView cannot be null");
        this.typeDefView = typeDefView;
        initialize();
    }
    
    /**
     * Runs from the constructor. The category checks are independent, so one attribute can land in
     * several lists or in none. allAttributes keeps every attribute in the order the read view
     * returns them.
     */
    protected void initialize(){
        Collection<AttributeDefinitionReadView> attributes = typeDefView.getAllAttributes();
        for(AttributeDefinitionReadView attrDefView : attributes){
            AttributeDefinitionReadViewWrapper wrapper = new AttributeDefinitionReadViewWrapper(attrDefView);
            attributesMap.put(wrapper.getInternalName(), wrapper);
            allAttributes.add(wrapper);
            if(wrapper.isIBA()){
                ibaAttributes.add(wrapper);
            }
            if(wrapper.isModeled()){
                modeledAttributes.add(wrapper);
            }
            if(wrapper.isStandardColumn()){
                standardAttributes.add(wrapper);
            }
            if(wrapper.isSCA()){
                scaAttributes.add(wrapper);
            }
        }
    }

    public long getId(){
        return typeDefView.getId();
    }
    
    public String getInternalName() {
        return typeDefView.getName();
    }

    public AttributeTemplateFlavor getAttributeTemplateFlavor() {
        return typeDefView.getAttTemplateFlavor();
    }

    public String getNamespace() {
        return typeDefView.getNamespace();
    }

    public String getDefaultDisplayName() {
        return typeDefView.getDisplayName();
    }
    
    /**
     * Wraps a named property as a LocalizablePropertyValue. It returns null when the type has no
     * such property, so the three message getters below also return null then.
     */
    private LocalizableMessage getLocalizableMessage(String propertyName){
        PropertyValueReadView property = typeDefView.getPropertyValueByName(propertyName);
        if(property == null)
            return null;
        return new LocalizablePropertyValue(property);
    }

    public LocalizableMessage getDisplayName() {
        return getLocalizableMessage("displayName");
    }

    public LocalizableMessage getDescirption() {
        return getLocalizableMessage("description");
    }

    public LocalizableMessage getTooltip() {
        return getLocalizableMessage("tooltip");
    }

    public String getIcon() {
        PropertyValueReadView property = typeDefView.getPropertyValueByName("icon");
        if(property == null){
            return null;
        }
        return property.getValueAsString();
    }

    /**
     * The value must be exactly "true"; "TRUE", any other text or a missing property give false.
     */
    public boolean isSubtypeable() {
        PropertyValueReadView property = typeDefView.getPropertyValueByName("subtypeable");
        if(property == null){
            return false;
        }
        return "true".equals(property.getValueAsString());
    }

    public boolean isInstantiable() {
        PropertyValueReadView property = typeDefView.getPropertyValueByName("instantiable");
        if(property == null){
            return false;
        }
        return "true".equals(property.getValueAsString());
    }

    /**
     * Each list is returned as an unmodifiable view of its cache, so callers cannot change the
     * wrapper's state through it.
     */
    public List<AttributeDefView> getAllAttributes() {
        return Collections.unmodifiableList(allAttributes);
    }

    public List<AttributeDefView> getIBAAttributes() {
        return Collections.unmodifiableList(ibaAttributes);
    }

    public List<AttributeDefView> getModeledAttributes() {
        return Collections.unmodifiableList(modeledAttributes);
    }

    public List<AttributeDefView> getStandardAttributes(){
        return Collections.unmodifiableList(standardAttributes);
    }
    
    public List<AttributeDefView> getSCAAttributes() {
        return Collections.unmodifiableList(scaAttributes);
    }
    
    /**
     * Looks up by internal name, the key used in initialize.
     */
    public AttributeDefView getAttributeDefView(String attributeName) {
        AttributeDefView attributeDefView = attributesMap.get(attributeName);
        if(attributeDefView == null){
            throw new ConfigurationException("Cannot get AttributeDefView by name " + attributeName);
        }
        return attributeDefView;
    }
}
