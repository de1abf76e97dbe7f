/*
 * Composite filter tied to one stored object class, whose connector between child filters can be
 * changed.
 */
package com.lorlevik.xworks.xmlobject.search;

import com.lorlevik.xworks.xmlobject.XmlObject;

public interface XmlSearchCriteria<T extends XmlObject> extends CompositeFilter{
	
	public Class<T> getType();
	
	public void setOperator(String connector);
	
}
