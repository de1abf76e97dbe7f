// Stand-in for Windchill's com.lorlevik.windchill.enterprise.workitem.validators.WorkitemInfoPageActionValidator: the actions and tabs of a task page are enabled for a work item, hidden otherwise; the task attachments tab ("taskAttachmentsPage") is hidden.
package com.lorlevik.windchill.enterprise.workitem.validators;

import com.lorlevik.core.ui.validation.DefaultUIComponentValidator;
import com.lorlevik.core.ui.validation.UIValidationCriteria;
import com.lorlevik.core.ui.validation.UIValidationKey;
import com.lorlevik.core.ui.validation.UIValidationResult;
import com.lorlevik.core.ui.validation.UIValidationResultSet;
import com.lorlevik.core.ui.validation.UIValidationStatus;

import java.util.Locale;

import wt.fc.WTReference;
import wt.util.WTException;
import wt.util.WTRuntimeException;
import wt.workflow.work.WorkItem;

public class WorkitemInfoPageActionValidator extends DefaultUIComponentValidator {

	public static final String TASK_ATTACHMENTS_PAGE = "taskAttachmentsPage";

	@Override
	public UIValidationResultSet performFullPreValidation(UIValidationKey key, UIValidationCriteria criteria, Locale locale)
			throws WTException {
		WTReference context = criteria == null ? null : criteria.getContextObject();
		boolean workItem;
		try {
			workItem = context != null && context.getObject() instanceof WorkItem;
		} catch (WTRuntimeException e) {
			workItem = false;
		}
		UIValidationStatus status = workItem && !TASK_ATTACHMENTS_PAGE.equals(key.getComponentID())
				? UIValidationStatus.ENABLED : UIValidationStatus.HIDDEN;
		UIValidationResultSet result = UIValidationResultSet.newInstance();
		result.addResult(UIValidationResult.newInstance(key, status, context));
		return result;
	}
}
