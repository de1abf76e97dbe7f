/*
 * Declares lookups that find a workflow template's definition, or one of its activity nodes, by
 * template id or name, or from a running process, work item, assigned activity or object
 * reference.
 */
package com.lorlevik.xworks.workflow.template;

import wt.fc.ObjectReference;
import wt.workflow.engine.WfProcess;
import wt.workflow.work.WfAssignedActivity;
import wt.workflow.work.WorkItem;

/**
 * 提供对工作流模板的操作
 *
 */
public interface WorkflowTemplateInfoService {
	
	WorkflowTemplateInfo getWorkflowTemplateInfoByWfProcess(WfProcess process);

	WorkflowTemplateInfo getWorkflowTemplateInfoByName(String wfProcessName);
	
	WorkflowTemplateInfo getWorkflowTemplateInfoById(String wfProcessTemplateId);
	
	WorkflowTemplateInfo getWorkflowTemplateInfoByWorkItem(WorkItem workitem);
	
	ActivityNodeInfo getActivityNodeInfo(String wfProcessTemplateId, String nodeId);
	
	ActivityNodeInfo getActivityNodeInfo(WorkItem workitem);
	
	ActivityNodeInfo getActivityNodeInfo(WfAssignedActivity activity);
	
	ActivityNodeInfo getActivityNodeInfo(ObjectReference objectReference);
}
