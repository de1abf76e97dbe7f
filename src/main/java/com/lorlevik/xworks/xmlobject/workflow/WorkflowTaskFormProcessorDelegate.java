package com.lorlevik.xworks.xmlobject.workflow;

import com.lorlevik.core.components.beans.ObjectBean;
import com.lorlevik.core.components.forms.FormProcessingStatus;
import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.core.components.util.FeedbackMessage;
import com.lorlevik.core.ui.resources.FeedbackType;
import com.lorlevik.mvc.util.ResourceBundleClientMessageSource;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.netmarkets.work.NmWorkItemCommands;
import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.web.form.XmlObjectEditFormProcessorDelegate;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

import wt.util.WTException;

/**
 * Workflow task form delegate. On a complete or save of the task form it runs its own validation
 * and, after the XmlObjects are saved, completes or saves the work item in the same request.
 */
public class WorkflowTaskFormProcessorDelegate extends XmlObjectEditFormProcessorDelegate {
	private static final Logger logger = Logger.getLogger(WorkflowTaskFormProcessorDelegate.class);
	
	@Override
	public FormResult validateXmlObjects(NmCommandBean clientData, List<ObjectBean> objectBeans, List<XmlObject> xmlObjectsFromWeb) throws WTException {
		// Complete is tested before save. Any other action falls back to the parent's validation.
		if (isCompleteTaskFrom(clientData)) {
			return validateBeforeComplete(clientData, objectBeans, xmlObjectsFromWeb);
		} else if (isSaveTaskFrom(clientData)) {
			return validateFormWhenSave(clientData, objectBeans, xmlObjectsFromWeb);
		} else {
			return super.validateXmlObjects(clientData, objectBeans, xmlObjectsFromWeb);
		}
	}

	
	/**
	 * 是否要保存workflow任务表单
	 * @param clientData
	 * @return
	 */
	protected boolean isSaveTaskFrom(NmCommandBean clientData ) {
		return WorkflowTaskUtils.isSaveTaskFrom(clientData);
	}

	/**
	 * 是否要提交工作流任务
	 * @param clientData
	 * @return
	 */
	protected boolean isCompleteTaskFrom(NmCommandBean clientData) {
		return WorkflowTaskUtils.isCompleteTaskFrom(clientData);
	}

	

	
	/**
	 * Validates the form before the workflow task is completed: required conditions first, then optional ones.
	 * @param clientData
	 * @param objectBeans
	 * @param xmlObjectsFromWeb
	 * @return
	 * @throws WTException
	 */
	public FormResult validateBeforeComplete(NmCommandBean clientData, List<ObjectBean> objectBeans, List<XmlObject> xmlObjectsFromWeb) throws WTException {
		//validate for required conditions firstly
		FormResult requiredConditionResult = validateBeforeCompleteForRequiredCondition(clientData, objectBeans, xmlObjectsFromWeb);
		// Only the exact text "true" counts. When it is set, the optional checks never run and the
		// required result is returned even if it failed.
		boolean ignoreValidationWarning = "true".equals(clientData.getTextParameter("xmlobject_IgnoreValidationWarning"));
		if(ignoreValidationWarning) {//ignore waring message and continue to next step
			return requiredConditionResult;
		}
		//validate for other optional 
		FormResult optionalConditionResult = validateBeforeCompleteForOptionalCondition(clientData, objectBeans, xmlObjectsFromWeb);
		// Failed required checks return both results' messages together. Only when the required
		// checks pass and the optional ones do not is the confirm-to-continue path taken.
		if(requiredConditionResult.getStatus() != FormProcessingStatus.SUCCESS) {
			requiredConditionResult.mergeResults(optionalConditionResult);
			return requiredConditionResult;
		} else if (optionalConditionResult.getStatus() == FormProcessingStatus.SUCCESS){
			requiredConditionResult.mergeResults(optionalConditionResult);
			return requiredConditionResult;
		} else {
			// The returned status stays the optional result's non-success status. Only the
			// localized message texts are passed on.
			List<FeedbackMessage> feedbackMessages = optionalConditionResult.getFeedbackMessages();
			List<String> messages = new ArrayList<String>();
			for (FeedbackMessage msg:feedbackMessages) {
				messages.add(msg.getLocalizedDisplayMessage());
			}
			//move the messages to extra data so the client can ask whether to continue completing the task.
			feedbackMessages.clear();
			// The client matches on these exact key strings, including their spelling.
			optionalConditionResult.getExtraData().put("haveOptionalValiationMessage", "TRUE");
			optionalConditionResult.getExtraData().put("optionalValidationMessage", messages);
			optionalConditionResult.getExtraData().put("nextActionFunction", "completeWorkflowTask");
			return optionalConditionResult;
		}
	}
	
