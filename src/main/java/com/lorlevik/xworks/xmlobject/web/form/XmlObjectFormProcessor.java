/*
 * Runs XmlObject form submissions through the standard object form processing across four phases:
 * preProcess, doOperation, postProcess and postTransactionProcess. preProcess extracts the
 * XmlObjects from the form and stores the list in the command bean map; the later phases read the
 * same list back from that map, so they depend on preProcess having run on the same NmCommandBean.
 * All hook methods return a plain SUCCESS result here, leaving subclasses to override the ones
 * they need. Subclasses also supply extra delegates through getXmlObjectFormProcessorDeletages,
 * which setDelegates adds to the delegate list.
 */
package com.lorlevik.xworks.xmlobject.web.form;

import com.lorlevik.core.components.beans.ObjectBean;
import com.lorlevik.core.components.forms.DefaultObjectFormProcessor;
import com.lorlevik.core.components.forms.FormProcessingStatus;
import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.core.components.forms.ObjectFormProcessorDelegate;
import com.lorlevik.core.components.util.FeedbackMessage;
import com.lorlevik.core.ui.resources.FeedbackType;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.validation.ValidationException;
import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectWebAnnotationProcessor;
import com.lorlevik.xworks.xmlobject.attachment.AttachmentService;
import com.lorlevik.xworks.xmlobject.attribute.attributeResource;
import com.lorlevik.xworks.xmlobject.store.XmlObjectStoreManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import wt.content.ContentHolder;
import wt.util.WTException;
import wt.util.WTMessage;

/**
 * Form processor for XmlObject forms, extending <code>DefaultObjectFormProcessor</code>.
 * <p/>
 * Each processing phase first runs the standard delegates, then a common hook and finally an XmlObject hook,
 * merging the intermediate results and stopping as soon as one of them does not allow further processing.
 * </p>
 */
public class XmlObjectFormProcessor extends DefaultObjectFormProcessor {

    private WebFormExtractor webFormExtractor;
    private XmlObjectStoreManager storeManager;
    private AttachmentService attachmentService;
    private XmlObjectWebAnnotationProcessor webAnnotationProcessor;

    /**
     * All four collaborators are fetched from XWorksHelper once, when the processor is
     * constructed, and reached through the getters below.
     */
    public XmlObjectFormProcessor() {
        webFormExtractor = XWorksHelper.getWebFormExtractor();
        storeManager = XWorksHelper.getXmlObjectStoreManager();
        attachmentService = XWorksHelper.getAttachmentService();
        webAnnotationProcessor = XWorksHelper.getWebAnnotationProcessor();
    }

    public XmlObjectStoreManager getXmlObjectStoreManager() {
        return storeManager;
    }

    public AttachmentService getAttachmentService() {
        return attachmentService;
    }

    public XmlObjectWebAnnotationProcessor getWebAnnotationProcessor() {
        return webAnnotationProcessor;
    }

    /**
     * preProcess calls this getter rather than reading the field, so overriding it changes which
     * extractor parses the form.
     */
    public WebFormExtractor getWebFormExtractor() {
        return webFormExtractor;
    }

