/*
 * Callback through which a component is handed the store manager it works with.
 */
package com.lorlevik.xworks.xmlobject.store;

public interface XmlObjectStoreManagerAware {
	public void setXmlObjectStoreManager(XmlObjectStoreManager manager);
}
