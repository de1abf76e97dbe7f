// Stand-in for Windchill's com.lorlevik.windchill.enterprise.workflow.mvc.builders.ProcessStatusBuilder: the task table of a process (or of the process of a work item, or of the processes of an object): its work items.
package com.lorlevik.windchill.enterprise.workflow.mvc.builders;

import com.lorlevik.mvc.components.AbstractComponentBuilder;
import com.lorlevik.mvc.components.ComponentBuilder;
import com.lorlevik.mvc.components.ComponentConfig;
import com.lorlevik.mvc.components.ComponentConfigFactory;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.mvc.components.TableConfig;

import java.util.ArrayList;
import java.util.List;

import wt.fc.Persistable;
import wt.fc.QueryResult;
import wt.util.WTException;
import wt.workflow.engine.StandardWfEngineService;
import wt.workflow.engine.WfEngineHelper;
import wt.workflow.engine.WfProcess;
import wt.workflow.work.WfAssignedActivity;
import wt.workflow.work.WorkItem;

@ComponentBuilder("enterpriseui.netmarkets.workitem.list")
public class ProcessStatusBuilder extends AbstractComponentBuilder {

	@Override
	public ComponentConfig buildComponentConfig(ComponentParams params) throws WTException {
		ComponentConfigFactory factory = getComponentConfigFactory();
		TableConfig table = factory.newTableConfig();
		table.setId("taskStatusTableId");
		table.setLabel("Tasks");
		table.setShowCount(true);
		for (String id : new String[] { "workName", "workAssignee", "workRole", "workVote", "workComments",
				"workCompletedBy", "workStartDate", "workCompletedDate" }) {
			table.addComponent(factory.newColumnConfig(id, true));
		}
		return table;
	}

	@Override
	public Object buildComponentData(ComponentConfig config, ComponentParams params) throws WTException {
		Object context = params.getContextObject();
		List<WfProcess> processes = new ArrayList<WfProcess>();
		if (context instanceof WfProcess) {
			processes.add((WfProcess) context);
		} else if (context instanceof WorkItem) {
			WfAssignedActivity activity = ((WorkItem) context).getActivity();
			if (activity != null && activity.getParentProcess() != null) {
				processes.add(activity.getParentProcess());
			}
		} else if (context instanceof Persistable) {
			QueryResult qr = WfEngineHelper.service.getAssociatedProcesses((Persistable) context, null, null);
			while (qr.hasMoreElements()) {
				processes.add((WfProcess) qr.nextElement());
			}
		}
		List<Object> items = new ArrayList<Object>();
		for (WfProcess process : processes) {
			items.addAll(StandardWfEngineService.getInstance().getWorkItems(process));
		}
		return items;
	}
}
