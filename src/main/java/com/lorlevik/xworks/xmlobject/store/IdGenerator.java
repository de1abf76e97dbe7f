/*
 * Source of numeric ids; failures surface as XmlObjectStoreException.
 */
package com.lorlevik.xworks.xmlobject.store;

public interface IdGenerator {
	long generateId() throws XmlObjectStoreException;
}
