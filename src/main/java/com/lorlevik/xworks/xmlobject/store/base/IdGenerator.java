/*
 * Data store component that supplies new long identifiers and reports failure through
 * XmlObjectStoreException.
 */
package com.lorlevik.xworks.xmlobject.store.base;

import com.lorlevik.xworks.xmlobject.store.XmlObjectDataStoreComponent;
import com.lorlevik.xworks.xmlobject.store.XmlObjectStoreException;

public interface IdGenerator extends XmlObjectDataStoreComponent {

    public long generateId() throws XmlObjectStoreException;
}
