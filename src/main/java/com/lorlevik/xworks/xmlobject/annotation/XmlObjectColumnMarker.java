package com.lorlevik.xworks.xmlobject.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface XmlObjectColumnMarker
{
	/**
	 * Name of the attribute mapped to the column
	 * 
	 * @return attribute name
	 */
	String attribute();

	/**
	 * Column name in db table
	 * 
	 * @return column name
	 */
	String columnName();

	/**
	 * SQL type of the column
	 * 
	 * @return SQL type
	 */
	int sqlType();

	/**
	 * JavaType of the {@link XmlObjectColumnMarker#attribute}
	 * 
	 * @return Java type
	 */
	Class<?> javaType();
}
