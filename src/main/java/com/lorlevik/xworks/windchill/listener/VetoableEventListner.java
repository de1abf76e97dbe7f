/*
 * Single-object vetoable listener, notified by the single-object adapter after its key and target
 * checks pass.
 */
package com.lorlevik.xworks.windchill.listener;

import wt.events.KeyedEvent;

public abstract interface VetoableEventListner extends WindchillEventListener{
	public abstract void notifyVetoableEvent(KeyedEvent paramKeyedEvent)
			throws Exception;

}
