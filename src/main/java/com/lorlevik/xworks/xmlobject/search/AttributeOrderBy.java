/*
 * Builds an SQL ORDER BY clause from attribute names in the order they were first added, and maps
 * each attribute to a column through the store metadata. Adding an attribute again replaces its
 * direction but keeps its first position in the LinkedHashMap.
 */
package com.lorlevik.xworks.xmlobject.search;

import com.lorlevik.xworks.util.Assert;
import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectStoreMetadata;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeOrderBy implements OrderBy {

	private static final long serialVersionUID = 5364260212465040870L;

	// we must use LinkedHashMap to keep the order of attributes.
	private LinkedHashMap<String, Boolean> orderByAttributes = new LinkedHashMap<String, Boolean>();

	public AttributeOrderBy(String attribute, boolean ascending) {
		addOrderBy(attribute, ascending);
	}

	public AttributeOrderBy() {
	}

	public void addOrderBy(String attribute, boolean ascending) {
		Assert.notBlank(attribute, "Attribute name cannot be blank or null!");
		orderByAttributes.put(attribute, ascending);
	}

	@Override
	public String getExpression(XmlObjectStoreMetadata storeInfo) {
		// With no attributes the result is an empty string rather than a bare ORDER BY.
		if (orderByAttributes.isEmpty()) {
			return "";
		}

		StringBuilder sql = new StringBuilder();
		sql.append(" ORDER BY ");
		int count = 0;
		for (Map.Entry<String, Boolean> entry : orderByAttributes.entrySet()) {
			if (count > 0) {
				sql.append(",");
			}
			// Example: {name=true, date=false}, mapped to columns c1 and c2, gives " ORDER BY c1
			// ASC ,c2 DESC ".
			String column = storeInfo.getColumnName(entry.getKey());
			sql.append(column);
			if (Boolean.TRUE.equals(entry.getValue())) {
				sql.append(" ASC ");
			} else {
				sql.append(" DESC ");
			}
			count++;
		}

		return sql.toString();
	}

}
