package com.lorlevik.xworks.xmlobject.web;

import com.lorlevik.core.components.beans.FormDataHolder;
import com.lorlevik.jca.mvc.components.JcaComponentParams;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.util.Assert;
import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.annotation.ExtraOption;
import com.lorlevik.xworks.xmlobject.annotation.ExtraOptionInfo;
import com.lorlevik.xworks.xmlobject.annotation.ExtraOptionWrapper;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import wt.util.WTException;
import wt.util.WTRuntimeException;

/**
 * The default implementation of DefinitionResolvingContext
 */
public class DefaultDefinitionResolvingContext implements DefinitionResolvingContext {
    /**
     * Create a new instance of the DefaultDefinitionResolvingContext with the ObjectGuiComponentBuildContext
     * which is under the building-process
     * @param buildContext the ObjectGuiComponentBuildContext under the building-process.
     * @param params the ComponentParams will be used by JcaComponentBuilder when it build the AttributeGuiComponent 
     * @return the new instance of the DefaultDefinitionResolvingContext
     */
    public static DefaultDefinitionResolvingContext newInstance(ObjectGuiComponentBuildContext buildContext, ComponentParams params) {
        // Either overload path leaves the context with a type: the context object when the build
        // context has one, otherwise its declared class.
        Assert.notNull(buildContext, "ObjectGuiComponentBuildContext cannot be null!");
        XmlObject xmlObject = buildContext.getContextObject();
        // With an instance present, the type is taken from the instance's runtime class rather
        // than from getContextObjectClass().
        if (xmlObject != null) {
            return newInstance(null, xmlObject, params, null);
        }
        return newInstance(buildContext.getContextObjectClass(), null, params, null);
    }
    
    /**
     * Create a new instance of the DefaultDefinitionResolvingContext with the XmlObject which will
     * provide the AttributeDefinition during the layout-resolving.
     * @param xmlObject the XmlObject where to get the AttributeDefinitionProvider  
     * @param params the ComponentParams will be used by JcaComponentBuilder when it build the AttributeGuiComponent
     * @return the new instance of the DefaultDefinitionResolvingContext
     */
    public static DefaultDefinitionResolvingContext newInstance(XmlObject xmlObject, ComponentParams params) {
        Assert.notNull(xmlObject, "XmlObject cannot be null!");
        return newInstance(null, xmlObject, params, null);
    }

    /**
     * Create a new instance of the DefaultDefinitionResolvingContext with the FormDataHolder.
     * @param xmlObject the XmlObject where to get the AttributeDefinitionProvider  
     * @param formDataHolder the FormDataHolder that holds the form data
     * @return the new instance of the DefaultDefinitionResolvingContext
     */
    public static DefaultDefinitionResolvingContext newInstance(XmlObject xmlObject, FormDataHolder formDataHolder) {
        Assert.notNull(xmlObject, "XmlObject cannot be null!");
        return newInstance(null, xmlObject, null, formDataHolder);
    }

    /**
     * Create a new instance of the DefaultDefinitionResolvingContext with the type of the XmlObject which needs
     * to be built.
     * @param type the type of the XmlObject where to get the AttributeDefinitionProvider  
     * @param params the ComponentParams will be used by JcaComponentBuilder when it build the AttributeGuiComponent
     * @return the new instance of the DefaultDefinitionResolvingContext
     */
    public static DefaultDefinitionResolvingContext newInstance(Class<?> type, ComponentParams params) {
        Assert.notNull(type, "The type of XmlObject cannot be null!");
        return newInstance(type, null, params, null);
    }

    /**
     * Create a new instance of the DefaultDefinitionResolvingContext with the type of the XmlObject which needs
     * to be built and FormDataHolder.
     * @param type the type of the XmlObject where to get the AttributeDefinitionProvider  
     * @param formDataHolder the FormDataHolder that holds the form data
     * @return the new instance of the DefaultDefinitionResolvingContext
     */
    public static DefaultDefinitionResolvingContext newInstance(Class<?> type, FormDataHolder formDataHolder) {
        Assert.notNull(type, "The type of XmlObject cannot be null!");
        return newInstance(type, null, null, formDataHolder);
    }
    
    /**
     * Common factory that every public overload funnels into; exactly one of type or xmlObject is
     * normally given, and params and formDataHolder are each optional.
     */
    private static DefaultDefinitionResolvingContext newInstance(Class<?> type, XmlObject xmlObject, 
            ComponentParams params, FormDataHolder formDataHolder) {
        DefaultDefinitionResolvingContext context = new DefaultDefinitionResolvingContext();
        // The type must be set before the object, because setXmlObject replaces the type with the
        // object's runtime class whenever the object is not null.
        context.setXmlObjectType(type);
        context.setXmlObject(xmlObject);
        // The form data must be set before the params. setComponentParams may take the form data
        // from JcaComponentParams, and setting a null formDataHolder afterwards would erase it.
        context.setFormDataHolder(formDataHolder);
        context.setComponentParams(params);
        return context;
    }

