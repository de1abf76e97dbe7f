/*
 * Deprecated alias of VetoableEventListner that adds no members of its own.
 */
package com.lorlevik.xworks.windchill.listener;

@Deprecated
public abstract interface WindchillListener extends VetoableEventListner {
	
}
