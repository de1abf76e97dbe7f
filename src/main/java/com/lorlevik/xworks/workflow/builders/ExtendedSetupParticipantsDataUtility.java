/*
 * Supplies cell values for the setup-participants table on top of the inherited data utility. For
 * the description column it replaces the inherited value with a text component built from the
 * row's role, organization or group. For a cell whose value is a work-type addUsersToRole action,
 * it swaps in the workitem-type action, which carries the work item's identifier, when that work
 * item has activity-node template info. Each lookup keeps the inherited value when a step finds
 * nothing.
 */
package com.lorlevik.xworks.workflow.builders;

import com.lorlevik.core.components.descriptor.ModelContext;
import com.lorlevik.core.components.rendering.guicomponents.TextDisplayComponent;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.model.NmSimpleOid;
import com.lorlevik.netmarkets.util.misc.NmAction;
import com.lorlevik.netmarkets.util.misc.NmActionServiceHelper;
import com.lorlevik.windchill.enterprise.workflow.SetupParticipantsDataUtility;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.windchill.util.SessionUtils;
import com.lorlevik.xworks.workflow.template.ActivityNodeInfo;
import com.lorlevik.xworks.workflow.template.WorkflowTemplateInfoService;

import java.util.HashMap;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

import wt.log4j.LogR;
import wt.org.WTGroup;
import wt.org.WTOrganization;
import wt.project.Role;
import wt.session.SessionHelper;
import wt.util.WTException;
import wt.workflow.work.WorkItem;

public class ExtendedSetupParticipantsDataUtility extends SetupParticipantsDataUtility {

	private static final Logger log = LogR.getLogger(ExtendedSetupParticipantsDataUtility.class.getName());

	/**
	 * Column id that getDataValue intercepts; it also serves as the id of the TextDisplayComponent
	 * that getDescription builds.
	 */
	private static final String DESCRIPTION = "descriptionOnSetupParticipants";

	@Override
	public Object getDataValue(String component_id, Object datum, ModelContext modelContext) throws WTException {
		// The inherited value is always computed first, so every column not handled below keeps it
		// unchanged.
		Object result = super.getDataValue(component_id, datum, modelContext);

		if (DESCRIPTION.equals(component_id))
			result = getDescription(datum);

		// This also runs for the description column, but a TextDisplayComponent is not an
		// NmAction, so that result passes straight through.
		if (result instanceof NmAction) {
			NmAction action = (NmAction) result;

			if ("addUsersToRole".equals(action.getAction()) && "work".equals(action.getType())) {
				// The primary oid is expected to point at the work item being viewed; when it is
				// null or does not resolve, the original action is kept.
				NmOid oid = modelContext.getNmCommandBean().getPrimaryOid();

				if (oid == null)
					return result;

				WorkItem workItem = (WorkItem) oid.getRefObject();

				if (workItem == null)
					return result;

				// Only work items whose activity node has template info get the replacement
				// action; the others keep the stock action.
				WorkflowTemplateInfoService service = XWorksHelper.getWorkflowTemplateInfoService();
				ActivityNodeInfo nodeDef = service.getActivityNodeInfo(workItem);

				if (nodeDef == null)
					return result;

				// The action is looked up in the session locale and is then given the work item's
				// object identifier, as a string, under the workItemoidInternal parameter.
				NmAction nmAction = NmActionServiceHelper.service.getAction("workitem", "addUsersToRole",
						SessionUtils.getLocale(), null);
				HashMap params = new HashMap();
				params.put("workItemoidInternal", workItem.getPersistInfo().getObjectIdentifier().toString());

				nmAction.setParams(params);
				return nmAction;

			}
		}

		return result;
	}

	/**
	 * Builds the description cell. A role row (NmSimpleOid) shows the role's localized long
	 * description, unless the row carries a non-blank display type, which wins; filterRoles in the
	 * tree handler sets that display type from template config. An NmOid row shows the description
	 * of an organization or a group and otherwise an empty string. Any other datum yields the
	 * component with no value set.
	 */
	private TextDisplayComponent getDescription(Object datum) throws WTException {
		Locale locale = SessionHelper.getLocale();
		log.debug(">> ExtendedSetupParticipantsDataUtility.getDescription IN ");
		TextDisplayComponent result = new TextDisplayComponent(DESCRIPTION);

		if (datum instanceof NmSimpleOid) {
			NmSimpleOid oid = (NmSimpleOid) datum;

			Role role = Role.toRole(oid.getInternalName());
			String desc = role.getLongDescription(locale);

			if (StringUtils.isNotBlank(oid.getDisplayType()))
				desc = oid.getDisplayType();

			result.setValue(desc);
		} else if (datum instanceof NmOid) {
			NmOid oid = (NmOid) datum;

			String desc = "";

			if (oid.getRefObject() instanceof WTOrganization) {
				desc = ((WTOrganization) oid.getRefObject()).getDescription();
			}

			if (oid.getRefObject() instanceof WTGroup) {
				desc = ((WTGroup) oid.getRefObject()).getDescription();
			}

			result.setValue(desc);
		}

		log.debug(">> ExtendedSetupParticipantsDataUtility.getDescription OUT ");
		return result;
	}

}
