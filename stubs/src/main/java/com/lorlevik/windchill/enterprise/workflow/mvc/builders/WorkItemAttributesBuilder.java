// Stand-in for Windchill's com.lorlevik.windchill.enterprise.workflow.mvc.builders.WorkItemAttributesBuilder: the attributes view of a task ("/workitem/attributes.jsp"): a details group and an input group with the comment field.
package com.lorlevik.windchill.enterprise.workflow.mvc.builders;

import com.lorlevik.mvc.components.AbstractComponentBuilder;
import com.lorlevik.mvc.components.AttributePanelConfig;
import com.lorlevik.mvc.components.ComponentBuilder;
import com.lorlevik.mvc.components.ComponentConfig;
import com.lorlevik.mvc.components.ComponentConfigFactory;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.mvc.components.CustomizableViewConfig;
import com.lorlevik.mvc.components.GroupConfig;

import wt.util.WTException;

@ComponentBuilder("workitem.details.attributes")
public class WorkItemAttributesBuilder extends AbstractComponentBuilder {

	public static final String VIEW = "/workitem/attributes.jsp";

	@Override
	public ComponentConfig buildComponentConfig(ComponentParams params) throws WTException {
		return buildAttributesComponentConfig(params);
	}

	protected CustomizableViewConfig buildAttributesComponentConfig(ComponentParams params) throws WTException {
		ComponentConfigFactory factory = getComponentConfigFactory();
		AttributePanelConfig panel = factory.newAttributePanelConfig();
		panel.setId("workitem.details.attributes");
		GroupConfig details = factory.newGroupConfig("workitem_details_attributes_group");
		for (String id : new String[] { "workName", "workAssignee", "workRole", "ASSIGNMENT_STATUS", "workStartDate" }) {
			details.addComponent(factory.newAttributeConfig(id));
		}
		panel.addComponent(details);
		GroupConfig input = factory.newGroupConfig("workitem_details_input_group");
		input.addComponent(factory.newAttributeConfig("workitem_comment"));
		panel.addComponent(input);
		panel.setView(VIEW);
		return panel;
	}

	@Override
	public Object buildComponentData(ComponentConfig config, ComponentParams params) throws Exception {
		return params.getContextObject();
	}
}
