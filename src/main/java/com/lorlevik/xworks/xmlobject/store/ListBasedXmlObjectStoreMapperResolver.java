/*
 * Picks the store mapper for an XmlObject type by asking each configured mapper, in list order,
 * whether it supports the type. The first one that does is returned, so list order sets priority
 * when several mappers accept the same type. The identifier and object overloads both reduce to
 * the type string. afterPropertiesSet, called by Spring after injection, rejects a null or empty
 * mapper list.
 */
package com.lorlevik.xworks.xmlobject.store;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.XmlObjectIdentifier;

import java.util.List;

import org.springframework.beans.factory.InitializingBean;

public class ListBasedXmlObjectStoreMapperResolver<T extends XmlObject> implements XmlObjectStoreMapperResolver<T>, XmlObjectStoreManagerAware, InitializingBean{

	private XmlObjectStoreManager storeManager;
	
	private List<XmlObjectStoreMapper<T>> mappers;

	public void setXmlObjectStoreManager(XmlObjectStoreManager storeManager) {
		this.storeManager = storeManager;
	}
	
	public void setMappers(List<XmlObjectStoreMapper<T>> mappers) {
		this.mappers = mappers;		
	}

	public void afterPropertiesSet() throws Exception {
		if(this.mappers == null || this.mappers.isEmpty()) {
			throw new ConfigurationException("List of XmlObjectStoreMapper is null or empty!");
		}
		if(storeManager == null) {
		}		
	}

	@Override
	public  XmlObjectStoreMapper<T> resolve(String xmlObjectType) {
		for(XmlObjectStoreMapper<T> mapper: mappers) {
			if(mapper.isSupported(xmlObjectType)) {
				return mapper;
			}
		}		
		// When no mapper matches, an XmlObjectStoreMapperNotFound naming the type is thrown rather
		// than returning null.
		throw new XmlObjectStoreMapperNotFound("Cannot find a " + XmlObjectStoreMapper.class.getSimpleName() + " for type:" + xmlObjectType);
	}

	@Override
	public XmlObjectStoreMapper<T> resolve(XmlObjectIdentifier xmlOid) {
		return resolve(xmlOid.getType());
	}

	@Override
	public XmlObjectStoreMapper<T> resolve(XmlObject xmlObject) {
		// The object must have an identifier, since the type is read from it.
		return resolve(xmlObject.getIdentifier().getType());
	}
	
	

}
