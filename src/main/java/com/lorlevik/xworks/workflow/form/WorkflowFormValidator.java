package com.lorlevik.xworks.workflow.form;

import wt.fc.Persistable;

/**
 * 用于控制是否显示工作流上下文中“输入信息”和“输入表单”两个tab页
 * 
 *
 */
public interface WorkflowFormValidator {
	/**
	 * 判断是否显示“输入表单”和“输入信息”tab页
	 * @param contextObject 当前流程上下文中，页面对应的Persistable对象
	 * @return
	 */
	public boolean shouldShowForm(Persistable contextObject);
}
