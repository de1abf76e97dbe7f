/*
 * Wraps fixed SQL text that is returned unchanged as a condition. It supplies no parameters, so
 * any ? in that text gets no value from this filter.
 */
package com.lorlevik.xworks.xmlobject.search;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectStoreMetadata;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ConstantFilter implements FilterExpression {
	
	private static final long serialVersionUID = 1875614130323217102L;
	
	private String experssion;
	
	public ConstantFilter(String experssion) {
		// Blank text is refused, so this filter always adds a condition when placed inside a
		// composite.
		if (StringUtils.isBlank(experssion)) {
			throw new ConfigurationException("Expression cannot be null or blank string!");
		}
		
		this.experssion = experssion;
	}

	@Override
	public String getExpression(XmlObjectStoreMetadata storeInfo) {
		return experssion;
	}

	@Override
	public List<Object> getParameters(XmlObjectStoreMetadata storeInfo) {
		return new ArrayList<Object>(0);
	}

}
