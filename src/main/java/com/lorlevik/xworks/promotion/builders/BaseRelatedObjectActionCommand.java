/*
 * Template for related-object table actions. executeCommand resolves the table id, asks the
 * subclass for the objects to act on, and turns them into a JavaScript reply for the page.
 * Subclasses supply getObjectsForOperation, which on success must put a List<NmOid> under
 * RESULT_OBJECT_LIST in the FormResult's extra data, plus the two JavaScript builders. The
 * protected helpers gather the selected references, check promotable objects against the
 * related-object validators of the promotion notice type, and turn oids into reference strings or
 * JSON for those scripts.
 */
package com.lorlevik.xworks.promotion.builders;

import com.lorlevik.core.components.forms.FormProcessingStatus;
import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.core.components.forms.FormResultAction;
import com.lorlevik.core.ui.resources.FeedbackType;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.promotion.PromotionNoticeOptionsReader;
import com.lorlevik.xworks.promotion.promotionResource;
import com.lorlevik.xworks.promotion.validation.PromotionNoticeRelatedObjectValidator;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.validation.DefaultValidationResult;
import com.lorlevik.xworks.validation.ValidationResult;
import com.lorlevik.xworks.validation.ValidationStatus;
import com.lorlevik.xworks.xmlobject.web.form.WindchillActionCommand;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.json.JSONException;
import org.json.JSONObject;

import wt.fc.WTReference;
import wt.fc.collections.WTArrayList;
import wt.fc.collections.WTCollection;
import wt.log4j.LogR;
import wt.maturity.Promotable;
import wt.util.WTException;
import wt.util.WTMessage;
import wt.vc.VersionReference;

public abstract class BaseRelatedObjectActionCommand implements WindchillActionCommand {
	/**
	 * Extra-data keys: this one holds the objects to act on, and the next one holds the objects
	 * that validation rejected.
	 */
	protected static final String RESULT_OBJECT_LIST = "RESULT_OBJECT_LIST";
	protected static final String VALIDATION_FAILED_OBJECT_LIST = "VALIDATION_FAILED_OBJECT_LIST";
	
	
	private static final long serialVersionUID = -5616182168472248787L;
	private static final Logger logger = LogR.getLogger(BaseRelatedObjectActionCommand.class.getName());
	

	@Override
	public FormResult executeCommand(NmCommandBean clientData) throws WTException {

		FormResult result = new FormResult(FormProcessingStatus.SUCCESS);
		result.setNextAction(FormResultAction.NONE);

		String tableId=clientData.getTextParameter("tableID");
		
		// The wrapper is stripped only when both the prefix and the suffix are present. For
		// example, table__relatedObjects_TABLE becomes relatedObjects, and any other id passes on
		// unchanged.
		if(StringUtils.startsWith(tableId, "table__") && StringUtils.endsWith(tableId, "_TABLE")){
			tableId= StringUtils.removeStart(tableId, "table__");
			tableId= StringUtils.removeEnd(tableId, "_TABLE");
		}
    
		// The subclass's result replaces the default built above, and any non-success status is
		// returned as it is, with no script added.
		result =getObjectsForOperation(clientData);
		List<NmOid> selectedObjects = null;
		if (result.getStatus() != FormProcessingStatus.SUCCESS) {
			return result;
		}
		
		selectedObjects =(List<NmOid>) result.getExtraData().get(RESULT_OBJECT_LIST);
		
		// A non-empty list goes to createJavascript as reference strings, and an empty one goes to
		// createNoObjectsJavascript. If either returns a blank script, the next action stays as
		// the subclass set it.
		if (!selectedObjects.isEmpty()) {
			String js=createJavascript(clientData,tableId,getReferenceStringList(selectedObjects));
			if (StringUtils.isNotBlank(js)) {
				result.setNextAction(FormResultAction.JAVASCRIPT);
				result.setJavascript(js);
			}
		} else {
			String js=createNoObjectsJavascript(clientData,tableId);
			if (StringUtils.isNotBlank(js)) {
				result.setNextAction(FormResultAction.JAVASCRIPT);
				result.setJavascript(js);
			}
		}

		return result;

	}

	protected abstract FormResult getObjectsForOperation(NmCommandBean clientData) throws WTException ;
	protected abstract String createJavascript(NmCommandBean clientData, String tableId , List<String> referenceStrings) throws WTException ;
	protected abstract String createNoObjectsJavascript(NmCommandBean clientData, String tableId) throws WTException;

