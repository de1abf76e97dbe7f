/*
 * Describes how one attribute maps to a named column, with its SQL and Java types.
 */
package com.lorlevik.xworks.xmlobject.annotation.processor;

import java.io.Serializable;

public interface XmlObjectColumnMetadata extends Serializable {
	
	public String getAttributeName();
	
	public String getColumnName();
	
	public int getSqlType();
	
	public Class<?> getJavaType();

}
