/*
 * Service type with no members; StandardXWorksListenerService implements it.
 */
package com.lorlevik.xworks.windchill.listener;

public abstract interface XWorksListenerService {
	
}
