/*
 * Extends the work item info page. It adds a "process_progress" property shown with a status
 * glyph. When the page uses the "taskDetailsPageTabSet" tab set and the task's activity node
 * enables customized task tabs, it switches to a dedicated navigation bar and hides the
 * add-new-tab control.
 */
package com.lorlevik.xworks.workflow.builders;

import com.lorlevik.mvc.components.ComponentBuilder;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.mvc.components.InfoComponentConfigFactory;
import com.lorlevik.mvc.components.InfoConfig;
import com.lorlevik.mvc.components.OverrideComponentBuilder;
import com.lorlevik.mvc.components.PropertyConfig;
import com.lorlevik.mvc.components.TypeBased;
import com.lorlevik.windchill.enterprise.workflow.mvc.builders.WorkitemInfoBuilder;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.workflow.template.ActivityNodeInfo;

import wt.session.SessionServerHelper;
import wt.util.WTException;
import wt.workflow.work.WorkItem;

/**
 * extended workitem info builder, uses the customized task tab navigation when enabled<br>
 * add progress_bar
 */
@ComponentBuilder(value = "infoPage")
@TypeBased(value = "wt.workflow.work.WorkItem")
@OverrideComponentBuilder
public class ExtentedWorkitemInfoBuilder extends WorkitemInfoBuilder {

	@Override
	protected InfoConfig buildInfoConfig(ComponentParams params) throws WTException {

		InfoComponentConfigFactory factory = getComponentConfigFactory();
		PropertyConfig propertyConfig = factory.newPropertyConfig("process_progress");
		propertyConfig.setDataUtilityId("process_progress");
		propertyConfig.setStatusGlyph(true);

		// The progress property is added to every config the parent builds, before the tab set
		// check, so it appears even when the tab set differs.
		InfoConfig infoConfig = super.buildInfoConfig(params);
		infoConfig.addComponent(propertyConfig);
		if (!"taskDetailsPageTabSet".equals(infoConfig.getTabSet())) {
			return infoConfig;
		}
		WorkItem workitem = (WorkItem) params.getContextObject();
		// The template lookup runs with access enforcement off, and the finally block restores the
		// previous setting, including on the early return.
		boolean access = SessionServerHelper.manager.setAccessEnforced(false);
		try {
			ActivityNodeInfo nodeDef = XWorksHelper.getWorkflowTemplateInfoService()
					.getActivityNodeInfo(workitem);
			if (nodeDef == null) {
				// A work item with no activity node info keeps the standard navigation plus the
				// progress property.
				return infoConfig;
			}

			if (nodeDef.getActivityNodeDef().customizedTaskTab().enabled()) {
				infoConfig.setNavBarName("workitem third nav xworks customized");
				infoConfig.setHideAddNewTab(true);
			}
		} finally {
			SessionServerHelper.manager.setAccessEnforced(access);
		}
		return infoConfig;
	}
}
