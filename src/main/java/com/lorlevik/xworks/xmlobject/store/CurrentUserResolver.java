/*
 * Returns a string identifying the current user; how it is found is up to each implementation.
 */
package com.lorlevik.xworks.xmlobject.store;

public interface CurrentUserResolver {
	
	public String getCurrentUser();
}
