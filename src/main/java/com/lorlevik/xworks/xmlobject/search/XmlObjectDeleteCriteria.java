/*
 * Criteria that select stored objects to delete. It adds nothing to search criteria.
 */
package com.lorlevik.xworks.xmlobject.search;

import com.lorlevik.xworks.xmlobject.XmlObject;

public interface XmlObjectDeleteCriteria<T extends XmlObject> extends XmlSearchCriteria<T>  {

}
