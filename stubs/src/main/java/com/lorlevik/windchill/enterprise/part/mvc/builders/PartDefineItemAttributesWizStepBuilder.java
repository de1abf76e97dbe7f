// Stand-in for Windchill's com.lorlevik.windchill.enterprise.part.mvc.builders.PartDefineItemAttributesWizStepBuilder:
// the "define item attributes" step of the create-part wizard, an attribute panel shown through the step's JSP view.
package com.lorlevik.windchill.enterprise.part.mvc.builders;

import com.lorlevik.jca.mvc.builders.TypedAttributesPanelBuilder;
import com.lorlevik.mvc.components.AttributePanelConfig;
import com.lorlevik.mvc.components.ComponentBuilder;
import com.lorlevik.mvc.components.ComponentParams;

@ComponentBuilder("defineItemAttributesWizStep")
public class PartDefineItemAttributesWizStepBuilder extends TypedAttributesPanelBuilder {

	public static final String DEFAULT_VIEW = "/netmarkets/jsp/part/defineItemAttributesWizStep.jsp";

	/** The JSP that shows the step. */
	public String getView(ComponentParams params) {
		return DEFAULT_VIEW;
	}

	@Override
	protected void setView(AttributePanelConfig attrPanelConfig, ComponentParams params) {
		attrPanelConfig.setView(getView(params));
	}
}
