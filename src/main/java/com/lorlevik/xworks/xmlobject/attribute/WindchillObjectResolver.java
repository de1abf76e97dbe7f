package com.lorlevik.xworks.xmlobject.attribute;

/**
 * Identities join the id or name and the type with "@@", as the getObject contract describes.
 */
public interface WindchillObjectResolver {
	/**
	 * return the Windchill object based on the object identity
	 * 
	 * object identity should be id@@type for persistent object, and name@@type for non-persistent object
	 * 
	 * @param identity
	 * @return
	 */
	Object getObject(String identity);
	
	/**
	 * get the webinfo of the Windchill object
	 * 
	 * @param obj
	 * @return
	 */
	ObjectWebInfo getObjectInfo(Object obj);
}
