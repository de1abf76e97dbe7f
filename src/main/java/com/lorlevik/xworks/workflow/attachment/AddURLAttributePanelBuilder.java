/*
 * Builds the attribute panel for adding a URL attachment. It has one group, labelled with the
 * localized add_url_description message, that holds the urlLabel, urlLocation and description
 * fields in that order.
 */
package com.lorlevik.xworks.workflow.attachment;

import com.lorlevik.mvc.components.AttributePanelConfig;
import com.lorlevik.mvc.components.ComponentBuilder;
import com.lorlevik.mvc.components.ComponentConfigFactory;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.mvc.components.GroupConfig;
import com.lorlevik.xworks.xmlobject.web.ObjectGuiComponentBuildContext;
import com.lorlevik.xworks.xmlobject.web.XmlObjectAttributePanelBuilder;

/**
 * The registered builder id writes Url in mixed case, unlike the class name, so lookups must use
 * this exact string.
 */
@ComponentBuilder("com.lorlevik.xworks.workflow.attachment.AddUrlAttributePanelBuilder")
public class AddURLAttributePanelBuilder extends XmlObjectAttributePanelBuilder {

	/**
	 * The resource bundle class name used to look up the group label.
	 */
	private static final String RESOURCE = attachmentGroupResource.class.getName();

	@Override
	public AttributePanelConfig buildAttributePanelConfig(ComponentParams params,
			ObjectGuiComponentBuildContext buildContext) throws Exception {

		ComponentConfigFactory factory = getComponentConfigFactory();
		AttributePanelConfig panel = factory.newAttributePanelConfig();

		String label = getClientMessageSourceManager().getMessage(RESOURCE, "add_url_description");
		GroupConfig group = factory.newGroupConfig();
		group.setLabel(label);

		group.addComponent(buildAttributConfig(buildContext, "urlLabel"));
		group.addComponent(buildAttributConfig(buildContext, "urlLocation"));
		group.addComponent(buildAttributConfig(buildContext, "description"));

		panel.addComponent(group);
		return panel;
	}

}
