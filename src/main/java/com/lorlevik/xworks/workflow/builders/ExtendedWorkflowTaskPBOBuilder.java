/*
 * Supplies the primary business object panel on a workflow task page. It overrides the standard
 * builder for the "workflowTask.pbo" component. buildComponentConfig calls getPBOOid to resolve
 * the object, then passes it to the chosen view through request attributes, together with the
 * requested component id and a type-based flag. getPBOOid puts the single change activity of a
 * change notice in place of the notice when a change task component is requested.
 * buildComponentConfig runs that lookup with access enforcement off and restores the earlier
 * setting in a finally block.
 */
package com.lorlevik.xworks.workflow.builders;

import com.lorlevik.core.components.util.OidHelper;
import com.lorlevik.jca.mvc.components.JcaComponentParams;
import com.lorlevik.mvc.components.ComponentBuilder;
import com.lorlevik.mvc.components.ComponentConfig;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.mvc.components.MultiComponentConfig;
import com.lorlevik.mvc.components.OverrideComponentBuilder;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.netmarkets.util.beans.NmHelperBean;
import com.lorlevik.windchill.enterprise.workflow.mvc.builders.WorkflowTaskPBOBuilder;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.workflow.template.ActivityNodeInfo;
import com.lorlevik.xworks.workflow.template.WorkflowTemplateInfoService;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import wt.change2.ChangeHelper2;
import wt.change2.WTChangeOrder2;
import wt.fc.PersistentReference;
import wt.fc.QueryResult;
import wt.log4j.LogR;
import wt.session.SessionServerHelper;
import wt.util.WTException;
import wt.workflow.work.WorkItem;

@ComponentBuilder(value = "workflowTask.pbo")
@OverrideComponentBuilder
public class ExtendedWorkflowTaskPBOBuilder extends WorkflowTaskPBOBuilder {

	private static final Logger logger = LogR.getLogger(ExtendedWorkflowTaskPBOBuilder.class.getName());

	@Override
	public ComponentConfig buildComponentConfig(ComponentParams params) throws WTException {

		if (logger.isDebugEnabled()) {
			logger.debug("=>ExtendedWorkflowTaskPBOBuilder.buildInfoConfig -- IN");
		}

		// Returned as it is, with no view set, when no object oid can be resolved.
		MultiComponentConfig mconfig = new MultiComponentConfig();
		//
		// Toggle off access enforcement
		//
		boolean accessEnforced = SessionServerHelper.manager.setAccessEnforced(false);
		try {
			NmOid pboOid = getPBOOid(params);
			//
			// Show PBO info if we have the information we need
			//
			if (pboOid != null) {
				// These attributes are set on params before getView(params) is called, so they are
				// in place when the view is chosen.
				params.setAttribute("pboOid", pboOid);
				//
				// Determine the PBO component to show
				//
				NmHelperBean helper = ((JcaComponentParams) params).getHelperBean();
				NmCommandBean cb = helper.getNmCommandBean();
				String compId = (String) cb.getTextParameter("pboCompId");
				String useTypeBased = (String) cb.getTextParameter("useTypeBased");

				if (logger.isDebugEnabled()) {
					logger.debug("Rendering pboCompId : " + compId);
					logger.debug("CompId : " + compId + " & typeBased : " + useTypeBased);
				}
				//
				// check if this is type based component
				//
				if ((useTypeBased != null && useTypeBased.equalsIgnoreCase("true"))
						|| ("workflow.pbo.attributes".equals(compId))) {
					// The view is type based when useTypeBased is "true" in any letter case, or
					// when compId is "workflow.pbo.attributes" whatever useTypeBased says. For
					// example, useTypeBased "TRUE" gives "true", while a null useTypeBased with
					// compId "changeTask" gives "false".
					params.setAttribute("typeBased", "true");
				} else {
					params.setAttribute("typeBased", "false");
				}
				// compId is passed on as received, which is null when the request has no
				// pboCompId.
				params.setAttribute("pboCompId", compId);
				mconfig.setView(getView(params));
			}
		} catch (WTException e) {
			// The exception is rethrown after printing, and the finally block still restores
			// access enforcement.
			e.printStackTrace();
			throw e;
		} finally {
			//
			// Restore previous access enforcement setting
			//
			SessionServerHelper.manager.setAccessEnforced(accessEnforced);
		}

		return mconfig;
	}

	/**
	 * Returns the oid of the work item's primary business object, or of the single change activity
	 * of a change notice when a change task component is requested.
	 */
	@Override
	protected NmOid getPBOOid(ComponentParams params) throws WTException {
		// When the context object is not a work item, or has no primary business object reference,
		// the oid of the context object itself is returned.
		Object contextObj = params.getContextObject();
		if (contextObj instanceof WorkItem) {
			WorkItem currentWorkItem = (WorkItem) contextObj;
			PersistentReference pboRef = currentWorkItem.getPrimaryBusinessObject();
			if (pboRef != null) {
				// From here the result is the work item's primary business object, unless the
				// change-task case below replaces it.
				contextObj = pboRef.getObject();

				NmHelperBean helper = ((JcaComponentParams) params).getHelperBean();
				NmCommandBean cb = helper.getNmCommandBean();
				String compId = (String) cb.getTextParameter("pboCompId");

				WorkflowTemplateInfoService templateService = XWorksHelper.getWorkflowTemplateInfoService();
				ActivityNodeInfo nodeInfo = templateService.getActivityNodeInfo(currentWorkItem);
				// All three conditions must hold: the work item maps to a known activity node, the
				// object is a change notice, and compId starts with "changeTask". startsWith
				// accepts null, so a missing pboCompId just skips this branch.
				if (nodeInfo != null && contextObj instanceof WTChangeOrder2
						&& StringUtils.startsWith(compId, "changeTask")) {
					WTChangeOrder2 ecn = (WTChangeOrder2) contextObj;
					QueryResult ecaList = ChangeHelper2.service.getChangeActivities(ecn, true);
					// Use the change activity only when there is exactly one
					if (ecaList.size() == 1) {
						// With zero activities or several, the change notice itself stays the
						// result. For example, two activities leave contextObj as the notice.
						contextObj = ecaList.nextElement();
					}
				}
			}
		}
		NmOid contextOid = OidHelper.getNmOid(contextObj);
		if (logger.isDebugEnabled()) {
			logger.debug("Returning Pbo Oid : " + contextOid);
		}
		return contextOid;
	}

}
