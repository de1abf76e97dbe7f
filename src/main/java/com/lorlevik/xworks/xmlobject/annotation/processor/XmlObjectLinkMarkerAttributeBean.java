/*
 * Mutable holder for one link field. The constructor fixes only the name and Field; the marker,
 * link class, roles and type are filled in afterwards through package-private setters, so only
 * code in this package can populate them. Each getter returns whatever was last set, or null until
 * then.
 */
package com.lorlevik.xworks.xmlobject.annotation.processor;

import com.lorlevik.xworks.xmlobject.XmlObjectLink;
import com.lorlevik.xworks.xmlobject.annotation.XmlObjectLinkMarker;

import java.lang.reflect.Field;

class XmlObjectLinkMarkerAttributeBean extends ClassAttributeInfoBean implements XmlObjectLinkMarkerAttribute {
	
	private XmlObjectLinkMarker xmlObjectLinkMarker;
	private Class<? extends XmlObjectLink> linkClass;
	private String parentRole;
	private String childRole;
	/**
	 * Backs getAttributeType and setAttributeType, despite its different name.
	 */
	private AttributeType childFieldType;

	/**
	 * Leaves every link-specific value null until the matching setter runs.
	 */
	XmlObjectLinkMarkerAttributeBean(String attributeName, Field attributeField){
		super(attributeName, attributeField);
	}
	
	void setXmlObjectLinkMarker(XmlObjectLinkMarker xmlObjectLinkMarker) {
		this.xmlObjectLinkMarker = xmlObjectLinkMarker;
	}


	void setXmlObjectLinkClass(Class<? extends XmlObjectLink> linkClass) {
		this.linkClass = linkClass;
	}


	void setParentRole(String parentRole) {
		this.parentRole = parentRole;
	}


	void setChildRole(String childRole) {
		this.childRole = childRole;
	}


	void setAttributeType(AttributeType childFieldType) {
		this.childFieldType = childFieldType;
	}


	@Override
	public Class<? extends XmlObjectLink> getXmlObjectLinkClass() {
		return this.linkClass;
	}

	@Override
	public String getParentRole() {
		return this.parentRole;
	}

	@Override
	public String getChildRole() {
		return this.childRole;
	}
	
	@Override
	public AttributeType getAttributeType() {
		return this.childFieldType;
	}
	
	@Override
	public String toString(){
		// Prints only the link-specific values. The attribute name and Field held by the
		// superclass are left out.
		return "XmlObjectLinkMarkerAttributeBean [xmlObjectLinkMarker=" + xmlObjectLinkMarker + ", linkClass=" + linkClass + ", parentRole=" + parentRole + ", childRole=" + childRole + ", childFieldType=" + childFieldType
				+ "]";
	}

	@Override
	public XmlObjectLinkMarker getXmlObjectLinkMarker() {
		return this.xmlObjectLinkMarker;
	}

}
