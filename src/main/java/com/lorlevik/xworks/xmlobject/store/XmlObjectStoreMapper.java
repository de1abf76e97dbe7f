/*
 * Per-type persistence contract for objects of type T. A mapper exposes the store metadata for a
 * type and reports whether it handles an object or a type name. It loads, saves and deletes single
 * objects, searches with or without ordering, and runs criteria-driven batch updates and deletes.
 * Unlike the manager's void delete by identifier, the identifier form here returns an int.
 */
package com.lorlevik.xworks.xmlobject.store;

import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.XmlObjectIdentifier;
import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectStoreMetadata;
import com.lorlevik.xworks.xmlobject.search.OrderBy;
import com.lorlevik.xworks.xmlobject.search.XmlObjectDeleteCriteria;
import com.lorlevik.xworks.xmlobject.search.XmlObjectUpdateCriteria;
import com.lorlevik.xworks.xmlobject.search.XmlSearchCriteria;

import java.util.List;

public interface XmlObjectStoreMapper<T extends XmlObject> extends XmlObjectDataStoreComponent {

    public XmlObjectStoreMetadata getStoreMetadata(Class<? extends XmlObject> xmlObjectType);

    public XmlObjectStoreMetadata getStoreMetadata(String xmlObjectType);

	/**
	 * In AbstractXmlObjectStoreMapper, this matches the object's runtime class against the
	 * configured classes, subclasses included.
	 */
	public boolean isSupported(T xmlObj);
	
	public boolean isSupported(String type);
	
	public T load(XmlObjectIdentifier oid) throws XmlObjectStoreException;

	public T save(T xmlObj) throws XmlObjectStoreException;

	public T delete(T xmlObj) throws XmlObjectStoreException;
	
	public int delete(XmlObjectIdentifier oid) throws XmlObjectStoreException;

	public List<T> search(XmlSearchCriteria<T> criteria) throws XmlObjectStoreException;
	
	public List<T> search(XmlSearchCriteria<T> criteria, OrderBy orderBy) throws XmlObjectStoreException;
	
	/**
	 * Returns a count, like batchDelete, rather than the changed objects.
	 */
	public int batchUpdate(XmlObjectUpdateCriteria<T> updateCriteria) throws XmlObjectStoreException;
	
	public int batchDelete(XmlObjectDeleteCriteria<T> deleteCriteria) throws XmlObjectStoreException;
}
