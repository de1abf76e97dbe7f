/*
 * Dispatches conversion to the first registered converter whose isSupported accepts the type, so
 * registration order decides overlaps. fromString matches on the requested target type, toString
 * on the object's runtime class. A null object converts to an empty StringValues. When no
 * converter matches, both methods throw ConfigurationException.
 */
package com.lorlevik.xworks.xmlobject.attribute.converter;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.xmlobject.attribute.AttributeConverter;
import com.lorlevik.xworks.xmlobject.attribute.StringValues;

import java.util.LinkedList;
import java.util.List;

public class CompositeAttributeConverter implements AttributeConverter {
	protected List<AttributeConverter> converters = new LinkedList<AttributeConverter>();
	
	/**
	 * Appends rather than replaces, so a second call keeps the earlier converters ahead in the
	 * dispatch order.
	 */
	public void setConverters(List<AttributeConverter> converters) {
		this.converters.addAll(converters);
	}
	
	@Override
	public Object fromString(StringValues stringValues, Class toType) {
		for(AttributeConverter converter : converters) {
			if(converter.isSupported(toType)) {
				return converter.fromString(stringValues, toType);
			}
		}
		throw new ConfigurationException("Cannot found a converter for " + toType + " and " + stringValues);
	}

	@Override
	public StringValues toString(Object obj) {
		if(obj == null) {
			return new StringValues();
		}
		
		for(AttributeConverter converter : converters) {
			if(converter.isSupported(obj.getClass())) {
				return converter.toString(obj);
			}
		}
		throw new ConfigurationException("Cannot found a converter for " + obj);
	}

	/**
	 * True when any registered converter accepts the type; an empty list supports nothing.
	 */
	@Override
	public boolean isSupported(Class attributeType) {
		for(AttributeConverter converter : converters) {
			if(converter.isSupported(attributeType)) {
				return true;
			}
		}
		return false;
	}
}
