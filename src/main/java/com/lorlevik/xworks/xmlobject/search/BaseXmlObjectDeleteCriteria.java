/*
 * Delete criteria that reuse search criteria unchanged: the type filter, the connector handling
 * and the SQL and parameter building all come from BaseXmlSearchCriteria.
 */
package com.lorlevik.xworks.xmlobject.search;

import com.lorlevik.xworks.xmlobject.XmlObject;

public class BaseXmlObjectDeleteCriteria<T extends XmlObject> extends BaseXmlSearchCriteria<T> implements
        XmlObjectDeleteCriteria<T> {
	
	private static final long serialVersionUID = 4018766673844463292L;

	public BaseXmlObjectDeleteCriteria(Class<T> type) {
        super(type);
    }

    public BaseXmlObjectDeleteCriteria(Class<T> type, String connector) {
        super(type, connector);
    }

}
