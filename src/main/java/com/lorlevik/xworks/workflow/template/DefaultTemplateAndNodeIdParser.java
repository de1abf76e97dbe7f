/*
 * Implements TemplateAndNodeIdParser by passing each of its seven methods straight to the
 * same-named static method in TemplateAndNodeIdUtils. It adds no logic, caching or state of its
 * own, so all parsing rules and null handling are those of the utility class.
 */
package com.lorlevik.xworks.workflow.template;

import wt.fc.ObjectReference;
import wt.workflow.engine.WfActivity;
import wt.workflow.engine.WfProcess;
import wt.workflow.work.WorkItem;

/**
 * the default implementation call the method in TemplateAndNodeIdUtils
 */
public class DefaultTemplateAndNodeIdParser implements TemplateAndNodeIdParser {

	@Override
	public String getTemplateId(ObjectReference objectRef) {
		return TemplateAndNodeIdUtils.getTemplateId(objectRef);
	}

	@Override
	public String getTemplateId(WorkItem workitem) {
		return TemplateAndNodeIdUtils.getTemplateId(workitem);
	}

	@Override
	public String getTemplateId(WfProcess process) {
		return TemplateAndNodeIdUtils.getTemplateId(process);
	}

	@Override
	public String getTemplateId(WfActivity activity) {
		return TemplateAndNodeIdUtils.getTemplateId(activity);
	}

	@Override
	public String getNodeId(WorkItem workitem) {
		return TemplateAndNodeIdUtils.getNodeId(workitem);
	}

	@Override
	public String getNodeId(ObjectReference objectRef) {
		return TemplateAndNodeIdUtils.getNodeId(objectRef);
	}

	@Override
	public String getNodeId(WfActivity activity) {
		return TemplateAndNodeIdUtils.getNodeId(activity);
	}

}
