package com.lorlevik.xworks.xmlobject.search;

import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectStoreMetadata;

import java.io.Serializable;

/**
 * The order-by criteria for searching.
 */
public interface OrderBy extends Serializable {	
	
	/**
	 * Get the expression for order-by criteria.
	 * @param storeInfo
	 * @return the order-by expression
	 */
	public String getExpression(XmlObjectStoreMetadata storeInfo);

}
