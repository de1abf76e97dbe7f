/*
 * Defines how the children in an XmlObject's link-marker fields are detached and restored, plus a
 * holder that keeps one field's value in between. A holder is made for one field and target.
 * referChilds copies the field's current value into a slot chosen by its runtime type. hasChilds,
 * getChilds and returnChilds use the slot chosen by the field's declared AttributeType instead.
 * The two types must agree: a List value in a field declared SET is stored in childList, but
 * hasChilds looks at childSet and reports false.
 */
package com.lorlevik.xworks.xmlobject.store;

import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectLinkMarkerAttribute;
import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectLinkMarkerAttribute.AttributeType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface XmlObjectLinkMarkerProcessor {
	
	/**
	 * Returns holders for the fields that had children, and leaves those fields null on the
	 * object.
	 */
	public List<XmlObjectLinkAttributeHolder> setLinkAttributeValueToNull(XmlObject xmlObject);
	
	/**
	 * Expects the list returned by setLinkAttributeValueToNull for the same object.
	 */
	public void returnValueToLinkAttribute(XmlObject xmlObject, List<XmlObjectLinkAttributeHolder> childFields);
	
	public class XmlObjectLinkAttributeHolder {
		
		private XmlObjectLinkMarkerAttribute xmlObjectLinkMarkerAttribute;
		
		private XmlObject target;
	
		/**
		 * For a list, set, map or single object, referChilds fills only the matching slot; the
		 * others stay null.
		 */
		private Set<XmlObject> childSet;
		
		private List<XmlObject> childList;
	
		private Map<Serializable, XmlObject> childMap;
		
		private XmlObject childXmlObject;
		
		public XmlObjectLinkAttributeHolder(XmlObjectLinkMarkerAttribute xmlObjectLinkMarkerAttribute, XmlObject target) {
			this.xmlObjectLinkMarkerAttribute = xmlObjectLinkMarkerAttribute;
			this.target = target;
		}
		
		public XmlObjectLinkMarkerAttribute getXmlObjectLinkMarkerAttribute() {
			return xmlObjectLinkMarkerAttribute;
		}
		
		public AttributeType getAttributeType() {
			return xmlObjectLinkMarkerAttribute.getAttributeType();
		}
		
		public String getParentRole() {
			return xmlObjectLinkMarkerAttribute.getParentRole();
		}
		
		public String getChildRole() {
			return xmlObjectLinkMarkerAttribute.getChildRole();
		}
		
		public XmlObject getTarget() {
			return target;
		}
		
		public Set<XmlObject> getChildSet() {
			return childSet;
		}
		public List<XmlObject> getChildList() {
			return childList;
		}
		public Map<Serializable, XmlObject> getChildMap() {
			return childMap;
		}
		public XmlObject getChildXmlObject() {
			return childXmlObject;
		}
		
		/**
		 * Set the saved child value to the linked attribute
		 * @param ownerXmlObject
		 */
		public void returnChilds(XmlObject ownerXmlObject) {
			// Writes back the slot chosen by the declared type. If that slot was never filled,
			// null is written into the field.
			if(xmlObjectLinkMarkerAttribute.getAttributeType() == AttributeType.LIST) {
				xmlObjectLinkMarkerAttribute.setFieldValue(ownerXmlObject, childList);
			}
			if(xmlObjectLinkMarkerAttribute.getAttributeType() == AttributeType.SET) {
				xmlObjectLinkMarkerAttribute.setFieldValue(ownerXmlObject, childSet);
			}
			if(xmlObjectLinkMarkerAttribute.getAttributeType() == AttributeType.MAP) {
				xmlObjectLinkMarkerAttribute.setFieldValue(ownerXmlObject, childMap);
			}
			if(xmlObjectLinkMarkerAttribute.getAttributeType() == AttributeType.XML_OBJECT) {
				xmlObjectLinkMarkerAttribute.setFieldValue(ownerXmlObject, childXmlObject);
			}
		}
		
		public boolean hasChilds() {
			if(xmlObjectLinkMarkerAttribute.getAttributeType() == AttributeType.LIST) {
				// For example, a null or empty list gives false, and a list of two objects gives
				// true.
				return childList == null || childList.isEmpty() ? false : true;
			}
			if(xmlObjectLinkMarkerAttribute.getAttributeType() == AttributeType.SET) {
				return childSet == null || childSet.isEmpty() ? false : true;
			}
			if(xmlObjectLinkMarkerAttribute.getAttributeType() == AttributeType.MAP) {
				return childMap == null || childMap.isEmpty() ? false : true;
			}
			if(xmlObjectLinkMarkerAttribute.getAttributeType() == AttributeType.XML_OBJECT) {
				return childXmlObject == null?false:true;
			}
			// Any other AttributeType counts as having no children.
			return false;
		}
		
		@SuppressWarnings("unchecked")
		public void referChilds(XmlObject ownerXmlObject) {
			// A null field value matches no check below and leaves every slot unchanged. Slots are
			// only assigned here, never cleared.
			Object childField = xmlObjectLinkMarkerAttribute.getFieldValue(ownerXmlObject);
			if(childField instanceof List) {
				this.childList = (List<XmlObject>)childField;
			}
			if(childField instanceof Set) {
				this.childSet = (Set<XmlObject>)childField;
			}
			if(childField instanceof Map) {
				this.childMap = (Map<Serializable, XmlObject>)childField;
			}
			if(childField instanceof XmlObject) {
				this.childXmlObject = (XmlObject)childField;
			}
		}
		
		public Collection<XmlObject> getChilds() {
			if(xmlObjectLinkMarkerAttribute.getAttributeType() == AttributeType.LIST) {
				return this.childList;
			}
			if(xmlObjectLinkMarkerAttribute.getAttributeType() == AttributeType.SET) {
				return this.childSet;
			}
			if(xmlObjectLinkMarkerAttribute.getAttributeType() == AttributeType.MAP) {
				// Returns the map's values view without its keys. childMap must already be filled,
				// or a NullPointerException is thrown.
				return this.childMap.values();
			}
			if(xmlObjectLinkMarkerAttribute.getAttributeType() == AttributeType.XML_OBJECT) {
				// Wraps the single child in a new one-element list. If childXmlObject is null, the
				// list holds one null element.
				List<XmlObject> child = new ArrayList<XmlObject>(1);
				child.add(this.childXmlObject);
				return child;
			}
			// Other attribute types give null, not an empty collection.
			return null;
		}
		
	}

}
