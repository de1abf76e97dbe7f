package com.lorlevik.xworks.xmlobject.store;

import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.XmlObjectIdentifier;
import com.lorlevik.xworks.xmlobject.XmlObjectLink;
import com.lorlevik.xworks.xmlobject.XmlObjectRef;
import com.lorlevik.xworks.xmlobject.search.OrderBy;
import com.lorlevik.xworks.xmlobject.search.XmlObjectDeleteCriteria;
import com.lorlevik.xworks.xmlobject.search.XmlObjectUpdateCriteria;
import com.lorlevik.xworks.xmlobject.search.XmlSearchCriteria;

import java.util.List;

/**
 * <p>
 * Defines the base db data store manipulation interface for manage the {@link XmlObject} data life cycle.
 * </p>
 *
 */
public interface XmlObjectStoreManager {

	/**
	 * @return database type of this data store
	 * 
	 */
	public DatabaseType getDatabaseType();
	
	/**
	 * @param oid
	 * @return true if supported, otherwise false
	 * 
	 */
	public boolean isSupported(XmlObjectIdentifier oid);
	
	/**
	 * @param xmlObjectType
	 * @return true if supported, otherwise false
	 * 
	 */
	public boolean isSupported(String xmlObjectType);
	
	/**
	 * @param xmlObjectType
	 * @return true if supported, otherwise false
	 * 
	 */
	public boolean isSupported(Class<?> xmlObjectType);
	
	/**
	 * @param xmlObj
	 * @return true if this {@code xmlObj} already store, otherwise false
	 * 
	 */
	public boolean isStored(XmlObject xmlObj);

    /**
     * load an XmlObject.
     *
     * @param oid
     * @return the loaded {@code XmlObject} object
     * @throws XmlObjectStoreException
     *
     */
    public XmlObject load(XmlObjectIdentifier oid) throws XmlObjectStoreException;
    
    /**
	 * load an XmlObject.
	 * 
	 * @param xmlObjectRef
	 * @return The loaded {@code XmlObject}
     * @throws XmlObjectStoreException
	 * 
	 */
	public XmlObject load(XmlObjectRef xmlObjectRef) throws XmlObjectStoreException;
	
    /**
     * load an XmlObject according to the passed {@code LoadOption}.
     * 
     * @param xmlObjectRef
     * @param loadOption
     * @return The loaded {@code XmlObject}
     * @throws XmlObjectStoreException
	 * 
     */
    public XmlObject load(XmlObjectRef xmlObjectRef, StoreOptions.LoadOption loadOption)
            throws XmlObjectStoreException;

    /**
     * load an XmlObject according to the passed {@code LoadOption}.
     *
     * @param oid
     * @param loadOption
     * @return the loaded {@code XmlObject} object
     * @throws XmlObjectStoreException
     */
    public XmlObject load(XmlObjectIdentifier oid, StoreOptions.LoadOption loadOption)
            throws XmlObjectStoreException;

    /**
     * Save XmlObject
     * 
     * @param xmlObj
     *            xmlobject
     * @return the saved {@link XmlObject} object
     * @throws XmlObjectStoreException
     */
    public XmlObject save(XmlObject xmlObj) throws XmlObjectStoreException;

    /**
     * Save XmlObject according to the passed {@code SaveOption} param.
     * 
     * @param xmlObj
     *            xmlobject
     * @param saveOption
     * @return {@code XmlObject} object
     * @throws XmlObjectStoreException
     */
    public XmlObject save(XmlObject xmlObj, StoreOptions.SaveOption saveOption)
            throws XmlObjectStoreException;
    
    /**
     * copy an existing {@link XmlObject} to a new {@link XmlObject}.
     * 
     * @param oid
     * @param copyOption
     * @return copied {@link XmlObject}
     * @throws XmlObjectStoreException
     * 
     */
    public XmlObject copy(XmlObjectIdentifier oid, StoreOptions.CopyOption copyOption)
		    throws XmlObjectStoreException;

    /**
     * Delete XmlObject
     * 
     * @param xmlObj
     *            xmlObject
     * @return the deleted {@code xmlObj} object
     * @throws XmlObjectStoreException
     */
    public XmlObject delete(XmlObject xmlObj) throws XmlObjectStoreException;

    /**
     * Delete XmlObject
     * 
     * @param oid {@link XmlObjectIdentifier}
     * @throws XmlObjectStoreException
     */
    public void delete(XmlObjectIdentifier oid) throws XmlObjectStoreException;

    /**
     * Delete XmlObject according to the passed {@code DeleteOption}.
     * 
     * @param xmlObj
     *            xmlObject
     * @param deleteOption
     * @return the deleted {@code xmlObj} object
     * @throws XmlObjectStoreException
     */
    public XmlObject delete(XmlObject xmlObj, StoreOptions.DeleteOption deleteOption)
            throws XmlObjectStoreException;

    /**
     * Delete XmlObject according to the passed {@code DeleteOption}.
     * 
     * @param oid
     * @param deleteOption
     * @throws XmlObjectStoreException
     */
    public void delete(XmlObjectIdentifier oid, StoreOptions.DeleteOption deleteOption)
            throws XmlObjectStoreException;
    
    /**
     * Navigates the link tree from a given {@code rootXmlObject} based on a {@code conditionPath}.
     * 
     * @param rootXmlObject
     * @param conditionPath
     * @return a list of {@code XmlObject}s
     * @throws XmlObjectStoreException
     *
     */
    public List<XmlObject> navigate(XmlObject rootXmlObject, String conditionPath)
            throws XmlObjectStoreException;

