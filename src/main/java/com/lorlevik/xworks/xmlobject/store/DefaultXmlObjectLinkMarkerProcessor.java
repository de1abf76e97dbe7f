/*
 * Detaches the children held in an XmlObject's link-marker fields and later puts them back.
 * setLinkAttributeValueToNull gets the class's store metadata. For each link field that holds
 * children, it records the value in a holder and sets the field to null.
 * returnValueToLinkAttribute writes those recorded values back. The caller must keep the returned
 * list and pass it, with the same object, to the return method, because that list is the only
 * record of the detached children.
 */
package com.lorlevik.xworks.xmlobject.store;

import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectLinkMarkerAttribute;
import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectStoreAnnotationProcessor;
import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectStoreMetadata;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class DefaultXmlObjectLinkMarkerProcessor implements
		XmlObjectLinkMarkerProcessor {
	
	private static final Logger logger = Logger.getLogger(DefaultXmlObjectLinkMarkerProcessor.class);
	
	/**
	 * Must be set before setLinkAttributeValueToNull is called; it supplies the list of link
	 * fields for each class.
	 */
	private XmlObjectStoreAnnotationProcessor xmlObjectStoreAnnotationProcessor;
	
	public void setXmlObjectStoreAnnotationProcessor(XmlObjectStoreAnnotationProcessor xmlObjectStoreAnnotationProcessor) {
		this.xmlObjectStoreAnnotationProcessor = xmlObjectStoreAnnotationProcessor;
	}
	
	@Override
	public List<XmlObjectLinkAttributeHolder> setLinkAttributeValueToNull(XmlObject xmlObject) {
		XmlObjectStoreMetadata storeMetadata = xmlObjectStoreAnnotationProcessor.getXmlObjectStoreMetadata(
				xmlObject.getClass());
		List<XmlObjectLinkMarkerAttribute> fields = storeMetadata.getXmlObjectLinkMarkerAttributes();
		List<XmlObjectLinkAttributeHolder> removeChilds = new ArrayList<XmlObjectLinkAttributeHolder>(fields.size());
		XmlObjectLinkAttributeHolder removedChild;
		for(XmlObjectLinkMarkerAttribute childsField : fields) {
			removedChild = new XmlObjectLinkAttributeHolder(childsField, xmlObject);
			removedChild.referChilds(xmlObject);
			// Only fields that hold at least one child are recorded and cleared. Null or empty
			// fields are left as they are and do not appear in the result.
			if(removedChild.hasChilds()) {
				removeChilds.add(removedChild);
				childsField.setFieldValue(xmlObject, null);
			}
		}
		return removeChilds;
	}

	@Override
	public void returnValueToLinkAttribute(XmlObject xmlObject, List<XmlObjectLinkAttributeHolder> childFields) {
		// Each holder writes back the same collection or object reference that referChilds took
		// from the field.
		for(XmlObjectLinkAttributeHolder childFiels: childFields) {
			childFiels.returnChilds(xmlObject);
		}
	}

}
