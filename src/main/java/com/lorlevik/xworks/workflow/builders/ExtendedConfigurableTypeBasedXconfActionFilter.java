/*
 * Decides whether a workflow task action is enabled from configurable type-based definitions
 * looked up by "objectType.actionName". When the context is a work item on an activity node known
 * to the template service, the action type starts with "changeTask", and the primary business
 * object is a change order with exactly one change activity, the action is checked as if that
 * activity were the primary object. This is done by swapping the work item's primary business
 * object before the check and restoring it afterwards. Every other case with a non-null context
 * reference is checked against that reference as given, and any other key returns ENABLED.
 */
package com.lorlevik.xworks.workflow.builders;

import com.lorlevik.core.components.util.OidHelper;
import com.lorlevik.core.ui.validation.UIValidationCriteria;
import com.lorlevik.core.ui.validation.UIValidationKey;
import com.lorlevik.core.ui.validation.UIValidationStatus;
import com.lorlevik.netmarkets.workflow.taskformtemplates.ConfigurableTypeBasedActionReader;
import com.lorlevik.netmarkets.workflow.validators.ConfigurableTypeBasedXconfActionFilter;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.workflow.template.ActivityNodeInfo;
import com.lorlevik.xworks.workflow.template.WorkflowTemplateInfoService;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import wt.change2.ChangeHelper2;
import wt.change2.WTChangeActivity2;
import wt.change2.WTChangeOrder2;
import wt.fc.Persistable;
import wt.fc.PersistentReference;
import wt.fc.QueryResult;
import wt.fc.WTReference;
import wt.log4j.LogR;
import wt.util.WTException;
import wt.workflow.work.WorkItem;

public class ExtendedConfigurableTypeBasedXconfActionFilter extends ConfigurableTypeBasedXconfActionFilter {
	private static final Logger log = LogR.getLogger(ExtendedConfigurableTypeBasedXconfActionFilter.class.getName());
	@Override
	public UIValidationStatus preValidateAction(UIValidationKey key, UIValidationCriteria criteria){
		String actionName = key.getComponentID();
		String actionType = key.getObjectType();
		if (actionName != null && actionType != null && !actionName.equals("") && !actionType.equals("")) {
			// For type "changeTask" and action "edit" the lookup key is "changeTask.edit".
			String propertyKey = actionType + "." + actionName;
			WTReference contextObjRef = criteria.getContextObject();
			if(log.isDebugEnabled()) {
				log.debug("\n\n\n");
				log.debug("@@ WTReference = " + contextObjRef);
				log.debug("@@ UIValidationKey obj = " + key);
				log.debug("@@ UIValidationCriteria = " + criteria);
			}
			if (contextObjRef != null && criteria != null) {
				try {
					Persistable contextObj = contextObjRef.getObject();
					if (contextObj instanceof WorkItem) {
						WorkItem workitem = (WorkItem) contextObj;
						WorkflowTemplateInfoService templateService = XWorksHelper.getWorkflowTemplateInfoService();
						// A null node means the task has no entry in the workflow template
						// service, so it gets the plain check.
						ActivityNodeInfo nodeInfo = templateService.getActivityNodeInfo(workitem);
						PersistentReference pboRef = workitem.getPrimaryBusinessObject();
						if (nodeInfo != null && pboRef != null) {
							Persistable pboObj = pboRef.getObject();
							if (pboObj instanceof WTChangeOrder2) {
								WTChangeOrder2 ecn = (WTChangeOrder2) pboObj;
								if(StringUtils.startsWith(actionType, "changeTask")) {
									// With exactly one activity there is no doubt which one stands
									// in for the change order; zero or several fall back to the
									// plain check.
									QueryResult ecaList = ChangeHelper2.service.getChangeActivities(ecn, true);
									if (ecaList.size() == 1) {
										WTChangeActivity2 eca = (WTChangeActivity2) ecaList.nextElement();
										// The work item's primary business object is swapped in
										// place, and the reference is rebuilt after the swap so
										// the check reads the activity.
										workitem.setPrimaryBusinessObject(PersistentReference.newPersistentReference(eca));
										contextObjRef = OidHelper.getWTReference(workitem);
										UIValidationStatus result = ConfigurableTypeBasedActionReader.isActionValid(propertyKey, contextObjRef);
										// The original reference is put back before returning so
										// the swap does not outlast this call.
										workitem.setPrimaryBusinessObject(pboRef);
										return result;
									}
								}
							}
						}
					}
				} catch (WTException e) {
					// The error is only logged, and the action is then checked through the normal
					// path below.
					log.error("Exception when try to get WTChangeActivity2 from ECN", e);
				}
				return ConfigurableTypeBasedActionReader.isActionValid(propertyKey, contextObjRef);
			}

		}
		// Keys missing an action name or object type, and a null context reference, are never
		// restricted here.
		return UIValidationStatus.ENABLED;
	}
}