    /**
     * navigates the link tree from a given {@code startXmlObjectOid} oid based on a {@code conditionPath}.
     * 
     * @param startXmlObjectOid
     *            start xml object oid for navigation
     * @param conditionPath
     * @return a list of {@code XmlObject}s
     * @throws XmlObjectStoreException
     *
     */
    public List<XmlObject> navigate(XmlObjectIdentifier startXmlObjectOid, String conditionPath)
            throws XmlObjectStoreException;

    /**
     * expand the link tree from a given {@code rootXmlObject} based on a {@code conditionPath}.
     * 
     * @param rootXmlObject
     * @param conditionPath
     * @return a list of {@link XmlObjectLink}
     * @throws XmlObjectStoreException
     * 
     */
	public List<XmlObjectLink> expand(XmlObject rootXmlObject, String conditionPath)
			throws XmlObjectStoreException;

    /**
     * expand the link tree from a given {@code startXmlObjectOid} based on a {@code conditionPath}.
     * 
     * @param startXmlObjectOid
     * @param conditionPath
     * @return a list of {@link XmlObjectLink}
     * @throws XmlObjectStoreException
     * 
     */
	public List<XmlObjectLink> expand(XmlObjectIdentifier startXmlObjectOid,
			String conditionPath) throws XmlObjectStoreException;

    /**
     * return the links by which the given XmlObject is linked.
     * 
     * @param xmlObject {@link XmlObject}
     * @return a list of {@link XmlObjectLink}
     * @throws XmlObjectStoreException
     * 
     */
	public List<XmlObjectLink> linkedBy(XmlObject xmlObject) throws XmlObjectStoreException;

    /**
     * return the links by which the given XmlObject is linked, filtered by {@code linkText}.
     * 
     * @param xmlObject {@link XmlObject}
     * @param linkText
     * @return a list of {@link XmlObjectLink}
     * @throws XmlObjectStoreException
     * 
     */
	public List<XmlObjectLink> linkedBy(XmlObject xmlObject, String linkText)
			throws XmlObjectStoreException;

    /**
     * return the links by which the given XmlObject is linked, filtered by {@code linkText}.
     * 
     * @param startXmlObjectOid
     * @param linkText
     * @return a list of {@link XmlObjectLink}
     * @throws XmlObjectStoreException
     * 
     */
	public List<XmlObjectLink> linkedBy(XmlObjectIdentifier startXmlObjectOid,
			String linkText) throws XmlObjectStoreException;

    /**
     * return the XmlObjects that use the given XmlObject.
     * 
     * @param xmlObject {@link XmlObject}
     * @return a list of {@code XmlObject}s
     * @throws XmlObjectStoreException
     * 
     */
	public List<XmlObject> usedBy(XmlObject xmlObject) throws XmlObjectStoreException;

    /**
     * return the XmlObjects that use the given XmlObject, filtered by {@code linkText}.
     * 
     * @param xmlObject {@link XmlObject}
     * @param linkText
     * @return a list of {@code XmlObject}s
     * @throws XmlObjectStoreException
     * 
     */
	public List<XmlObject> usedBy(XmlObject xmlObject, String linkText)
			throws XmlObjectStoreException;

    /**
     * return the XmlObjects that use the given XmlObject, filtered by {@code linkText}.
     * 
     * @param startXmlObjectOid
     * @param linkText
     * @return a list of {@code XmlObject}s
     * @throws XmlObjectStoreException
     * 
     */
	public List<XmlObject> usedBy(XmlObjectIdentifier startXmlObjectOid, String linkText)
			throws XmlObjectStoreException;


    /**
     * Remove the children of {@code rootXmlObject} selected by {@code linkText}.
     *
     * @return List of {@code XmlObjectLink} removed from rootXmlObject
     * @throws XmlObjectStoreException
     *
     */
	public List<XmlObjectLink> removeChilds(XmlObject rootXmlObject, String linkText)
			throws XmlObjectStoreException;

    /**
     * Remove the children of the XmlObject identified by {@code rootXmlObjectOid} selected by {@code linkText}.
     * 
     * @return List of {@code XmlObjectLink} removed from the root XmlObject
     * @throws XmlObjectStoreException
     *
     */
	public List<XmlObjectLink> removeChilds(XmlObjectIdentifier rootXmlObjectOid,
			String linkText) throws XmlObjectStoreException;

    /**
     * Search with search criteria.
     * 
     * @param criteria {@link XmlSearchCriteria} object
     * @param loadOption
     * @return list of {@code XmlObject} object that match criteria
     * 
     */
	public List<XmlObject> search(XmlSearchCriteria criteria, StoreOptions.LoadOption loadOption)
			throws XmlObjectStoreException;

    /**
     * Search with search criteria with order by support
     * 
     * @param criteria {@link XmlSearchCriteria} object
     * @param orderBy
     * @param loadOption
     * @return list of {@code XmlObject} object that match criteria
     * 
     */
	public List<XmlObject> search(XmlSearchCriteria criteria, OrderBy orderBy, 
			StoreOptions.LoadOption loadOption) throws XmlObjectStoreException;
	
	/**
	 * Batch update {@link XmlObject} with {@link XmlObjectUpdateCriteria} object
     *
     * @param updateCriteria {@link XmlObjectUpdateCriteria} object
     * @return number of updated objects
     *
	 */
	public int batchUpdate(XmlObjectUpdateCriteria updateCriteria) throws XmlObjectStoreException;
	
	/**
	 * Batch delete {@link XmlObject} with {@link XmlObjectDeleteCriteria} object.
	 *
	 * @param deleteCriteria {@link XmlObjectDeleteCriteria} object
	 * @return number of deleted objects
	 *
	 */
	public int batchDelete(XmlObjectDeleteCriteria deleteCriteria) throws XmlObjectStoreException;
}
