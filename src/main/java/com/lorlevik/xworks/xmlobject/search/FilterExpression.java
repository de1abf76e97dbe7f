/*
 * Common contract for every filter: SQL text with ? placeholders, and the values for those
 * placeholders in the same order. Both methods are given the store metadata.
 */
package com.lorlevik.xworks.xmlobject.search;

import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectStoreMetadata;

import java.io.Serializable;
import java.util.List;

public interface FilterExpression extends Serializable{

	public String getExpression(XmlObjectStoreMetadata storeInfo);
	
	public List<Object> getParameters(XmlObjectStoreMetadata storeInfo);
}
