/*
 * No-op related-object group event adapter: acceptEvent takes any event and does nothing with it.
 */
package com.lorlevik.xworks.workflow.relatedobject;

public class DefaultRelatedObjectGroupEventAdapter implements
		RelatedObjectGroupEventAdapter {

	@Override
	public void acceptEvent(RelatedObjectGroupEvent event) throws Exception {
		// ignores all events by default
	}

}
