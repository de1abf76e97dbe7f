/*
 * Skeleton for form action commands: executeCommand runs four overridable stages, preCheck,
 * preExecuteCommand, doCommand and postExecuteCommand, each returning success by default, and
 * stops at the first stage whose result is FAILURE. Subclasses override only the stages they need.
 * The remaining helpers read request data from the NmCommandBean: the context object from the
 * action oid, the actionName parameter, and the tableID parameter with the template and group ids
 * WebUtils derives from it, throwing rather than returning a blank id.
 */
package com.lorlevik.xworks.workflow;

import com.lorlevik.core.components.forms.FormProcessingStatus;
import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.validation.DefaultValidationResult;
import com.lorlevik.xworks.validation.ValidationResult;
import com.lorlevik.xworks.workflow.relatedobject.RelatedObjectGroupMemberValidator;
import com.lorlevik.xworks.workflow.template.RelatedObjectGroupDefView;
import com.lorlevik.xworks.xmlobject.web.form.WindchillActionCommand;
import com.lorlevik.xworks.xmlobject.web.util.WebUtils;

import org.apache.commons.lang.StringUtils;

import wt.fc.Persistable;
import wt.util.WTException;

/**
 *
 * 通用SaveAction命令。此Action用于CommandAction和ActionModel。
 *
 *
 * 尽量保持Action的轻量级，任何Action不负责具体的任务实现。任务的实现放在Activity中，
 * 如果说Action负责什么，仅仅限定为一个触发器而已。
 */
public abstract class BaseActionCommand<T> implements WindchillActionCommand {

    private static final long serialVersionUID = -3651982212090189615L;

	/**
	 * Each stage's result absorbs the accumulated earlier result, so the returned FormResult
	 * carries messages from every stage that ran. Example: if doCommand fails, the caller gets
	 * doCommand's result merged with preExecuteCommand's, which already holds preCheck's, and
	 * postExecuteCommand never runs.
	 */
	@Override
	public FormResult executeCommand(final NmCommandBean clientData) throws WTException {
		FormResult preCheckResult = this.preCheck(clientData);
		// A preCheck failure is returned as is, before preExecuteCommand is called.
		if(FormProcessingStatus.FAILURE.equals(preCheckResult.getStatus())){
			return preCheckResult;
		}
		FormResult preExecuteResult = this.preExecuteCommand(clientData);
		preExecuteResult.mergeResults(preCheckResult);
		if(FormProcessingStatus.FAILURE.equals(preExecuteResult.getStatus())){
			return preExecuteResult;
		}
		FormResult doCommandResult = this.doCommand(clientData);
		doCommandResult.mergeResults(preExecuteResult);
		if(FormProcessingStatus.FAILURE.equals(doCommandResult.getStatus())){
			return doCommandResult;
		}
		FormResult postExecuteResult = this.postExecuteCommand(clientData);
		postExecuteResult.mergeResults(doCommandResult);
		return postExecuteResult;
	}

	public FormResult preCheck(final NmCommandBean clientData) throws WTException {
		return new FormResult(FormProcessingStatus.SUCCESS);
	}

	public FormResult preExecuteCommand(final NmCommandBean clientData) throws WTException {
		return new FormResult(FormProcessingStatus.SUCCESS);
	}

	public FormResult doCommand(final NmCommandBean clientData) throws WTException {
		return new FormResult(FormProcessingStatus.SUCCESS);
	}

	public FormResult postExecuteCommand(final NmCommandBean clientData) throws WTException {
		return new FormResult(FormProcessingStatus.SUCCESS);
	}

	/**
	 * Passes a null command bean to the three-argument form.
	 */
	@Deprecated
	protected ValidationResult invokeValidators(final RelatedObjectGroupDefView groupDef, final Object object) {
		return invokeValidators(groupDef, object, null);
	}

	/**
	 * Runs a fresh instance of each validator class of the group and chains the results: every new
	 * result merges in the accumulated one and then replaces it, so the returned object is the
	 * last validator's result holding all earlier findings. With no validators the empty starting
	 * result is returned. The object is cast to Persistable for the validation context.
	 */
	protected ValidationResult invokeValidators(final RelatedObjectGroupDefView groupDef, final Object object, final NmCommandBean nmCommandBean) {
		// start with a new empty validation result
		ValidationResult result = new DefaultValidationResult(object);
		// invoke validators set in the group
		for (Class<? extends RelatedObjectGroupMemberValidator> clazz : groupDef.validators()) {
			// instance the validator
			RelatedObjectGroupMemberValidator validator = XWorksHelper.getObjectInstance(clazz);
			ValidationResult r = validator.validate(new RelatedObjectGroupMemberValidator.RelatedObjectValidation((Persistable) object, groupDef, nmCommandBean));
			// merge the result. Note somehow the member validator returns a
			// new object.
			if (result != null) {
				r.mergeResult(result);
			}
			result = r;
		}

		return result;
	}

	@SuppressWarnings("unchecked")
	protected T getContextObject(final NmCommandBean clientData) throws WTException {
		NmOid oid = clientData.getActionOid();
		if (oid != null) {
			Object obj = oid.getRefObject();
            // The cast is unchecked; because of erasure a wrong type only fails where the caller
            // uses the value.
            T contextObject = (T)obj;
			return contextObject;
		}
		// A missing action oid is treated as a configuration error.
		throw new ConfigurationException("Context Object must be a WorkItem!");
	}

	protected String getActionName(final NmCommandBean clientData){
		return clientData.getTextParameter("actionName");
	}
	/**
	 * tableID="xworks-workflow_workflow"
	 * @return xworks-workflow_workflow
	 * @throws WTException
	 */
	protected String getTableId(final NmCommandBean clientData) throws WTException {
		String tableId = clientData.getTextParameter("tableID");
		// Blank covers null, empty and whitespace-only values.
		if(StringUtils.isBlank(tableId)){
			throw new WTException("tableID is null or blank!");
		}
		return tableId;
	}
	
	/**
	 * tableID="xworks-workflow_workflow"
	 * @return xworks-workflow
	 * @throws WTException
	 */
	protected String getTemplateId(final NmCommandBean clientData) throws WTException {
		String tableId = clientData.getTextParameter("tableID");
		if(StringUtils.isBlank(tableId)){
			throw new WTException("tableID is null or blank!");
		}
		String templateId = WebUtils.getTemplateId(tableId);
		// A table id that WebUtils cannot parse raises an exception instead of returning null.
		if(templateId == null){
			throw new WTException("cannot get templateId from table id:"+tableId);
		}
		return templateId;
	}
	
	/**
	 * tableID="xworks-workflow_workflow"
	 * @return workflow
	 * @throws WTException
	 */
	protected String getGroupId(final NmCommandBean clientData) throws WTException {
		String tableId = clientData.getTextParameter("tableID");
		if(StringUtils.isBlank(tableId)){
			throw new WTException("tableID is null or blank!");
		}
		String groupId = WebUtils.getGroupId(tableId);
		if(groupId == null){
			throw new WTException("cannot get groupId from table id:"+tableId);
		}
		return groupId;
	}
	
	
}
