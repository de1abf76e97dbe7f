package com.lorlevik.xworks.xmlobject.search;

import com.lorlevik.xworks.xmlobject.XmlObject;

import java.util.Map;

/**
 * The update criteria for specific XmlObject object. 
 * When updating a XmlObject object, you can update the values of attributes and values of columns.
 */
public interface XmlObjectUpdateCriteria<T extends XmlObject> extends XmlSearchCriteria<T> {
    
	/**
	 * The attribute names here are separate from the raw column names in getUpdateColumns.
	 */
	public Map<String, Object> getUpdateAttributes();
	
	public Map<String, Object> getUpdateColumns();

    /**
     * Add an attribute value for updating.
     * 
     * @param attributeName
     * @param value
     */
    public void addUpdateAttribute(String attributeName, Object value);
    
    /**
     * Add a column value for updating.
     * 
     * @param columnName
     * @param value
     */
    public void addUpdateColumn(String columnName, Object value);
    
}
