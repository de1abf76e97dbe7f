// Stand-in for Windchill's com.lorlevik.netmarkets.workflow.validators.ConfigurableTypeBasedXconfActionFilter: shows a task-page action only for the subject types configured for "<objectType>.<actionName>" (ConfigurableTypeBasedActionReader).
package com.lorlevik.netmarkets.workflow.validators;

import com.lorlevik.core.ui.validation.DefaultSimpleValidationFilter;
import com.lorlevik.core.ui.validation.UIValidationCriteria;
import com.lorlevik.core.ui.validation.UIValidationKey;
import com.lorlevik.core.ui.validation.UIValidationStatus;
import com.lorlevik.netmarkets.workflow.taskformtemplates.ConfigurableTypeBasedActionReader;

public class ConfigurableTypeBasedXconfActionFilter extends DefaultSimpleValidationFilter {

	@Override
	public UIValidationStatus preValidateAction(UIValidationKey key, UIValidationCriteria criteria) {
		if (key == null || criteria == null || key.getComponentID() == null || key.getObjectType() == null) {
			return UIValidationStatus.ENABLED;
		}
		return ConfigurableTypeBasedActionReader.isActionValid(key.getObjectType() + "." + key.getComponentID(),
				criteria.getContextObject());
	}
}