	/** 
	 * validate for essential conditions.
	 * @param clientData
	 * @param objectBeans
	 * @param xmlObjectsFromWeb
	 */
	public FormResult validateBeforeCompleteForRequiredCondition(NmCommandBean clientData, List<ObjectBean> objectBeans, List<XmlObject> xmlObjectsFromWeb) throws WTException {
		// Passes by default. Override this to block completion with no way for the user to ignore
		// it.
		return new FormResult(FormProcessingStatus.SUCCESS);		
	}
	
	/**
	 * Other optional business logic(validation),  if conditions is not satisfy, client can ignore them and continue to complete workflow task when return FormProcessingStatus.ERROR.
	 * @param clientData
	 * @param objectBeans
	 * @param xmlObjectsFromWeb
	 */
	public FormResult validateBeforeCompleteForOptionalCondition(NmCommandBean clientData, List<ObjectBean> objectBeans, List<XmlObject> xmlObjectsFromWeb) throws WTException {
		// Passes by default. A non-success result from an override leads to the
		// confirm-to-continue path, unless the ignore flag was sent.
		return new FormResult(FormProcessingStatus.SUCCESS);		
	}
	
	
	/** 
	 * Validates the form when the workflow task is saved.
	 * @param clientData
	 * @param objectBeans
	 * @param xmlObjectsFromWeb
	 */
	public FormResult validateFormWhenSave(NmCommandBean clientData, List<ObjectBean> objectBeans, List<XmlObject> xmlObjectsFromWeb) throws WTException {
		//sub class shopuld override this method
		return new FormResult(FormProcessingStatus.SUCCESS);		
	}
	
	/**
	 * true to save the workflow task form in the same request after the XmlObjects have been saved.
	 * @return
	 */
	public boolean doSaveInSameTransaction(NmCommandBean clientData) {//for override
		// The default lets saveOrCompleteWorkItemTask save the task whenever the action is a save.
		return true;
	}
	
	/**
	 * true to complete the workflow task in the same request after the XmlObjects have been saved.
	 * @return
	 */
	public boolean doCompleteInSameTrasaction(NmCommandBean clientData) {//for override
		return true;
	}
	
	

	/** 
	 * Validates the saved XmlObjects when completing the task, then saves or completes the workflow task.
	 */
	@Override
	public FormResult postSaveXmlObjects(NmCommandBean clientData,
			List<ObjectBean> objectBeans,
			List<XmlObject> xmlObjectsFromWeb,
			List<XmlObject> savedXmlObjects) throws WTException {
		// Starts as success, so a save merges no validation messages.
		FormResult validateResult = new FormResult(FormProcessingStatus.SUCCESS);
		if (isCompleteTaskFrom(clientData)) {
			validateResult = validateAfterSavedXmlObjects(clientData, objectBeans, xmlObjectsFromWeb, savedXmlObjects);
			// The XmlObjects are already saved by now. A failure here only stops the task from
			// being completed.
			if (validateResult.getStatus() != FormProcessingStatus.SUCCESS) {
				return validateResult; 
			}
		} 
		FormResult saveOrCompleteResult = saveOrCompleteWorkItemTask(clientData, objectBeans, xmlObjectsFromWeb, savedXmlObjects);
		// On success, any validation messages are carried along with the task result.
		saveOrCompleteResult.mergeResults(validateResult);
		return saveOrCompleteResult;
	}
	
	 
	
	
	//------------------------For validating when complete workflow task Start--------------------------------------
	/**
	 * Validates the saved XmlObjects when completing the workflow task: required conditions first, then optional ones.
	 * @param clientData
	 * @param objectBeans
	 * @param xmlObjectsFromWeb
	 * @return
	 * @throws WTException
	 */
	public FormResult validateAfterSavedXmlObjects(NmCommandBean clientData, List<ObjectBean> objectBeans, List<XmlObject> xmlObjectsFromWeb, List<XmlObject> savedXmlObjects) throws WTException {
		//validate for required conditions firstly
		FormResult requiredConditionResult = validateAfterSavedXmlObjectsForRequiredCondition(clientData, objectBeans, xmlObjectsFromWeb, savedXmlObjects);
		// Same ignore-flag rule as in validateBeforeComplete, here applied to the saved objects.
		boolean ignoreValidationWarning = "true".equals(clientData.getTextParameter("xmlobject_IgnoreValidationWarning"));
		if(ignoreValidationWarning) {//ignore waring message and continue to next step
			return requiredConditionResult;
		}
		//validate for other optional 
		FormResult optionalConditionResult = validateAfterSavedXmlObjectsForOptionalCondition(clientData, objectBeans, xmlObjectsFromWeb, savedXmlObjects);
		// Same three outcomes as validateBeforeComplete.
		if(requiredConditionResult.getStatus() != FormProcessingStatus.SUCCESS) {
			requiredConditionResult.mergeResults(optionalConditionResult);
			return requiredConditionResult;
		} else if (optionalConditionResult.getStatus() == FormProcessingStatus.SUCCESS){
			requiredConditionResult.mergeResults(optionalConditionResult);
			return requiredConditionResult;
		} else {
			List<FeedbackMessage> feedbackMessages = optionalConditionResult.getFeedbackMessages();
			List<String> messages = new ArrayList<String>();
			for (FeedbackMessage msg:feedbackMessages) {
				messages.add(msg.getLocalizedDisplayMessage());
			}
			//move the messages to extra data so the client can ask whether to continue completing the task.
			feedbackMessages.clear();
			optionalConditionResult.getExtraData().put("haveOptionalValiationMessage", "TRUE");
			optionalConditionResult.getExtraData().put("optionalValidationMessage", messages);
			optionalConditionResult.getExtraData().put("nextActionFunction", "completeWorkflowTask");
			return optionalConditionResult;
		}
	}
	
	
	/** 
	 * validate for essential conditions.
	 * @param clientData
	 * @param objectBeans
	 * @param xmlObjectsFromWeb
	 */
	public FormResult validateAfterSavedXmlObjectsForRequiredCondition(NmCommandBean clientData, List<ObjectBean> objectBeans, List<XmlObject> xmlObjectsFromWeb, List<XmlObject> savedXmlObjects) throws WTException {
		return new FormResult(FormProcessingStatus.SUCCESS);		
	}
	