    /**
     * Follows xmlObject.getClass() whenever a non-null XmlObject is set.
     */
    private Class<?> type;
    private XmlObject xmlObject;
    /**
     * LinkedHashSet keeps the insertion order and stores an option only once under the set's
     * equality rules.
     */
    private Set<ExtraOptionInfo> extraOptions = new LinkedHashSet<ExtraOptionInfo>();
    private ComponentParams componentParams;
    private FormDataHolder formDataHolder;
    
    /**
     * @see com.lorlevik.xworks.xmlobject.web.DefinitionResolvingContext#getXmlObjectType()
     */
    public Class<?> getXmlObjectType() {
        return type;
    }

    public void setXmlObjectType(Class<?> type) {
        this.type = type;
    }

    /**
     * @see com.lorlevik.xworks.xmlobject.web.DefinitionResolvingContext#getXmlObject()
     */
    public XmlObject getXmlObject() {
        return xmlObject;
    }

    public void setXmlObject(XmlObject xmlObject) {
        this.xmlObject = xmlObject;
        // A null object leaves the previously set type unchanged.
        if(xmlObject != null) {
            setXmlObjectType(xmlObject.getClass());
        }
    }

    /**
     * @see com.lorlevik.xworks.xmlobject.web.DefinitionResolvingContext#getComponentParams()
     */
    public ComponentParams getComponentParams() {
        return componentParams;
    }
    
    public void setComponentParams(ComponentParams componentParams) {
        this.componentParams = componentParams;
        // check if WT form data exists in the componentParam, if yes, set the formDataHolder
        if(componentParams instanceof JcaComponentParams) {
            JcaComponentParams jcaParams = (JcaComponentParams)componentParams;
            try {
                NmCommandBean clientData = jcaParams.getHelperBean().getNmCommandBean();
                setFormDataHolder(clientData);
            } catch(WTException e) {
                // The checked WTException is wrapped so that a setter can throw it.
                throw new WTRuntimeException(e);
            }
        }
    }

    /**
     * @see com.lorlevik.xworks.xmlobject.web.DefinitionResolvingContext#getExtraOptions()
     */
    public Collection<ExtraOptionInfo> getExtraOptions() {
        // This is a read-only view, so later changes to the options show through it.
        return Collections.unmodifiableSet(extraOptions);
    }

    /**
     * @see com.lorlevik.xworks.xmlobject.web.DefinitionResolvingContext#getExtraOptionMap()
     */
    public Map<String, String> getExtraOptionMap() {
        // A new map is built on each call. When two options share a name, the later one in set
        // order overwrites the earlier one.
        Map<String, String> optionMap = new HashMap<String, String>();
        for(ExtraOptionInfo option : extraOptions) {
            optionMap.put(option.name(), option.value());
        }
        return optionMap;
    }

    /**
     * @see com.lorlevik.xworks.xmlobject.web.DefinitionResolvingContext#addExtraOption(com.lorlevik.xworks.xmlobject.annotation.ExtraOptionInfo)
     */
    public void addExtraOption(ExtraOptionInfo extraOption) {
        Assert.notNull(extraOption, "ExtraOptionInfo cannot be null!");
        extraOptions.add(extraOption);
    }

    /**
     * @see com.lorlevik.xworks.xmlobject.web.DefinitionResolvingContext#clearExtraOptions()
     */
    public void clearExtraOptions() {
        extraOptions.clear();
    }
    
    /**
     * @see com.lorlevik.xworks.xmlobject.web.DefinitionResolvingContext#setExtraOptions(com.lorlevik.xworks.xmlobject.annotation.ExtraOption[])
     */
    public void setExtraOptions(ExtraOption[] extraOptions) {
        // A null array keeps the current options, while an empty array clears them. Null elements
        // are skipped.
        if(extraOptions == null) {
            return;
        }
        this.extraOptions.clear();
        for(ExtraOption option: extraOptions) {
            if(option != null) {
                // Each annotation is wrapped so that it can be stored as an ExtraOptionInfo.
                this.extraOptions.add(new ExtraOptionWrapper(option));
            }
        }
    }

    /**
     * @see com.lorlevik.xworks.xmlobject.web.DefinitionResolvingContext#setExtraOptions(com.lorlevik.xworks.xmlobject.annotation.ExtraOptionInfo[])
     */
    public void setExtraOptions(ExtraOptionInfo[] extraOptions) {
        // Same rules as the ExtraOption overload: null keeps the current options, empty clears
        // them, and null elements are skipped.
        if(extraOptions == null) {
            return;
        }
        this.extraOptions.clear();
        for(ExtraOptionInfo option: extraOptions) {
            if(option != null) {
                this.extraOptions.add(option);
            }
        }
    }

    @Override
    public FormDataHolder getFormDataHolder() {
        return formDataHolder;
    }
    
    public void setFormDataHolder(FormDataHolder formDataHolder) {
        this.formDataHolder = formDataHolder;
    }

}
