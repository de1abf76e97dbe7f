// Stand-in for Windchill's com.lorlevik.windchill.enterprise.workflow.mvc.builders.WorkitemInfoBuilder: the info page of a work item: the task tab set "taskDetailsPageTabSet" and its name, owner, role, status and start properties.
package com.lorlevik.windchill.enterprise.workflow.mvc.builders;

import com.lorlevik.mvc.components.AbstractInfoComponentBuilder;
import com.lorlevik.mvc.components.ComponentBuilder;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.mvc.components.InfoComponentConfigFactory;
import com.lorlevik.mvc.components.InfoConfig;
import com.lorlevik.mvc.components.TypeBased;

import wt.util.WTException;

@ComponentBuilder("infoPage")
@TypeBased("wt.workflow.work.WorkItem")
public class WorkitemInfoBuilder extends AbstractInfoComponentBuilder {

	public static final String TAB_SET = "taskDetailsPageTabSet";
	public static final String NAV_BAR = "workitem third nav";

	@Override
	protected InfoConfig buildInfoConfig(ComponentParams params) throws WTException {
		InfoComponentConfigFactory factory = getComponentConfigFactory();
		InfoConfig info = factory.newInfoConfig();
		info.setId("workitemInfoPage");
		info.setTabSet(TAB_SET);
		info.setNavBarName(NAV_BAR);
		for (String id : new String[] { "workName", "workAssignee", "workRole", "ASSIGNMENT_STATUS", "workStartDate" }) {
			info.addComponent(factory.newPropertyConfig(id));
		}
		return info;
	}
}
