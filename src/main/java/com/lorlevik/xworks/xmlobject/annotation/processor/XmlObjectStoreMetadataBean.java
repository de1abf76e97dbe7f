/*
 * Holds the store mapping for one XmlObject class: database type, table, XML column, per-attribute
 * column metadata and link marker attributes. It is filled through its setters and add methods and
 * then read through the XmlObjectStoreMetadata getters. Column and link entries are each kept
 * twice, in a LinkedHashMap keyed by attribute name for lookups and in a List in add order for the
 * unmodifiable views. A lookup by an unknown name throws ConfigurationException instead of
 * returning null. The type and id column getters work only once entries were added under
 * "identifier.type" and "identifier.id".
 */
package com.lorlevik.xworks.xmlobject.annotation.processor;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.store.DatabaseType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class XmlObjectStoreMetadataBean implements XmlObjectStoreMetadata {
   
	private static final long serialVersionUID = 6081096228813018708L;
	/**
	 * Only stored and returned; getColumnMetadata and the link lookup search this bean's own
	 * collections and do not fall back to the parent.
	 */
	private XmlObjectStoreMetadata parentMetadata;
	private Class<? extends XmlObject> xmlObjectClass;
	private DatabaseType databaseType;
	private String table;
    private String xmlColumn;
    /**
     * Adding the same attribute name twice replaces the map entry, while the list below keeps both
     * entries, so getColumns can then hold more entries than this map.
     */
    private Map<String, XmlObjectColumnMetadata> columnsMetadataMap = new LinkedHashMap<String, XmlObjectColumnMetadata>();
    private Map<String, XmlObjectLinkMarkerAttribute> linkerMarkerAttributeMap = new LinkedHashMap<String, XmlObjectLinkMarkerAttribute>();
    private List<XmlObjectColumnMetadata> columnsMetadataList = new ArrayList<XmlObjectColumnMetadata>();
    private List<XmlObjectLinkMarkerAttribute> linkerMarkerAttributeList = new ArrayList<XmlObjectLinkMarkerAttribute>();

    public XmlObjectStoreMetadataBean(){ 	
    }
    public void setDatabaseType(DatabaseType databaseType) {
		this.databaseType = databaseType;
	}

	public void setTable(String table) {
		this.table = table;
	}

	public void setXmlColumn(String xmlColumn) {
		this.xmlColumn = xmlColumn;
	}

	public void setParentMetadata(XmlObjectStoreMetadata parentMetadata) {
		this.parentMetadata = parentMetadata;
	}

	public void setXmlObjectClass(Class<? extends XmlObject> xmlObjectClass) {
		this.xmlObjectClass = xmlObjectClass;
	}

	public void addColumnMetadata(String attributeName,
			XmlObjectColumnMetadata columnMetadata) {
		// Both nulls are rejected before either collection is touched, so the map and the list are
		// always updated together and the map never holds a null key or value.
		if(attributeName == null || columnMetadata == null){
			throw new NullPointerException("attributeName or XmlObjectColumnMetadata cannot be null!");
		}
		columnsMetadataMap.put(attributeName, columnMetadata);
		columnsMetadataList.add(columnMetadata);
	}
	
	public void addXmlObjectLinkMarkerAttribute(String attributeName, XmlObjectLinkMarkerAttribute linkMarkerAttribute){
		if(attributeName == null || linkMarkerAttribute == null){
			throw new NullPointerException("attributeName or XmlObjectLinkMarkerAttribute cannot be null!");
		}
		linkerMarkerAttributeMap.put(attributeName, linkMarkerAttribute);
		linkerMarkerAttributeList.add(linkMarkerAttribute);
	}

	public DatabaseType getDatabaseType() {
		return databaseType;
	}

	public String getTable() {
		return table;
	}

	public String getXmlColumn() {
		return xmlColumn;
	}

	public String getTypeColumn() {
		// Reads the entry registered under the fixed key "identifier.type"; if none was added,
		// getColumnMetadata throws ConfigurationException.
		return getColumnMetadata("identifier.type").getColumnName();
	}

	public String getIdColumn() {
		return getColumnMetadata("identifier.id").getColumnName();
	}

	@Override
	public String getColumnName(String attributeName) {
		return getColumnMetadata(attributeName).getColumnName();
	}

	@Override
	public Class<?> getJavaType(String attributeName) {
		return getColumnMetadata(attributeName).getJavaType();
	}

	@Override
	public int getSqlType(String attributeName) {
		return getColumnMetadata(attributeName).getSqlType();
	}

	@Override
	public Class<? extends XmlObject> getXmlObjectClass() {
		return xmlObjectClass;
	}

	public XmlObjectColumnMetadata getColumnMetadata(String attributeName) {
		// A null attributeName finds nothing, because the add methods reject null keys, so it also
		// ends in the exception below.
		XmlObjectColumnMetadata column = columnsMetadataMap.get(attributeName);
		if(column == null){
			throw new ConfigurationException("Cannot get XmlObjectColumnMetadata by attribute name " + attributeName);
		}
		return column;
	}

	public List<XmlObjectColumnMetadata> getColumns() {
		// The unmodifiable list is a view over the live list, so columns added later still show up
		// in it, in add order.
		return Collections.unmodifiableList(columnsMetadataList);
	}
	
    public XmlObjectStoreMetadata getParentMetadata(){
    	return parentMetadata;
    }

	@Override
	public List<XmlObjectLinkMarkerAttribute> getXmlObjectLinkMarkerAttributes() {
		return Collections.unmodifiableList(linkerMarkerAttributeList);
	}

	@Override
	public XmlObjectLinkMarkerAttribute getXmlObjectLinkMarkerAttribute(
			String childRole) {
		// This is a linear scan over the map values in insertion order, so the first attribute
		// whose child role equals the argument wins. A null childRole never matches and ends in
		// the exception.
		for(XmlObjectLinkMarkerAttribute attribute : linkerMarkerAttributeMap.values()){
			if(attribute.getChildRole().equals(childRole)){
				return attribute;
			}
		}
		throw new ConfigurationException("Cannot get XmlObjectLinkMarkerAttribute by child role" + childRole);
	}

	@Override
	public String toString() {
		return "XmlObjectStoreMetadataBean [parentMetadata=" + parentMetadata
				+ ", xmlObjectClass=" + xmlObjectClass + ", table=" + table
				+ ", xmlColumn=" + xmlColumn + ", columnsMetadataMap="
				+ columnsMetadataMap + ", linkerMarkerAttributeMap="
				+ linkerMarkerAttributeMap + ", columnsMetadataList="
				+ columnsMetadataList + ", linkerMarkerAttributeList="
				+ linkerMarkerAttributeList + "]";
	}
}
