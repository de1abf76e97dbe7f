/*
 * Forwards related-object-group events to the adapters configured on the group's template
 * definition. The static block builds the six event keys once, and the event framework reads them
 * through eventKeyToListen. acceptEventTarget admits every target, so filtering happens only by
 * event key and event class. On each notification, the group is resolved to its template info by
 * template id, then to its group definition by group id. A fresh instance of each adapter class
 * listed there receives the event.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import com.lorlevik.xworks.util.ObjectUtils;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.windchill.listener.VetoableEventListner;
import com.lorlevik.xworks.workflow.template.RelatedObjectGroupDefView;
import com.lorlevik.xworks.workflow.template.WorkflowTemplateInfo;

import wt.events.KeyedEvent;

public class RelatedObjectGroupEventListener implements VetoableEventListner {
	/**
	 * The same array instance is returned to every caller of eventKeyToListen, so index order
	 * follows the static block.
	 */
	private static final String[] events = new String[6];

	static {
		events[0] = RelatedObjectGroupEvent.generateEventKey("PRE_ADD_MEMBER");
		events[1] = RelatedObjectGroupEvent.generateEventKey("POST_ADD_MEMBER");
		events[2] = RelatedObjectGroupEvent.generateEventKey("PRE_REMOVE_MEMBER");
		events[3] = RelatedObjectGroupEvent.generateEventKey("POST_REMOVE_MEMBER");
		events[4] = RelatedObjectGroupEvent.generateEventKey("PRE_INSERT_GROUP");
		events[5] = RelatedObjectGroupEvent.generateEventKey("POST_INSERT_GROUP");
	}

	@Override
	public String[] eventKeyToListen() {
		return events;
	}

	@Override
	public boolean acceptEventTarget(Object eventTarget) {
		return true;
	}

	@Override
	public void notifyVetoableEvent(KeyedEvent event) throws Exception {
		if (event instanceof RelatedObjectGroupEvent) {
			RelatedObjectGroupEvent groupEvent = (RelatedObjectGroupEvent) event;
			RelatedObjectGroup group = groupEvent.getRelateObjectGroup();
			WorkflowTemplateInfo templateInfo = XWorksHelper.getWorkflowTemplateInfoService().getWorkflowTemplateInfoById(group.getTemplateId());
			RelatedObjectGroupDefView groupDef = templateInfo.getRelatedObjectGroupDefView(group.getGroupId());
			Class<? extends RelatedObjectGroupEventAdapter>[] adapterClasses = groupDef.eventAdapter();
			// Adapters are instantiated per event and per class, so none keeps state between
			// events; an exception from any adapter stops the loop and propagates out of
			// notifyVetoableEvent, skipping the adapters after it.
			for (Class<? extends RelatedObjectGroupEventAdapter> adapterClass : adapterClasses) {
				RelatedObjectGroupEventAdapter adapter = ObjectUtils.createNewInstance(adapterClass);
				adapter.acceptEvent(groupEvent);
			}
		}
	}
}
