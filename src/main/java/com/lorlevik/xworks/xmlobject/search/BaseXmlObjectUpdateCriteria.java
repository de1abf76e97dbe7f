/*
 * Search criteria that also carry the values to write to matching objects. The values are held in
 * two maps, one keyed by attribute name and one keyed by column name. Filtering comes from
 * BaseXmlSearchCriteria, and this class only collects the values and exposes them as read-only
 * views.
 */
package com.lorlevik.xworks.xmlobject.search;

import com.lorlevik.xworks.xmlobject.XmlObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class BaseXmlObjectUpdateCriteria<T extends XmlObject> extends BaseXmlSearchCriteria<T> implements
        XmlObjectUpdateCriteria<T> {

    private static final long serialVersionUID = 2283712161480575712L;

    /**
     * Subclasses can reach both maps directly, while the getters hand out read-only views.
     */
    protected Map<String, Object> updateAttributes = new HashMap<String, Object>();

    protected Map<String, Object> updateColumns = new HashMap<String, Object>();

    public BaseXmlObjectUpdateCriteria(Class<T> type, String connector) {
        super(type, connector);
    }

    public BaseXmlObjectUpdateCriteria(Class<T> type) {
        super(type);
    }

    public Map<String, Object> getUpdateAttributes() {
        return Collections.unmodifiableMap(updateAttributes);
    }

    /**
     * Blank names are rejected. A repeated name overwrites the earlier value, and null values are
     * stored as given because HashMap accepts them.
     */
    public void addUpdateAttribute(String attributeName, Object value) {
        if (StringUtils.isBlank(attributeName)) {
            throw new IllegalArgumentException("Invalid attributeName value:" + attributeName);
        }
        updateAttributes.put(attributeName, value);
    }

    public Map<String, Object> getUpdateColumns() {
        return Collections.unmodifiableMap(updateColumns);
    }

    public void addUpdateColumn(String columnName, Object value) {
        if (StringUtils.isBlank(columnName)) {
            throw new IllegalArgumentException("Invalid columnName value:" + columnName);
        }
        updateColumns.put(columnName, value);
    }

}
