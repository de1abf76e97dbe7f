/*
 * Renders a workflow process progress bar for a work item as an HTML fragment of phase spans. The
 * phases come from the process template definition in declared order, and the work item's activity
 * node names the current phase. Phases recorded in the process variable "processPassedPhase" show
 * as passed. Unrecorded phases before the current one show as passed, and those after it as not
 * passed. An empty text component is returned for a datum that is not a work item, a missing
 * template or node info, a node with a blank phase name, and a template with no phases.
 */
package com.lorlevik.xworks.workflow.builders;

import com.lorlevik.core.components.descriptor.ModelContext;
import com.lorlevik.core.components.factory.dataUtilities.DefaultDataUtility;
import com.lorlevik.core.components.rendering.guicomponents.TextDisplayComponent;
import com.lorlevik.mvc.util.ResourceBundleClientMessageSource;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.workflow.annotation.ProcessPhaseDef;
import com.lorlevik.xworks.workflow.template.ActivityNodeInfo;
import com.lorlevik.xworks.workflow.template.WorkflowTemplateInfo;

import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

import wt.util.WTException;
import wt.workflow.engine.ProcessData;
import wt.workflow.engine.WfProcess;
import wt.workflow.engine.WfVariable;
import wt.workflow.work.WfAssignedActivity;
import wt.workflow.work.WfAssignmentState;
import wt.workflow.work.WorkItem;

/**
 * Workflow process progress bar data utility
 */
public class WorkflowProgressBarDataUtility extends DefaultDataUtility {
	/**
	 * Name of the process variable that holds the set of phase names already passed.
	 */
	public static final String GLOBAL_VARIABLE_NAME_PASSED_PHASE = "processPassedPhase";

	@Override
	public Object getDataValue(String component_id, Object datum, ModelContext mc) throws WTException {
		TextDisplayComponent html = new TextDisplayComponent("", "");
		html.setCheckXSS(false);
		if (!(datum instanceof WorkItem)) {
			return html;
		}
		WorkItem workitem = (WorkItem) datum;
		WorkflowTemplateInfo templateInfo = XWorksHelper.getWorkflowTemplateInfoService()
				.getWorkflowTemplateInfoByWorkItem(workitem);

		ActivityNodeInfo nodeInfo = XWorksHelper.getWorkflowTemplateInfoService().getActivityNodeInfo(workitem);

		if (templateInfo == null || nodeInfo == null) {
			return html;
		}
		if (StringUtils.isBlank(nodeInfo.getActivityNodeDef().phaseName())
				|| templateInfo.getWorkflowTemplateDef().processPhaseDefs().length == 0) {
			return html;
		}

		Set<String> processPassedPhase = null;
		WfVariable processPassedPhaseVar = getProcessVariable(workitem, GLOBAL_VARIABLE_NAME_PASSED_PHASE);
		if (processPassedPhaseVar != null) {
			// The variable's value is cast to a set of phase names. A missing variable and a null
			// value both give an empty set.
			processPassedPhase = (Set<String>) processPassedPhaseVar.getValueObject();
			if (processPassedPhase == null) {
				processPassedPhase = new HashSet<String>();
			}
		} else {
			processPassedPhase = new HashSet<String>();
		}

		StringBuilder sb = new StringBuilder();
		sb.append("<div class=\"process_progress_bar\">");
		// i only decides whether a separator goes before a phase. reached turns true at the
		// current phase, so unrecorded phases after it show as not passed.
		int i = 1;
		boolean reached = false;
		// Example: phases A, B and C, current phase B, work item not completed, nothing recorded.
		// A shows passed, B current and C not passed. If C were recorded it would show passed, and
		// if the work item were completed B would show passed too.
		for (ProcessPhaseDef phaseDef : templateInfo.getWorkflowTemplateDef().processPhaseDefs()) {
			// Each phase label is looked up from the phase's own resource bundle and key.
			ResourceBundleClientMessageSource messageSource = new ResourceBundleClientMessageSource(
					phaseDef.description().resourceBundle());
			String label = messageSource.getMessage(phaseDef.description().key());
			// add separator
			if (i != 1) {
				sb.append("<span class=\"progress_phase_seperator\">-</span>");
			}
			i++;
			// check whether the phase is reached
			if (nodeInfo.getActivityNodeDef().phaseName().equals(phaseDef.name())) {
				reached = true;
				if (workitem.getStatus() == WfAssignmentState.COMPLETED) {
					// passed
					sb.append("<span class=\"progress_phase progress_phase_passed \">" + label + "</span>");
				} else {
					// current
					sb.append("<span class=\"progress_phase progress_phase_current\">" + label + "</span>");
				}
			} else {
				if (processPassedPhase.contains(phaseDef.name())) {
					sb.append("<span class=\"progress_phase progress_phase_passed\">" + label + "</span>");
				} else {
					if (reached) {
						sb.append("<span class=\"progress_phase progress_phase_not_passed\">" + label + "</span>");
					} else {
						sb.append("<span class=\"progress_phase progress_phase_passed\">" + label + "</span>");
					}
				}
			}
		}
		sb.append("</div>");
		// The component is rebuilt from the finished markup, with XSS checking turned off as for
		// the empty one.
		html = new TextDisplayComponent("", sb.toString());
		html.setCheckXSS(false);

		return html;
	}

	private static WfVariable getProcessVariable(WorkItem workitem, String varName) throws WTException {
		// Goes from the work item's source activity to its parent process and reads the variable
		// from the process context. The source must be a WfAssignedActivity for the cast to
		// succeed.
		WfAssignedActivity activity = (WfAssignedActivity) workitem.getSource().getObject();
		WfProcess process = activity.getParentProcess();
		ProcessData contextData = process.getContext();
		return contextData.getVariable(varName);
	}

}