    @Override
    public FormResult preProcess(NmCommandBean clientData, List<ObjectBean> objectBeans) throws WTException {
        //get the xml object from the web before doing any other processing
        List<XmlObject> xmlObjectList = null;
        try {
            xmlObjectList = getWebFormExtractor().extract(clientData);
            // place these objects in the NmCommandBean so the delegates have immediate access to them
            clientData.getMap().put("XMLOBJECT_LIST_IN_NMCOMMANDBEAN", xmlObjectList);
        } catch (ValidationException e) {
            // Returning here skips super.preProcess and both hooks, so no delegate's preProcess
            // runs and no list is put in the map; the single feedback message is titled with the
            // ATTRIBUTE_VALUE_VALIDATION_FAILED entry of attributeResource.
            FormResult validationFailed = new FormResult(FormProcessingStatus.FAILURE);
            WTMessage newTitle = new WTMessage(
                    attributeResource.class.getName(),
                    "ATTRIBUTE_VALUE_VALIDATION_FAILED", null);
            FeedbackMessage message =
                    e.getValidationResult().toFeedbackMessage(FeedbackType.FAILURE, newTitle, true);
            validationFailed.addFeedbackMessage(message);
            return validationFailed;
        }

        // Worked case: if the delegates' result already stops processing, it is returned as is and
        // neither hook runs; if the delegates pass but preProcessCommon stops, the merged common
        // result is returned and preProcessXmlObject is never called.
        FormResult delegatesResult = super.preProcess(clientData, objectBeans);
        if (!continueProcessing(delegatesResult)) {
            return delegatesResult;
        }

        FormResult commonResult = preProcessCommon(clientData, objectBeans);
        // Reassigning commonResult means the stop check and any later merge see the combined
        // outcome of the delegates and the hook, not the hook's result alone.
        commonResult = mergeIntermediateResult(delegatesResult, commonResult);
        if (!continueProcessing(commonResult)) {
            return commonResult;
        }

        // This hook receives the extracted list directly; it is the same object just stored in the
        // map.
        FormResult xmlObjectResult = preProcessXmlObject(clientData, objectBeans, xmlObjectList);
        xmlObjectResult = mergeIntermediateResult(commonResult, xmlObjectResult);

        return xmlObjectResult;
    }

    /**
     * The default hooks report SUCCESS, so unless a subclass overrides them each phase's outcome
     * rests on the delegates alone.
     */
    public FormResult preProcessXmlObject(NmCommandBean clientData, List<ObjectBean> objectBeans,
            List<XmlObject> xmlObjectList) {
        return new FormResult(FormProcessingStatus.SUCCESS);
    }

    /**
     * Unlike the hooks of the later phases, the two preProcess hooks declare no WTException, so
     * their overrides cannot throw it.
     */
    public FormResult preProcessCommon(NmCommandBean clientData, List<ObjectBean> objectBeans) {
        return new FormResult(FormProcessingStatus.SUCCESS);
    }

    @Override
    public FormResult doOperation(NmCommandBean clientData, List<ObjectBean> objectBeans) throws WTException {
        FormResult delegatesResults = super.doOperation(clientData, objectBeans);
        if (!continueProcessing(delegatesResults)) {
            return delegatesResults;
        }

        FormResult commonResult = doOperationCommon(clientData, objectBeans);
        commonResult = mergeIntermediateResult(delegatesResults, commonResult);
        if (!continueProcessing(commonResult)) {
            return commonResult;
        }

        // The cast is unchecked: because of erasure, only the List type is checked here, and
        // elements of another type fail later, where they are first used as XmlObjects.
        List<XmlObject> xmlObjectList =
                (List<XmlObject>) clientData.getMap().get("XMLOBJECT_LIST_IN_NMCOMMANDBEAN");
        FormResult xmlObjectResult = doOperationXmlObject(clientData, objectBeans, xmlObjectList);
        xmlObjectResult = mergeIntermediateResult(commonResult, xmlObjectResult);

        return xmlObjectResult;
    }

    public FormResult doOperationCommon(NmCommandBean clientData, List<ObjectBean> objectBeans) throws WTException {
        return new FormResult(FormProcessingStatus.SUCCESS);
    }

    public FormResult doOperationXmlObject(NmCommandBean clientData, List<ObjectBean> objectBeans,
            List<XmlObject> xmlObjectList) throws WTException {
        return new FormResult(FormProcessingStatus.SUCCESS);
    }

    @Override
    public FormResult postProcess(NmCommandBean clientData, List<ObjectBean> objectBeans) throws WTException {
        FormResult delegatesResults = super.postProcess(clientData, objectBeans);
        if (!continueProcessing(delegatesResults)) {
            return delegatesResults;
        }

        FormResult commonResult = postProcessCommon(clientData, objectBeans);
        commonResult = mergeIntermediateResult(delegatesResults, commonResult);
        if (!continueProcessing(commonResult)) {
            return commonResult;
        }

        // Same map lookup as in doOperation, returning the same list object, so changes a delegate
        // or hook made to it in an earlier phase are visible here.
        List<XmlObject> xmlObjectList =
                (List<XmlObject>) clientData.getMap().get("XMLOBJECT_LIST_IN_NMCOMMANDBEAN");
        FormResult xmlObjectResult = postProcessXmlObject(clientData, objectBeans, xmlObjectList);
        xmlObjectResult = mergeIntermediateResult(commonResult, xmlObjectResult);

        return xmlObjectResult;
    }

