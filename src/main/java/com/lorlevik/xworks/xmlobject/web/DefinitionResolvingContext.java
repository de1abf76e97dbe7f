package com.lorlevik.xworks.xmlobject.web;

import com.lorlevik.core.components.beans.FormDataHolder;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.annotation.ExtraOption;
import com.lorlevik.xworks.xmlobject.annotation.ExtraOptionInfo;

import java.util.Collection;
import java.util.Map;

/**
 * This is mean to provide additional information of the object which is under the resolving, such as
 * object type, object class and etc.
 */
public interface DefinitionResolvingContext {

    /**
     * Gets the Class of XmlObject which is under the resolving.
     * @return the XmlObject type
     */
    public Class<?> getXmlObjectType();

    /**
     * Gets the XmlObject which is under the resolving.
     * @return the XmlObject's instance
     */
    public XmlObject getXmlObject();
    
    /**
     * These are the name/value options available to the provider that is currently resolving
     * definitions. They are replaced by setExtraOptions and extended by addExtraOption.
     */
    public Collection<ExtraOptionInfo> getExtraOptions();
    
    public Map<String, String> getExtraOptionMap();
    
    public void setExtraOptions(ExtraOption[] extraOptions);
    
    public void setExtraOptions(ExtraOptionInfo[] extraOptions);
    
    public void addExtraOption(ExtraOptionInfo extraOption);
    
    public void clearExtraOptions();
    
    /**
     * These are the params used when building the components. They may also be the source of the
     * form data.
     */
    public ComponentParams getComponentParams();
    
    public FormDataHolder getFormDataHolder();

}
