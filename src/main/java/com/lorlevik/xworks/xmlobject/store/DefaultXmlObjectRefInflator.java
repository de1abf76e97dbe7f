/*
 * Turns an XmlObjectRef into its XmlObject by loading it, with all children, through an
 * XmlObjectStoreManager. A null ref, or a type the manager does not support, is rejected before
 * any load. A checked XmlObjectStoreException from the load is rethrown inside an unchecked
 * XWorksRuntimeException whose message names the ref.
 */
package com.lorlevik.xworks.xmlobject.store;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.XWorksRuntimeException;
import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.XmlObjectRef;
import com.lorlevik.xworks.xmlobject.XmlObjectRefInflator;

import org.apache.log4j.Logger;

public class DefaultXmlObjectRefInflator implements XmlObjectRefInflator {

	private static final Logger logger = Logger
			.getLogger(DefaultXmlObjectRefInflator.class);

	/**
	 * Marked transient, so it is left out of the object's serialized form.
	 */
	private transient XmlObjectStoreManager xmlObjectStoreManager;

	public DefaultXmlObjectRefInflator(XmlObjectStoreManager xmlObjectStoreManager) {
		this.xmlObjectStoreManager = xmlObjectStoreManager;
	}

	@Override
	public XmlObject inflate(XmlObjectRef xmlRef) {
		if (xmlRef == null) {
			throw new NullPointerException("XmlObjectRef cannot be null!");
		}
		if(!xmlObjectStoreManager.isSupported(xmlRef.getType())) {
			throw new ConfigurationException("Unsupported XmlObject type:" + xmlRef);
		}
		try {
			// ALL_CHILDS loads the full object graph, not just the root.
			return xmlObjectStoreManager.load(xmlRef,
					StoreOptions.LoadOption.ALL_CHILDS);
		} catch (XmlObjectStoreException e) {
			throw new XWorksRuntimeException("Exception when try to load " + xmlRef, e);
		} 
	}

}
