/*
 * Package-private implementation of XmlObjectWebAnnotationInfo, filled through package-private
 * setters and then read through the interface. The map setters keep the caller's map itself, so
 * later changes to that map show through every getter. Collection and name-set getters wrap the
 * live values or keys in unmodifiable views. The getters by name throw IllegalArgumentException
 * naming the class when a key is missing, and the has-methods let callers check first.
 */
package com.lorlevik.xworks.xmlobject.annotation.processor;

import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.annotation.AttributePanelLayoutSet;
import com.lorlevik.xworks.xmlobject.annotation.FlexAttributeDefinition;
import com.lorlevik.xworks.xmlobject.annotation.WebFormLayout;
import com.lorlevik.xworks.xmlobject.annotation.XmlObjectMarker;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

class XmlObjectWebAnnotationInfoBean implements XmlObjectWebAnnotationInfo {

    /**
     * Each error message in the lookups calls getName on this field, so it must be set before a
     * failed lookup, or that lookup throws NullPointerException instead.
     */
    private Class<? extends XmlObject> xmlObjectClass;
    private XmlObjectMarker           xmlObjectMarker;
    /**
     * Every map field starts null, so its setter must run before any has, get or collection call
     * on it, or that call throws NullPointerException.
     */
    private Map<String, WebFormLayout>       layouts;
    private Map<String, WebFormAttributeAnnotationInfo> webFormAttributes;
    private Map<String, UseWindchillAttributeDefinitionAnnotationInfo> useWindchillAttributeDefinitions;
    private Map<String, ClassAttributeInfo>  allAttributes;
    /**
     * The empty default lets getFlexAttributeDefinitions return a usable array when no setter was
     * called; the getter hands out this same array, not a copy.
     */
    private FlexAttributeDefinition[] flexAttributeDefinitions = new FlexAttributeDefinition[0];
    private AttributePanelLayoutSet attributePanelLayoutSet;
    
    void setAllAttributes(Map<String, ClassAttributeInfo> allAttributes) {
    	this.allAttributes = allAttributes;
	}


	void setLayouts(Map<String, WebFormLayout> layouts) {
		this.layouts = layouts;
	}


	void setWebFormAttributes(Map<String, WebFormAttributeAnnotationInfo> webFormAttributes) {
		this.webFormAttributes = webFormAttributes;
	}

    void setUseWindchillAttributeDefinitions(Map<String, UseWindchillAttributeDefinitionAnnotationInfo> useWindchillAttributeDefinitions) {
        this.useWindchillAttributeDefinitions = useWindchillAttributeDefinitions;
    }


	void setXmlObjectClass(Class<? extends XmlObject> xmlObjectClass) {
        this.xmlObjectClass = xmlObjectClass;
    }

    void setXmlObjectMarker(XmlObjectMarker xmlObjectMarker) {
        this.xmlObjectMarker = xmlObjectMarker;
    }

    void setAttributePanelLayoutSet(AttributePanelLayoutSet attributePanelLayoutSet){
    	this.attributePanelLayoutSet = attributePanelLayoutSet;
    }
    @Override
    public Class<? extends XmlObject> getXmlObjectClass() {
        return xmlObjectClass;
    }

    @Override
    public XmlObjectMarker getXmlObjectMarker() {
        return xmlObjectMarker;
    }

    @Override
    public FlexAttributeDefinition[] getFlexAttributeDefinitions() {
        return flexAttributeDefinitions;
    }

    void setFlexAttributeDefinitions(FlexAttributeDefinition[] flexAttributeDefinitions) {
        this.flexAttributeDefinitions = flexAttributeDefinitions;
    }

    @Override
    public boolean hasClassAttribute(String fieldName){
		// This is a plain key check, so it is true for every name the builder put into the map,
		// including one mapped to a null value.
		return allAttributes.containsKey(fieldName);
    }

	@Override
	public ClassAttributeInfo getClassAttributeInfo(String fieldName) {
		// A missing name and a name mapped to null are treated alike: both end in the exception.
		ClassAttributeInfo field = allAttributes.get(fieldName);
		if (field == null) {
            throw new IllegalArgumentException("No ClassAttributeInfo found by fieldName:"+fieldName+" in class " + xmlObjectClass.getName());
        }
		return field;
	}

	@Override
	public Collection<ClassAttributeInfo> getClassAttributeInfos() {
		// The unmodifiable collection is a live view over the values of the stored map.
		return Collections.unmodifiableCollection(allAttributes.values());
	}
	
	@Override
	public WebFormLayout getWebFormLayout(String layoutId) {
		WebFormLayout layout = layouts.get(layoutId);
        if (layout == null) {
        	throw new IllegalArgumentException("No WebFormLayout found by id:"+layoutId+" in class " + xmlObjectClass.getName());
        }
		return layout;
	}

	@Override
	public WebFormAttributeAnnotationInfo getWebFormAttributeAnnotationInfo(
			String fieldName) {
		WebFormAttributeAnnotationInfo field = webFormAttributes.get(fieldName);
        if (field == null) {
            throw new IllegalArgumentException("No WebFormAttribute annotation found by fieldName:"+fieldName+" in class " + xmlObjectClass.getName());
        }
		return field;
	}

	@Override
	public Collection<WebFormAttributeAnnotationInfo> getWebFormAttributeAnnotationInfos() {
		return Collections.unmodifiableCollection(webFormAttributes.values());
	}

    @Override
    public Set<String> getWebFormAttributeNames() {
	    // Mirrors the key set of the web-form map, so it has exactly the names for which
	    // getWebFormAttributeAnnotationInfo returns instead of throwing.
	    return Collections.unmodifiableSet(webFormAttributes.keySet());
    }
    
    @Override
    public boolean hasWebFormAttribute(String name) {
        return webFormAttributes.containsKey(name);
    }

    @Override
    public Set<String> getUseWindchillAttributeDefinitionNames() {
	    return Collections.unmodifiableSet(useWindchillAttributeDefinitions.keySet());
    }
    

    @Override
    public boolean hasUseWindchillAttributeDefinition(String fieldName) {
        return useWindchillAttributeDefinitions.containsKey(fieldName);
    }

	public UseWindchillAttributeDefinitionAnnotationInfo getUseWindchillAttributeDefinitionAnnoationInfo(String fieldName) {
	    // Works like the other lookups by name: a missing name throws IllegalArgumentException
	    // naming the class, and hasUseWindchillAttributeDefinition gives the check without the
	    // exception.
	    UseWindchillAttributeDefinitionAnnotationInfo info = useWindchillAttributeDefinitions.get(fieldName);
        if (info == null) {
            throw new IllegalArgumentException("No UseWindchillAttributeDefinition annotation found by fieldName:"+fieldName+" in class " + xmlObjectClass.getName());
        }
        return info;
    }

    @Override
    public Collection<UseWindchillAttributeDefinitionAnnotationInfo> getUseWindchillAttributeDefinitionAnnoationInfos() {
        return Collections.unmodifiableCollection(useWindchillAttributeDefinitions.values());
    }


	@Override
	public AttributePanelLayoutSet getAttributePanelLayoutSet() {
		return attributePanelLayoutSet;
	}
    
	@Override
	public String toString() {
		return "XmlObjectWebAnnotationInfoBean [xmlObjectClass="
				+ xmlObjectClass + ", xmlObjectMarker=" + xmlObjectMarker
				+ ", layouts=" + layouts + ", webFormAttributes="
				+ webFormAttributes + ", allAttributes=" + allAttributes + "]";
	}

	
}