	/**
	 * Other optional business logic(validation),  if conditions is not satisfy, client can ignore them and continue to complete workflow task when return FormProcessingStatus.ERROR.
	 * @param clientData
	 * @param objectBeans
	 * @param xmlObjectsFromWeb
	 */
	public FormResult validateAfterSavedXmlObjectsForOptionalCondition(NmCommandBean clientData, List<ObjectBean> objectBeans, List<XmlObject> xmlObjectsFromWeb, List<XmlObject> savedXmlObjects) throws WTException {
		return new FormResult(FormProcessingStatus.SUCCESS);		
	}
	//------------------------For validating when complete workflow task End----------------------------------------
	
	
	/**
	 * Completes or saves the workflow task when doCompleteInSameTrasaction() or doSaveInSameTransaction() return true; override it for special handling.
	 * @param clientData
	 * @param objectBeans
	 * @param xmlObjectsFromWeb
	 * @param savedXmlObjects
	 * @return
	 * @throws WTException
	 */
	public FormResult saveOrCompleteWorkItemTask(NmCommandBean clientData,
			List<ObjectBean> objectBeans, List<XmlObject> xmlObjectsFromWeb,
			List<XmlObject> savedXmlObjects) throws WTException {
		// Complete takes precedence over save. If the matching do...InSameTransaction override
		// returns false, nothing is done to the task.
		if(doCompleteInSameTrasaction(clientData) && isCompleteTaskFrom(clientData)) {
			logger.debug("postSaveXmlObjects() start to invoke NmWorkItemCommands.complete().");
			FormResult completeResult = NmWorkItemCommands.complete(clientData);
			logger.debug("postSaveXmlObjects() finished invoking NmWorkItemCommands.complete().");
			// The flag is set whatever status complete() returned.
			completeResult.getExtraData().put("WORKFLOW_TASK_FORM_COMPLETED", Boolean.TRUE);
			return completeResult;
		} else if(doSaveInSameTransaction(clientData) && isSaveTaskFrom(clientData)) {
			logger.debug("postSaveXmlObjects() start to invoke NmWorkItemCommands.save().");
			FormResult completeResult = NmWorkItemCommands.save(clientData);
			logger.debug("postSaveXmlObjects() finished invoking NmWorkItemCommands.save().");
			// The "saved" message is added only on success, but the flag below is set either way.
			if(completeResult.getStatus() == FormProcessingStatus.SUCCESS) {
				ResourceBundleClientMessageSource bundle = new ResourceBundleClientMessageSource(workflowResource.class.getName());
				FeedbackMessage msg = createFeedbackMessage(FeedbackType.SUCCESS,bundle.getMessage(workflowResource.TASK_FORM_SAVED));
				completeResult.addFeedbackMessage(msg);
			}
			completeResult.getExtraData().put("WORKFLOW_TASK_FORM_SAVED", Boolean.TRUE);
			return completeResult;
		} else {
			// No task action, so an empty success.
			return new FormResult(FormProcessingStatus.SUCCESS);
		}
	}
	

	/**
	 * Get the vote list from WfUserEvent___
	 * @param clientData
	 * @return
	 */
	public List<String> getVoteList(NmCommandBean clientData){
		return WorkflowTaskUtils.getVoteList(clientData);
	}
}
