/*
 * Customizes two columns of the inherited workflow data utility. workName becomes a link to the
 * work item for permitted users and otherwise plain activity-name text. workStartDate shows the
 * work item's creation timestamp. Rows may be work items or voting event audits, and for an audit
 * the linked work item is resolved first. Two local properties, read once at class load, widen
 * link display: one to completed work items and one to every user.
 */
package com.lorlevik.xworks.workflow.builders;

import com.lorlevik.core.components.descriptor.ModelContext;
import com.lorlevik.core.components.rendering.guicomponents.DateDisplayComponent;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.misc.NmURL;
import com.lorlevik.windchill.enterprise.workflow.WorkflowDataUtility;

import java.io.IOException;

import org.apache.log4j.Logger;

import wt.fc.ObjectReference;
import wt.inf.container.WTContainerHelper;
import wt.inf.container.WTContainerRef;
import wt.log4j.LogR;
import wt.org.WTGroup;
import wt.org.WTPrincipal;
import wt.org.WTPrincipalReference;
import wt.org.WTUser;
import wt.session.SessionHelper;
import wt.util.WTException;
import wt.util.WTProperties;
import wt.util.WTRuntimeException;
import wt.workflow.engine.WfActivity;
import wt.workflow.engine.WfVotingEventAudit;
import wt.workflow.work.WorkItem;

public class ExtendedWorkflowDataUtility extends WorkflowDataUtility {

	/**
	 * Logs under the parent WorkflowDataUtility class name, so this output shares that logger's
	 * category.
	 */
	private static final Logger log;
	private static final boolean SHOW_WORKITEM_LINK_EVEN_COMPLETED;
	private static final boolean SHOW_WORKITEM_LINK_FOR_ALL;

	static {
		// Both flags default to false when their property is absent; an IOException while reading
		// the local properties aborts class initialization.
		try {
			log = LogR.getLogger(WorkflowDataUtility.class.getName());
			WTProperties properties = WTProperties.getLocalProperties();
			SHOW_WORKITEM_LINK_EVEN_COMPLETED = properties
					.getProperty("com.lorlevik.xworks.worklist.workItemLinkEvenCompleted", false);
			SHOW_WORKITEM_LINK_FOR_ALL = properties
					.getProperty("com.lorlevik.xworks.worklist.workItemLinkForAll", false);
		} catch (IOException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	@Override
	public Object getDataValue(String component_id, Object datum, ModelContext modelContext) throws WTException {

		// Computed for every column, so all other columns keep the inherited value.
		Object result = super.getDataValue(component_id, datum, modelContext);

		if ("workName".equals(component_id))
			result = getWorkName(datum);

		if ("workStartDate".equals(component_id))
			result = getStartDate(datum);

		return result;
	}

	/**
	 * Decides between plain text and a link. An audit first contributes its activity name, which
	 * remains the result when its work item reference is missing or fails to load; any other datum
	 * without a work item yields an empty string. A completed item shows only the activity name
	 * unless the even-completed flag is set. Otherwise the link goes to container administrators,
	 * to the owner (the user itself or any member of an owning group), or to everyone when the
	 * for-all flag is set.
	 */
	private Object getWorkName(Object datum) throws WTException {
		Object result = "";
		log.debug(" IN WorkflowDataUtility getWorkName");
		WorkItem workItem = null;

		if (datum instanceof WorkItem) {
			log.debug("WorkflowDataUtility getWorkName datum instanceOf WorkItem ");
			workItem = (WorkItem) datum;
		}

		if (datum instanceof WfVotingEventAudit) {
			WfVotingEventAudit audit = (WfVotingEventAudit) datum;
			result = audit.getActivityName();

			ObjectReference workItemRef = audit.getWorkItemReference();
			if (workItemRef != null) {
				try {
					workItem = (WorkItem) workItemRef.getObject();
				} catch (WTRuntimeException e) {
					log.warn("Cannot get WorkItem from WfVotingEventAudit", e);
				}
			}
		}

		if (workItem == null)
			return result;

		WfActivity wfa = (WfActivity) workItem.getSource().getObject();

		String name = "";
		boolean workItemOwner = false;
		boolean isAdmin = false;

		WTPrincipalReference currentUserRef = SessionHelper.manager.getPrincipalReference();
		// Computed before the completion check, so the administrator lookup also runs for
		// completed items whose result does not use it.
		isAdmin = isAdmin(wfa.getContainerReference(), currentUserRef);

		if (workItem.isComplete() && !SHOW_WORKITEM_LINK_EVEN_COMPLETED) {
			log.debug("WorkflowDataUtility getWorkName WorkItem is completed");
			name = wfa.getName();
			result = name;
		} else {
			log.debug("WorkflowDataUtility getWorkName WorkItem is in running state");
			WTPrincipalReference prinRef = workItem.getOwnership().getOwner();
			WTPrincipal ownedBy = (WTPrincipal) prinRef.getReadOnlyObject();
			NmURL nmURL = new NmURL();

			if (ownedBy instanceof WTUser) {
				// Users are matched by principal reference; an owner that is neither a user nor a
				// group never makes the current user the owner.
				workItemOwner = currentUserRef.equals(prinRef);
			} else if (ownedBy instanceof WTGroup) {
				workItemOwner = (((WTGroup) ownedBy).isMember((WTUser)currentUserRef.getReadOnlyObject()));
			}

			log.debug("Currently logged user workItemOwner:" + workItemOwner);
			log.debug("Currently logged user isAdmin:" + isAdmin);
			if (isAdmin || workItemOwner || SHOW_WORKITEM_LINK_FOR_ALL) {
				NmOid contentOid = new NmOid("work", workItem.getPersistInfo().getObjectIdentifier());
				nmURL.setOid(contentOid);
				nmURL.setType("object");
				nmURL.setAction("view");
				nmURL.setLabel(wfa.getName());
				// The div class marks the link by completion state; completed items reach this
				// point only when the even-completed flag is set.
				if (workItem.isComplete())
					nmURL.setDivClass("workitem_link_completed");
				else
					nmURL.setDivClass("workitem_link_uncompleted");
				result = nmURL;
			} else {
				log.debug("Currently logged user is not owner of workitem or not from Admin group");
				name = wfa.getName();
				result = name;
			}
		}
		log.debug(" OUT WorkflowDataUtility getWorkName");
		return result;
	}

	private boolean isAdmin(WTContainerRef currContainerRef, WTPrincipalReference principalRef)
			throws WTException {
		boolean isAdminUser = WTContainerHelper.service.isAdministrator(currContainerRef, principalRef.getPrincipal());

		return isAdminUser;
	}

	/**
	 * A work item shows its creation timestamp. An audit shows its work item's creation timestamp
	 * and yields null, rather than an empty component, when it has no work item. Any other datum
	 * gets a component with no value set.
	 */
	private DateDisplayComponent getStartDate(Object datum) throws WTException {
		DateDisplayComponent result = new DateDisplayComponent("");
		if (datum instanceof WorkItem) {
			WorkItem wi = (WorkItem) datum;
			result.setValue(wi.getCreateTimestamp());
		}

		if (datum instanceof WfVotingEventAudit) {
			WfVotingEventAudit audit = (WfVotingEventAudit) datum;
			WorkItem workitem = audit.getWorkItem();
			if (workitem != null)
				result.setValue(workitem.getCreateTimestamp());
			else
				result = null;
		}
		return result;
	}
}
