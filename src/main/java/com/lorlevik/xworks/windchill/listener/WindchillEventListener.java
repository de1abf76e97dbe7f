/*
 * Base contract: which event keys a listener subscribes to and which targets it accepts.
 */
package com.lorlevik.xworks.windchill.listener;

public interface WindchillEventListener {
	
	public abstract String[] eventKeyToListen();
	
	public abstract boolean acceptEventTarget(Object eventTarget);
	
}
