package com.lorlevik.xworks.xmlobject.store;

/**
 * A marker interface that indicates that the implementing interface or class
 * is an XmlObjectStore component.
 */
public interface XmlObjectDataStoreComponent {

}