	/**
	 * Both lists are stored in the result up front, so callers can find them even when the status
	 * ends as FAILURE.
	 */
	protected FormResult validateObjects(NmCommandBean clientData,List<NmOid> selectedObjects) throws WTException {

		FormResult result = new FormResult(FormProcessingStatus.SUCCESS);
		List<NmOid> resultObjects = new LinkedList<NmOid>();
		List<NmOid> failedObjects = new LinkedList<NmOid>();
		result.getExtraData().put(RESULT_OBJECT_LIST, resultObjects);
		result.getExtraData().put(VALIDATION_FAILED_OBJECT_LIST, failedObjects);

		// validate each promotable object against the validators of the promotion notice type
		String tableId = clientData.getTextParameter("tableID");
		// Uses the raw tableID parameter, not the stripped id that executeCommand derives.
		String promotionNoticeType = PromotionNoticeHelper.getPromotionNoticeTypeFromTableId(tableId);
		PromotionNoticeOptionsReader optionReader = XWorksHelper.getPromotionNoticeOptionsReader();
		ValidationResult finalResult = new DefaultValidationResult();

		for(NmOid oid:selectedObjects){
			Object obj = oid.getRefObject();
			// Objects that are not Promotable are dropped and land in neither list.
			if (obj instanceof Promotable) {
				Promotable promotable = (Promotable) obj;

				// When no options are configured for the type, every Promotable object is accepted
				// without validation.
				if (optionReader.haveOption(promotionNoticeType)) {
					ValidationResult validationResult;
					PromotionNoticeRelatedObjectValidator.PromotionNoticeRelatedObject validationContext =new PromotionNoticeRelatedObjectValidator.PromotionNoticeRelatedObject();
					validationContext.setPromotionNoticeType(promotionNoticeType);
					validationContext.setClientData(clientData);
					validationContext.setObject(promotable);
					validationResult=PromotionNoticeHelper.invokeRelatedObjectValidator(promotionNoticeType,validationContext);
					// Each result is merged into finalResult, so a single failure marks the whole
					// result FAILURE, while objects that passed still stay in RESULT_OBJECT_LIST.
					finalResult.mergeResult(validationResult); 
					if(ValidationStatus.SUCCESS == validationResult.getStatus()){
						resultObjects.add(oid);
					}else{
						failedObjects.add(oid);
					}
				} else {
					
					resultObjects.add(oid);
				}
			}

		}

		if (finalResult.getStatus() != ValidationStatus.SUCCESS) {
			result.setStatus(FormProcessingStatus.FAILURE);
			// The feedback is titled with the cannot_add_related_object message and lists the
			// merged validation messages.
			WTMessage title = new WTMessage(promotionResource.class.getName(), "cannot_add_related_object", null);
			result.addFeedbackMessage(finalResult.toFeedbackMessage(FeedbackType.FAILURE, title, false));
		}
        
		return result;

	}

	/**
	 * Sorts the selection into object references and version references, then adds the version
	 * references back through persistableCollection. The returned list therefore holds plain
	 * object references first and the version-derived ones after them. Selections that yield no
	 * oid are skipped.
	 */
	protected List<NmOid> getSelectedObjects(NmCommandBean clientData) throws WTException {
		List<Object> selected = clientData.getSelected();
		List<NmOid> selectedOids = new ArrayList<NmOid>(selected.size());
		WTCollection selectedORs = new WTArrayList(selected.size(), 1);
		WTCollection selectedVRs = new WTArrayList(selected.size(), 2);
		for (Object context : selected) {
			NmOid oid = NmCommandBean.getOidFromObject(context);
			if (oid != null) {
				WTReference ref = oid.getWtRef();
				if (VersionReference.class.isAssignableFrom(ref.getClass())) {
					selectedVRs.add(ref);
				} else {
					selectedORs.add(ref);
				}
			}
		}
		if (!selectedVRs.isEmpty())
			selectedORs.addAll(selectedVRs.persistableCollection());

		for (Iterator<?> refIter = selectedORs.referenceIterator(); refIter.hasNext();) {
			NmOid oid = new NmOid();
			oid.setWtRef((WTReference) refIter.next());
			selectedOids.add(oid);
		}
		return selectedOids;
	}
	
	/**
	 * Produces one reference string per oid, in the same order as the input list.
	 */
	protected List<String> getReferenceStringList(List<NmOid> objectList) throws WTException{
		List<String> selectedOids = new ArrayList<String>(objectList.size());
		for (NmOid oid : objectList) {
			selectedOids.add(oid.getReferenceString());
		}
		return selectedOids;
	}
	
	/**
	 * Produces a JSON object whose oids key holds the list. If the put fails, the error is logged
	 * and an object without that key is returned.
	 */
	protected String createJSON(List<String> oids) throws WTException{
		JSONObject json = new JSONObject();
		try {
			json.put("oids", oids);
		}
		catch (JSONException e) {
			logger.error("Unable to add selected oids to the JSON.", e); //$NON-NLS-1$
		}

		String jsonStr = json.toString();
		if(logger.isDebugEnabled())
			logger.debug("JSON object string:\n" + jsonStr);

		return jsonStr;
	}

}
