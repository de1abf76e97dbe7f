/*
 * A store mapper for XmlObjectLink types that adds role-based operations. Each operation takes
 * either an XmlObject or an XmlObjectIdentifier, plus a role string, and returns a list of links.
 * The exception is one linkedBy overload, which takes the object alone with no role. Every
 * operation may throw the checked XmlObjectStoreException.
 */
package com.lorlevik.xworks.xmlobject.store;

import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.XmlObjectIdentifier;
import com.lorlevik.xworks.xmlobject.XmlObjectLink;

import java.util.List;

public interface XmlObjectLinkStoreMapper<T extends XmlObjectLink> extends XmlObjectStoreMapper<T> {
	
	public List<T> expand(XmlObject xmlObject, String role) throws XmlObjectStoreException;
	
	public List<T> expand(XmlObjectIdentifier xmlOid, String role) throws XmlObjectStoreException;
	
	public List<T> linkedBy(XmlObject xmlObject) throws XmlObjectStoreException;
	
	public List<T> linkedBy(XmlObject xmlObject, String role) throws XmlObjectStoreException;
	
	public List<T> linkedBy(XmlObjectIdentifier xmlOid, String role) throws XmlObjectStoreException;
	
	public List<T> removeChilds(XmlObject xmlObject, String role) throws XmlObjectStoreException;
	
	public List<T> removeChilds(XmlObjectIdentifier xmlOid, String role) throws XmlObjectStoreException;

}
