/*
 * Callback contract for code that reacts to related object group events.
 */
package com.lorlevik.xworks.workflow.relatedobject;

public interface RelatedObjectGroupEventAdapter {
	void acceptEvent(RelatedObjectGroupEvent event) throws Exception;
}
