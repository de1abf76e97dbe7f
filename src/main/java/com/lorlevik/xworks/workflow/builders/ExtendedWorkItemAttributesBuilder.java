/*
 * Adjusts the work item details attribute panel. The group that holds the workitem_comment
 * attribute gets a distinct input id, and either of two stock attributes JSP paths is redirected
 * to the xworks page. Any other view is left as built.
 */
package com.lorlevik.xworks.workflow.builders;

import com.lorlevik.mvc.components.ComponentBuilder;
import com.lorlevik.mvc.components.ComponentConfig;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.mvc.components.CustomizableViewConfig;
import com.lorlevik.mvc.components.OverrideComponentBuilder;
import com.lorlevik.windchill.enterprise.workflow.mvc.builders.WorkItemAttributesBuilder;

import java.util.List;

import wt.util.WTException;

@ComponentBuilder("workitem.details.attributes")
@OverrideComponentBuilder
public class ExtendedWorkItemAttributesBuilder extends WorkItemAttributesBuilder {

	@Override
	protected CustomizableViewConfig buildAttributesComponentConfig(ComponentParams param) throws WTException {
		CustomizableViewConfig table = super.buildAttributesComponentConfig(param);

		List<ComponentConfig> groups = table.getComponents();
		// The flag stops the outer loop after the first match, so only one group is renamed even
		// if several groups contain the comment attribute.
		boolean found = false;
		for (ComponentConfig group : groups) {
			List<ComponentConfig> attrs = group.getComponents();
			for (ComponentConfig attr : attrs) {
				if ("workitem_comment".equals(attr.getId())) {
					group.setId("workitem_details_attributes_group_input");
					found = true;
					break;
				}
			}
			if (found)
				break;
		}

		if ("/../../netmarkets/jsp/workitem/attributes.jsp".equals(table.getView())) {
			table.setView("/xworks/workitemAttributes.jsp");
		} else if ("/workitem/attributes.jsp".equals(table.getView())) {
			table.setView("/xworks/workitemAttributes.jsp");
		}

		return table;
	}

}
