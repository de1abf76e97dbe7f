/*
 * Picks the store mapper for an XmlObject from its type name, its identifier or the object itself.
 */
package com.lorlevik.xworks.xmlobject.store;

import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.XmlObjectIdentifier;

public interface XmlObjectStoreMapperResolver<T extends XmlObject> {

	public XmlObjectStoreMapper<T> resolve(String xmlObjectType);
	
	public XmlObjectStoreMapper<T> resolve(XmlObjectIdentifier xmlObjectOid);

	public XmlObjectStoreMapper<T> resolve(XmlObject xmlObj);
}
