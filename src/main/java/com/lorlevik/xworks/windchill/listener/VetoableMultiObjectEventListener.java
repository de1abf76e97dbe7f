/*
 * Multi-object vetoable listener, notified by the multi-object adapter after its key and target
 * checks pass; the hook is a separate method.
 */
package com.lorlevik.xworks.windchill.listener;

import wt.events.KeyedEvent;

public abstract interface VetoableMultiObjectEventListener extends WindchillEventListener {

	public abstract void notifyVetoableMultiObjectEvent(
			KeyedEvent paramKeyedEvent) throws Exception;
}
