/*
 * Replaces the tabs on a workflow task details page with tabs declared on the task's activity node
 * definition. init keeps the datum, and its oid later forms the oid of each custom tab.
 * getDefaultAndDynamicTabs takes the standard tabs and changes only the "taskDetailsPageTabSet"
 * set whose activity node enables customized task tabs. There it puts one tab per declared
 * TaskTab, in declared order, in place of the standard ones. buildActionModelFromTaskTab builds
 * each tab, resolves its actions through convertToNmActions and createNmActionFromAction, and
 * hides the tab when no action is visible.
 */
package com.lorlevik.xworks.workflow.builders;

import com.lorlevik.core.ui.validation.UIValidationStatus;
import com.lorlevik.netmarkets.model.NmObject;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.netmarkets.util.misc.NmAction;
import com.lorlevik.netmarkets.util.misc.NmActionServiceHelper;
import com.lorlevik.netmarkets.util.misc.NmHTMLActionModel;
import com.lorlevik.netmarkets.util.misc.NmHTMLTabActionModel;
import com.lorlevik.windchill.enterprise.work.tab.WorkflowTaskPageTabDelegate;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.workflow.annotation.ActionComponent;
import com.lorlevik.xworks.workflow.annotation.ActivityNodeDef;
import com.lorlevik.xworks.workflow.annotation.TaskTab;
import com.lorlevik.xworks.workflow.template.ActivityNodeInfo;
import com.lorlevik.xworks.workflow.template.WorkflowTemplateInfoService;
import com.lorlevik.xworks.xmlobject.web.ClientMessageSourceManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

import wt.log4j.LogR;
import wt.session.SessionHelper;
import wt.session.SessionServerHelper;
import wt.util.WTException;
import wt.workflow.work.WorkItem;

public class ExtendedWorkflowTaskPageTabDelegate extends WorkflowTaskPageTabDelegate {
	private final static Logger log = LogR.getLogger(ExtendedWorkflowTaskPageTabDelegate.class.getName());

	private NmHTMLActionModel defaultTabSet;
	/**
	 * The object the tab set was initialised for. It is cast to NmObject when tab oids are built.
	 */
	private Object datum;

	@Override
	public void init(NmHTMLActionModel defaultTabSet, Object datum, String objectType, String keyForTabSetQuery,
			NmCommandBean commandBean) throws WTException {
		super.init(defaultTabSet, datum, objectType, keyForTabSetQuery, commandBean);
		//
		// Save a copy of the default tab set
		//
		this.defaultTabSet = defaultTabSet.copy();
		this.datum = datum;
	}

	@Override
	public NmHTMLActionModel getDefaultAndDynamicTabs() throws WTException {
		NmHTMLActionModel result; // first get the default tabs
		result = super.getDefaultAndDynamicTabs();
		// Other tab sets pass through unchanged.
		if (!"taskDetailsPageTabSet".equals(result.getName())) {
			return result;
		}
		// Access enforcement is off while the work item and its template info are read, and the
		// finally block restores it on every return path.
		boolean access = SessionServerHelper.manager.setAccessEnforced(false);
		try {
			// The command bean's primary oid is taken as the work item whose page is shown.
			NmOid oid = super.getCommandBean().getPrimaryOid();
			WorkItem workitem = (WorkItem) oid.getRefObject();

			WorkflowTemplateInfoService workflowTemplateInfoService = XWorksHelper.getWorkflowTemplateInfoService();
			ActivityNodeInfo activityNodeInfo = workflowTemplateInfoService.getActivityNodeInfo(workitem);
			// A missing activity node info, or customized tabs that are not enabled, leaves the
			// standard tabs.
			if (activityNodeInfo == null) {
				return result;
			}
			ActivityNodeDef nodeDef = activityNodeInfo.getActivityNodeDef();
			if (!nodeDef.customizedTaskTab().enabled()) {
				return result;
			}
			ArrayList<NmHTMLActionModel> tabs = new ArrayList<NmHTMLActionModel>();
			for (TaskTab tab : nodeDef.customizedTaskTab().tabs()) {
				tabs.add(buildActionModelFromTaskTab(tab));
			}
			// The standard actions are replaced, not extended, and the model's type is set to this
			// delegate's object type.
			result.setActions(tabs);
			result.setType(getObjectType());
			return result;

		} finally {
			SessionServerHelper.manager.setAccessEnforced(access);
		}

	}

	protected NmHTMLActionModel buildActionModelFromTaskTab(TaskTab tab) throws WTException {

		ClientMessageSourceManager messageSourceManager = XWorksHelper.getClientMessageSourceManager();
		NmHTMLTabActionModel model = new NmHTMLTabActionModel();
		// The tab label is a message key resolved through the client message source.
		model.setLabel(messageSourceManager.getMessage(tab.label()));
		model.setType("tab");
		model.setMenu(false);
		model.setValidationStatus(UIValidationStatus.ENABLED);
		model.setName(tab.name());
		model.setEditable(false);
		// The tab oid is the datum oid followed by "~" and the tab name, so tabs on one page
		// differ by name.
		model.setOid(((NmObject) datum).getOid().toString() + "~" + tab.name());
		model.setPublic(true);

		if (tab.actions().length > 0) {
			List<NmAction> actions = convertToNmActions(tab);
			// Resolved actions go through the inherited validateActions before they are stored. A
			// tab with no declared actions gets no actions set here.
			model.setActions(new ArrayList<NmAction>(validateActions(actions)));
		}
		model.setEditable(false);
		model.setInheritedTab(false);
		// hide the tab when none of its actions is visible
		boolean allActionHidden = true;
		// Entries that are not NmAction are skipped, and a HIDDEN or DENIED status counts as not
		// visible. For example, HIDDEN then DENIED hides the tab, while HIDDEN then ENABLED stops
		// the scan at ENABLED and keeps the tab enabled.
		for (Object action : model.getActions()) {
			if (!(action instanceof NmAction)) {
				continue;
			}
			NmAction nmAction = (NmAction) action;
			if (!UIValidationStatus.HIDDEN.equals(nmAction.getValidationStatus())
					&& !UIValidationStatus.DENIED.equals(nmAction.getValidationStatus())) {
				allActionHidden = false;
				break;
			}
		}
		if (allActionHidden) {
			model.setValidationStatus(UIValidationStatus.HIDDEN);
		}
		return model;
	}

	/**
	 * Actions that cannot be found are logged by type and name and left out, so the result can be
	 * shorter than the declared list.
	 */
	protected List<NmAction> convertToNmActions(TaskTab tab) throws WTException {
		List<NmAction> result = new ArrayList<>();
		for (ActionComponent action : tab.actions()) {
			NmAction nmAction = createNmActionFromAction(action);
			if (nmAction != null) {
				result.add(nmAction);
			} else {
				log.error("Cannot get NmAction by " + action.objectType() + "." + action.name());
			}
		}
		return result;
	}

	protected NmAction createNmActionFromAction(ActionComponent action) throws WTException {
		String type = action.objectType();
		// The action is looked up by the annotation's object type and name in the session locale.
		// A null result is handled by convertToNmActions.
		NmAction nmAction = NmActionServiceHelper.getAction(type, action.name(), SessionHelper.getLocale());
		return nmAction;
	}
}
