/*
 * Storage mapping of one XmlObject class: its database type, table, the type, id and XML columns,
 * per-attribute column metadata, and link attributes.
 */
package com.lorlevik.xworks.xmlobject.annotation.processor;

import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.store.DatabaseType;

import java.io.Serializable;
import java.util.List;

public interface XmlObjectStoreMetadata extends Serializable {
	
	public DatabaseType getDatabaseType();
	
	public Class<? extends XmlObject> getXmlObjectClass();
	
	public String getTable();
	
	public String getTypeColumn();
	
	public String getIdColumn();
	
	public String getXmlColumn();
	
	public List<XmlObjectColumnMetadata> getColumns();
	
	/**
	 * Every per-attribute lookup below is keyed by the attribute name, not the column name.
	 */
	public XmlObjectColumnMetadata getColumnMetadata(String attributeName);
	
	public String getColumnName(String attributeName);
	
	public int getSqlType(String attributeName);
	
	public Class<?> getJavaType(String attributeName);
	
	public List<XmlObjectLinkMarkerAttribute> getXmlObjectLinkMarkerAttributes();
	
	public XmlObjectLinkMarkerAttribute getXmlObjectLinkMarkerAttribute(String attributeName);

}
