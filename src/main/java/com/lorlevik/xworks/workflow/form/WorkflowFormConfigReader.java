/*
 * Contract for looking up WorkflowFormConfig entries, either all at once or by a typed object's
 * internal type name.
 */
package com.lorlevik.xworks.workflow.form;

import com.lorlevik.xworks.workflow.annotation.WorkflowFormConfig;

import java.util.List;

/**
 * WorkflowFormConfig读取接口
 * 
 *
 */
public interface WorkflowFormConfigReader {
	public List<WorkflowFormConfig> getAllWorkflowFormConfig();
	
	/**
	 * 通过Typed Internal name获取WorkflowFormConfig
	 * @param internalName
	 * @return
	 */
	public WorkflowFormConfig getWorkflowFormConfig(String internalName);
}