    public FormResult postProcessCommon(NmCommandBean clientData, List<ObjectBean> objectBeans) throws WTException {
        return new FormResult(FormProcessingStatus.SUCCESS);
    }

    public FormResult postProcessXmlObject(NmCommandBean clientData, List<ObjectBean> objectBeans,
            List<XmlObject> xmlObjectList) throws WTException {
        return new FormResult(FormProcessingStatus.SUCCESS);
    }

    @Override
    public FormResult postTransactionProcess(NmCommandBean clientData, List<ObjectBean> objectBeans)
            throws WTException {
        // Same stop-or-merge order as the earlier phases; a stopping result from the delegates
        // keeps both postTransactionProcess hooks from running.
        FormResult delegatesResults = super.postTransactionProcess(clientData, objectBeans);
        if (!continueProcessing(delegatesResults)) {
            return delegatesResults;
        }

        FormResult commonResult = postTransactionProcessCommon(clientData, objectBeans);
        commonResult = mergeIntermediateResult(delegatesResults, commonResult);
        if (!continueProcessing(commonResult)) {
            return commonResult;
        }

        List<XmlObject> xmlObjectList =
                (List<XmlObject>) clientData.getMap().get("XMLOBJECT_LIST_IN_NMCOMMANDBEAN");
        // The list is again the one stored by preProcess, looked up with the same key as in the
        // other phases.
        FormResult xmlObjectResult = postTransactionProcessXmlObject(clientData, objectBeans, xmlObjectList);
        xmlObjectResult = mergeIntermediateResult(commonResult, xmlObjectResult);

        return xmlObjectResult;
    }

    public FormResult postTransactionProcessCommon(NmCommandBean clientData, List<ObjectBean> objectBeans)
            throws WTException {
        return new FormResult(FormProcessingStatus.SUCCESS);
    }

    public FormResult postTransactionProcessXmlObject(NmCommandBean clientData, List<ObjectBean> objectBeans,
            List<XmlObject> xmlObjectList) throws WTException {
        return new FormResult(FormProcessingStatus.SUCCESS);
    }

    /**
     * Returns whatever is stored under XMLOBJECT_CONTENT_HOLDER in the command bean map; a value
     * of another type raises ClassCastException at this cast.
     */
    protected ContentHolder getContentHolder(NmCommandBean clientData) {
        ContentHolder contentHolder =
                (ContentHolder) clientData.getMap().get("XMLOBJECT_CONTENT_HOLDER");
        return contentHolder;
    }

    /**
     * The XmlObject delegates are added to the caller's list after super.setDelegates has been
     * given it, so they sit behind the entries the caller passed in; the list must be modifiable,
     * or addAll throws UnsupportedOperationException. Each call adds a further set, since the
     * subclasses build new delegates per call.
     */
    @Override
    public void setDelegates(List<ObjectFormProcessorDelegate> delegates) {
        super.setDelegates(delegates);

        // now, add the XmlObject things
        delegates.addAll((Collection) getXmlObjectFormProcessorDeletages());
    }

    /**
     * Supplies the XmlObject delegates that <code>setDelegates</code> appends after the standard delegates.
     * Subclasses override this method to provide their own delegates; the default is an empty list.
     *
     * @return list of XmlObject delegates to call during form processing.
     */
    public List<XmlObjectFormProcessorDelegate> getXmlObjectFormProcessorDeletages() {
        // A new empty list is built on each call, so setDelegates adds nothing unless a subclass
        // overrides this method.
        List<XmlObjectFormProcessorDelegate> xmlObjectDelegates = new ArrayList<XmlObjectFormProcessorDelegate>(0);
        return xmlObjectDelegates;
    }
}
