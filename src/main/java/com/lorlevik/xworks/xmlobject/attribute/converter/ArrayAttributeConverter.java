/*
 * Converts arrays element by element, handing each element to the inherited converter list chosen
 * by the component type. fromString builds one StringValues per non-empty entry of getValues,
 * carries value2 to value5 across, and drops elements that convert to null. toString skips null
 * elements and elements whose text is empty. Either direction can therefore return fewer elements
 * than it was given.
 */
package com.lorlevik.xworks.xmlobject.attribute.converter;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.xmlobject.attribute.StringValues;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class ArrayAttributeConverter extends CompositeAttributeConverter {
	/**
	 * An array type is supported only if some configured converter handles its component type;
	 * non-array types are rejected.
	 */
	@Override
	public boolean isSupported(Class type) {
		if(type.isArray()) {
			Class attributeType = type.getComponentType();
			return super.isSupported(attributeType);
		}
		return false;
	}
	
	@Override
	public Object fromString (StringValues stringValues, Class toType) {
		if(!toType.isArray()) {
			throw new ConfigurationException("Only array object is supported by " + ArrayAttributeConverter.class.getName());
		}
		
		Class attributeType = toType.getComponentType();
		List<String> valueList = stringValues.getValues();
		// A missing or empty value list gives an empty array of the component type, not null.
		if(valueList == null || valueList.isEmpty()) {
			return Array.newInstance(attributeType, 0);
		}
		List<Object> resultList = new ArrayList<Object>();
		for(String v : valueList) {
			if(StringUtils.isNotEmpty(v)) {
				StringValues stringValue = new StringValues(v,v);
				stringValue.setValue2(stringValues.getValue2());
				stringValue.setValue3(stringValues.getValue3());
				stringValue.setValue4(stringValues.getValue4());
				stringValue.setValue5(stringValues.getValue5());
				stringValues.mergeValues();
				Object convertedValue = super.fromString(stringValue, attributeType);
				if(convertedValue != null) {
					resultList.add(convertedValue);
				}
			}
		}
		
		// Array.newInstance and Array.set also work for primitive component types, unboxing each
		// converted wrapper value.
		Object resultArray = Array.newInstance(attributeType, resultList.size());
		 for (int i = 0; i < resultList.size(); i++) {
			 Array.set(resultArray, i, resultList.get(i));
		 }
		 return resultArray;
	}
	
	@Override
	public StringValues toString(Object objArray)  {
		if(objArray == null) {
			return new StringValues();
		}
		
		Class type = objArray.getClass();
		if(!type.isArray()) {
			throw new ConfigurationException("Only array object is supported by " + ArrayAttributeConverter.class.getName());
		}
		
		Class attributeType = type.getComponentType();
		List<String> stringValueList= new ArrayList<String>();
		for(int i = 0 ; i < Array.getLength(objArray); i++) {
			Object o = Array.get(objArray, i);
			if(o != null) {
				StringValues stringValue = super.toString(o);
				if(StringUtils.isNotEmpty(stringValue.getValue())) {
					stringValueList.add(stringValue.getValue());
				}
			}
		}
		
		StringValues result = new StringValues();
		if(stringValueList.isEmpty()) {
			return result;
		}
		// The first element also fills value and value1, and every element, including the first,
		// is appended to the list returned by getValues.
		result.setValue(stringValueList.get(0));
		result.setValue1(stringValueList.get(0));
		List<String> valueList = result.getValues();
		for(String s : stringValueList) {
			valueList.add(s);
		}

		return result;
	}
}
