/*
 * Renders the identifier column of a work item as a generated task name instead of the default
 * identifier text. It lets the superclass build the component, then looks up the workflow activity
 * node of the work item. It creates the task name generator class configured on that node and
 * passes it a WorkItemContext that carries the request's command bean.
 */
package com.lorlevik.xworks.xmlobject.windchill;

import com.lorlevik.core.components.descriptor.ModelContext;
import com.lorlevik.core.components.factory.dataUtilities.DisplayIdentifierDataUtility;
import com.lorlevik.core.components.rendering.guicomponents.AttributeGuiComponent;
import com.lorlevik.core.components.rendering.guicomponents.TextDisplayComponent;
import com.lorlevik.xworks.util.ObjectUtils;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.workflow.TaskNameGenerator;
import com.lorlevik.xworks.workflow.WorkItemContext;
import com.lorlevik.xworks.workflow.template.ActivityNodeInfo;
import com.lorlevik.xworks.workflow.template.WorkflowTemplateInfoService;

import wt.util.WTException;
import wt.workflow.work.WorkItem;

public class ExtendedDisplayIdentifierDataUtility extends DisplayIdentifierDataUtility {

	@Override
	public AttributeGuiComponent createSingleValueDisplayComponent(String component_id, Object datum, Object rawVal,
			ModelContext mc) throws WTException {
		// The superclass builds the component first; only TextDisplayComponent results are
		// changed, and any other result is returned untouched.
		AttributeGuiComponent plaintextGui = super.createSingleValueDisplayComponent(component_id, datum, rawVal, mc);
		if (plaintextGui instanceof TextDisplayComponent) {
			TextDisplayComponent text = (TextDisplayComponent) plaintextGui;
			if (datum instanceof WorkItem) {
				WorkItem workItem = (WorkItem) datum;
				WorkflowTemplateInfoService service = XWorksHelper.getWorkflowTemplateInfoService();
				ActivityNodeInfo nodeInfo = service.getActivityNodeInfo(workItem);
				// Without activity node info, the superclass text is kept.
				if (nodeInfo != null) {
					Class<? extends TaskNameGenerator> className = nodeInfo.getActivityNodeDef().taskNameGenerator();
					// A new generator instance is created on every render; no instance is cached
					// or shared.
					TaskNameGenerator taskNameGenerator = ObjectUtils.createNewInstance(className);
					WorkItemContext workItemContext = new WorkItemContext(workItem, nodeInfo);
					// Gives the generator access to the current request data through the command
					// bean.
					workItemContext.setNmCommandBean(mc.getNmCommandBean());
					String taskName = taskNameGenerator.getTaskName(workItemContext);
					text.setValue(taskName);
				}
			}
			// Hyperlinks are turned off for every text display component, whether or not the datum
			// is a work item.
			text.setCreateHyperlinks(false);
		}
		return plaintextGui;
	}


}
