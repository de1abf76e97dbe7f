/*
 * Windchill keyed event raised around related object group changes. It carries the type constant
 * as its key, the affected business object as target, and the group itself. generateEventKey
 * builds the key for one type by combining this class's name with the type string.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import wt.events.KeyedEvent;
import wt.fc.Persistable;

public class RelatedObjectGroupEvent extends KeyedEvent {

	public static final String PRE_INSERT_GROUP = "PRE_INSERT_GROUP";
	public static final String POST_INSERT_GROUP = "POST_INSERT_GROUP";
	public static final String PRE_ADD_MEMBER = "PRE_ADD_MEMBER";
	public static final String POST_ADD_MEMBER = "POST_ADD_MEMBER";
	public static final String PRE_REMOVE_MEMBER = "PRE_REMOVE_MEMBER";
	public static final String POST_REMOVE_MEMBER = "POST_REMOVE_MEMBER";
	private static final String CLASSNAME = RelatedObjectGroupEvent.class.getName();
	private RelatedObjectGroup relateObjectGroup;

	public static String generateEventKey(String eventType){
		return generateEventKey(RelatedObjectGroupEvent.class.getName(), eventType);
	}
	
	@Override
	public String getConceptualClassname() {
		return CLASSNAME;
	}
	
	public RelatedObjectGroupEvent(String eventType, RelatedObjectGroup relateObjectGroup, Persistable eventTarget){
		super(eventType, eventTarget);
		this.relateObjectGroup=relateObjectGroup;
	}
	
	public RelatedObjectGroup getRelateObjectGroup() {
		return relateObjectGroup;
	}

}
