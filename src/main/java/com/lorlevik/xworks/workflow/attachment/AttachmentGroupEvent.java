/*
 * A keyed event for adding or removing a content item in an attachment group. It carries the
 * content holder and group id, and the content item is the event target.
 */
package com.lorlevik.xworks.workflow.attachment;

import wt.content.ContentHolder;
import wt.content.ContentItem;
import wt.events.KeyedEvent;

public class AttachmentGroupEvent extends KeyedEvent {

	public static final String PRE_ADD_MEMBER = "PRE_ADD_MEMBER";

	public static final String POST_ADD_MEMBER = "POST_ADD_MEMBER";

	public static final String PRE_REMOVE_MEMBER = "PRE_REMOVE_MEMBER";

	public static final String POST_REMOVE_MEMBER = "POST_REMOVE_MEMBER";

	private static final String CLASSNAME = AttachmentGroupEvent.class.getName();

	public static String generateEventKey(String eventType) {
		// Calls the inherited two-argument generateEventKey with this class's name and the event
		// type, for example PRE_ADD_MEMBER.
		return AttachmentGroupEvent.generateEventKey(AttachmentGroupEvent.class.getName(), eventType);
	}

	private ContentHolder contentHolder;

	private String groupId;

	public AttachmentGroupEvent(String eventType, ContentHolder contentHolder, String groupId, ContentItem contentItem) {
		super(eventType, contentItem);
		this.contentHolder = contentHolder;
		this.groupId = groupId;
	}

	public ContentHolder getContentHolder() {
		return contentHolder;
	}

	public String getGroupId() {
		return groupId;
	}

	public ContentItem getContentItem() {
		// The target is the contentItem passed to the constructor, so the cast holds for events
		// built here.
		return (ContentItem) this.getEventTarget();
	}

	public String getConceptualClassname() {
		return CLASSNAME;
	}

}
