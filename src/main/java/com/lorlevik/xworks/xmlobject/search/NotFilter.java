/*
 * Negates one wrapped filter by putting its SQL inside NOT ( ... ) and passing the wrapped
 * filter's parameters through.
 */
package com.lorlevik.xworks.xmlobject.search;

import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectStoreMetadata;

import java.util.List;

public class NotFilter implements FilterExpression {

	private static final long serialVersionUID = 8032058401428552931L;
	
	private FilterExpression filter;
	
	public NotFilter(FilterExpression filter) {
		if (filter== null) {
			throw new NullPointerException("FilterExpression cannot be null!");
		}
		
		this.filter = filter;
	}
	
	@Override
	public String getExpression(XmlObjectStoreMetadata storeInfo) {
		
		// Example: a child giving "a = ?" yields "(NOT (a = ?))".
		return "(NOT (" + filter.getExpression(storeInfo) + "))";
	}

	@Override
	public List<Object> getParameters(XmlObjectStoreMetadata storeInfo) {
		// Returns the child's own list, so the parameter order matches the child's placeholders.
		return filter.getParameters(storeInfo);
	}

}
