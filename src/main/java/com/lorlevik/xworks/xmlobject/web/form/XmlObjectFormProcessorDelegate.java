package com.lorlevik.xworks.xmlobject.web.form;

import com.lorlevik.core.components.beans.ObjectBean;
import com.lorlevik.core.components.forms.DefaultObjectFormProcessorDelegate;
import com.lorlevik.core.components.forms.FormProcessingStatus;
import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.core.components.util.FeedbackMessage;
import com.lorlevik.core.ui.resources.FeedbackType;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectWebAnnotationInfo;
import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectWebAnnotationProcessor;
import com.lorlevik.xworks.xmlobject.attachment.AttachmentInfo;
import com.lorlevik.xworks.xmlobject.attachment.AttachmentService;
import com.lorlevik.xworks.xmlobject.store.XmlObjectStoreManager;
import com.lorlevik.xworks.xmlobject.util.AttributeUtils;
import com.lorlevik.xworks.xmlobject.web.ClientMessageSourceManager;
import com.lorlevik.xworks.xmlobject.web.XmlObjectSessionCache;
import com.lorlevik.xworks.xmlobject.web.util.WebUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

import wt.content.ContentHolder;
import wt.session.SessionHelper;
import wt.util.WTException;

/**
 * A basic implementation for Saving XmlObjects.
 * 
 * Subclass may override the following methods as needed: <br>
 * 1. validateXmlObjects(NmCommandBean clientData, List&lt;ObjectBean&gt; objectBeans, List&lt;XmlObject&gt;
 * xmlObjectList). <br>
 * 2. preSaveXmlObjects(NmCommandBean clientData, List&lt;ObjectBean&gt; objectBeans, List&lt;XmlObject&gt;
 * xmlObjectsFromWeb). <br>
 * 3. isShouldBeSaved(NmCommandBean clientData, List&lt;ObjectBean&gt; objectBeans, XmlObject xmlObjectFromWeb). <br>
 * 4. handleFormResult(NmCommandBean clientData, List&lt;ObjectBean&gt; objectBeans, FormResult postResult,
 * List&lt;XmlObject&gt; xmlObjectsFromWeb, List&lt;XmlObject&gt; savedXmlObjects). <br>
 * 5. handleAttachment(NmCommandBean clientData, String contentRoleType, XmlObject xmlObjectFromWeb, XmlObject
 * xmlObjectToSave, String ... attachmentAttributes). <br>
 * 6. copyAttributes(NmCommandBean clientData, List&lt;ObjectBean&gt; objectBeans, XmlObject source, XmlObject target).
 * <br>
 * 7. storeXmlObject(NmCommandBean clientData, List&lt;ObjectBean&gt; objectBeans, XmlObject xmlObj) <br>
 * 8. postSaveXmlObjects(NmCommandBean clientData, List&lt;ObjectBean&gt; objectBeans, List&lt;XmlObject>
 * xmlObjectsFromWeb, List&lt;XmlObject> savedXmlObjects) <br>
 * 
 * Subclass must implement the following methods to create XmlObject: <br>
 * 1. getXmlObjectToSave(NmCommandBean clientData, List&lt;ObjectBean&gt; objectBeans, XmlObject xmlObjectFromWeb) <br>
 * 2. addDynamicRefreshInfo(NmCommandBean clientData, List&lt;ObjectBean&gt; objectBeans, XmlObject xmlObject, FormResult
 * result) <br>
 * 
 * <br>
 * <br>
 * Subclass should implement the following methods specify the object which should be saved: <br>
 * 1. isShouldBeSaved(NmCommandBean clientData, List&lt;ObjectBean&gt; objectBeans, XmlObject xmlObjectFromWeb) <br>
 */
public abstract class XmlObjectFormProcessorDelegate extends DefaultObjectFormProcessorDelegate {

	private static final Logger logger = Logger.getLogger(XmlObjectFormProcessorDelegate.class);

	private XmlObjectStoreManager storeManager;
	private XmlObjectWebAnnotationProcessor webAnnotationProcessor;
	private AttachmentService attachmentService;
	private ClientMessageSourceManager clientMessageSourceManager;
	private XmlObjectSessionCache xmlObjectSessionCache;

	/**
	 * Collaborators are looked up once, when the delegate is constructed, and kept for its
	 * lifetime.
	 */
	public XmlObjectFormProcessorDelegate() {
		this.storeManager = XWorksHelper.getXmlObjectStoreManager();
		this.webAnnotationProcessor = XWorksHelper.getWebAnnotationProcessor();
		this.attachmentService = XWorksHelper.getAttachmentService();
		this.clientMessageSourceManager = XWorksHelper.getClientMessageSourceManager();
		this.xmlObjectSessionCache = XWorksHelper.getXmlObjectSessionCache();
	}

	protected XmlObjectWebAnnotationProcessor getWebAnnotationProcessor() {
		return webAnnotationProcessor;
	}

	public AttachmentService getAttachmentService() {
		return attachmentService;
	}

	public XmlObjectStoreManager getXmlObjectStoreManager() {
		return storeManager;
	}

	public ClientMessageSourceManager getClientMessageSourceManager() {
		return clientMessageSourceManager;
	}

	public XmlObjectSessionCache getXmlObjectSessionCache() {
		return xmlObjectSessionCache;
	}

	/**
	 * Checks if the previous processor has been successful and if we should continue doing further processing.
	 * 
	 * @param result
	 * @return
	 */
	protected boolean continueProcessing(final FormResult result) {
		// Only FAILURE stops processing; every other status lets the next stage run.
		return (result.getStatus() != FormProcessingStatus.FAILURE);
	}

	/**
	 * Process form data, and deploys to correct operation.
	 * 
	 * @param clientData
	 * @param objectBeans
	 * @return
	 * @exception WTException
	 */
	@Override
	public FormResult doOperation(NmCommandBean clientData, List<ObjectBean> objectBeans) throws WTException {
		return executeOperation(clientData, objectBeans);
	}

	/**
	 * Executes the operation on form data, and deploys to correct operation.
	 * 
	 * @param clientData
	 * @param objectBeans
	 * @return
	 * @exception WTException
	 */
	public FormResult executeOperation(NmCommandBean clientData, List<ObjectBean> objectBeans) throws WTException {
		if (logger.isDebugEnabled()) {
			logger.debug("start to invoke getXmlObjectsFromWeb()...");
		}

		List<XmlObject> xmlObjectsFromWeb = getXmlObjectsFromWeb(clientData, objectBeans);

		if (logger.isDebugEnabled()) {
			logger.debug("Finishe invoking getXmlObjectsFromWeb(), xmlObjectsFromWeb = " + xmlObjectsFromWeb);
			logger.debug("start to invoke validateXmlObjects()...");
		}

		FormResult validateResult = validateXmlObjects(clientData, objectBeans, xmlObjectsFromWeb);
		if (logger.isDebugEnabled()) {
			logger.debug("Finishe invoking validateXmlObjects(), validateResult = " + validateResult);
		}

		// Validation is stricter than the later stages. Any status other than SUCCESS stops here,
		// while the later checks stop only on FAILURE.
		if (validateResult.getStatus() != FormProcessingStatus.SUCCESS) {
			return validateResult;
		}

		if (logger.isDebugEnabled()) {
			logger.debug("start to invoke preSaveXmlObjects()...");
		}
		FormResult preResult = preSaveXmlObjects(clientData, objectBeans, xmlObjectsFromWeb);
		if (logger.isDebugEnabled()) {
			logger.debug("Finishe invoking preSaveXmlObjects(), preResult = " + preResult);
		}
		// Each stage's result absorbs the one before it. Whatever result is returned at any exit
		// point carries the messages of all stages run so far.
		preResult.mergeResults(validateResult);
		if (!continueProcessing(preResult)) {
			return preResult;
		}

		if (logger.isDebugEnabled()) {
			logger.debug("start to invoke saveXmlObjects()...");
		}
		FormResult saveResult = saveXmlObjects(clientData, objectBeans, xmlObjectsFromWeb);
		if (logger.isDebugEnabled()) {
			logger.debug("Finishe invoking saveXmlObjects(), saveResult = " + saveResult);
		}
		saveResult.mergeResults(preResult);
		if (!continueProcessing(saveResult)) {
			return saveResult;
		}

		// Reads back the list that saveXmlObjects stored in the extra data. An override of
		// saveXmlObjects that does not call putSavedXmlObject leaves this null.
		List<XmlObject> savedXmlObjects = getSavedXmlObjects(saveResult);
		if (logger.isDebugEnabled()) {
			logger.debug("returned by getSavedXmlObjects() = " + savedXmlObjects);
			logger.debug("start to invoke postSaveXmlObjects()...");
		}

		// When saveXmlObjects returns early on a null or empty list, no saved list is stored.
		// savedXmlObjects is then null here, so overrides of postSaveXmlObjects and
		// handleFormResult must allow for null.
		FormResult postResult = postSaveXmlObjects(clientData, objectBeans, xmlObjectsFromWeb, savedXmlObjects);

		if (logger.isDebugEnabled()) {
			logger.debug("Finishe invoking postSaveXmlObjects(), postResult = " + postResult);
		}

		postResult.mergeResults(saveResult);

		if (logger.isDebugEnabled()) {
			logger.debug("returned FormResult = " + postResult);
		}

		// handleFormResult receives the result already merged with every earlier stage.
		FormResult finalResult = handleFormResult(clientData, objectBeans, postResult, xmlObjectsFromWeb, savedXmlObjects);

		if (logger.isDebugEnabled()) {
			logger.debug("returned Final FormResult = " + finalResult);
		}
		return finalResult;
	}

	/**
	 * Gets a XmlObject list from NmCommandBean, the key is "XMLOBJECT_LIST_IN_NMCOMMANDBEAN".
	 * 
	 * @param clientData
	 * @param objectBeans
	 * @return
	 */
	protected List<XmlObject> getXmlObjectsFromWeb(NmCommandBean clientData, List<ObjectBean> objectBeans) {
		@SuppressWarnings("unchecked")
		List<XmlObject> xmlObjectList = (List<XmlObject>) clientData.getMap().get("XMLOBJECT_LIST_IN_NMCOMMANDBEAN");
		return xmlObjectList;
	}

	/**
	 * Subclass may override this method to validate XmlObjects. Default implementation does nothing and always returns
	 * a FormResult of SUCCESS.
	 * 
	 * @param clientData
	 * @param objectBeans
	 * @param xmlObjectList
	 * @return
	 * @throws WTException
	 */
	public FormResult validateXmlObjects(NmCommandBean clientData, List<ObjectBean> objectBeans, List<XmlObject> xmlObjectList) throws WTException {
		return new FormResult(FormProcessingStatus.SUCCESS);
	}

	/**
	 * Subclass may override this method to do some preprocess before save, such as processing uploaded file, set effect
	 * dates, etc. Default implementation does nothing and always returns a FormResult of SUCCESS.
	 * 
	 * @param clientData
	 * @param objectBeans
	 * @param xmlObjectsFromWeb
	 * @return
	 * @throws WTException
	 */
	public FormResult preSaveXmlObjects(NmCommandBean clientData, List<ObjectBean> objectBeans, List<XmlObject> xmlObjectsFromWeb) throws WTException {
		return new FormResult(FormProcessingStatus.SUCCESS);
	}

	/**
	 * The saving finished, subclass may override this method to handle some post process work. Default implementation
	 * does nothing and returns a FormResult with SUCCESS.
	 * 
	 * @param clientData
	 * @param objectBeans
	 * @param xmlObjectsFromWeb
	 * @param savedXmlObjects
	 * @return
	 */
	public FormResult postSaveXmlObjects(NmCommandBean clientData, List<ObjectBean> objectBeans, List<XmlObject> xmlObjectsFromWeb, List<XmlObject> savedXmlObjects) throws WTException {
		return new FormResult(FormProcessingStatus.SUCCESS);
	}

	/**
	 * Subclass may override this method to handle FormResult. e.g., finish the combination of xmlobjects into ui
	 * response. Default implementation does nothing and just returns the 'postResult'.
	 * 
	 * @param clientData
	 * @param objectBeans
	 * @param postResult
	 * @param xmlObjectsFromWeb
	 * @param savedXmlObjects
	 * @return
	 */
	public FormResult handleFormResult(NmCommandBean clientData, List<ObjectBean> objectBeans, FormResult postResult, List<XmlObject> xmlObjectsFromWeb, List<XmlObject> savedXmlObjects) throws WTException {
		return postResult;
	}

	/**
	 * Goes through and stores all of the XmlObjects sent from the client.
	 * 
	 * @param objectBeans
	 * @return
	 * @exception WTException
	 */
	public FormResult saveXmlObjects(NmCommandBean clientData, List<ObjectBean> objectBeans, List<XmlObject> xmlObjectListFromWeb) throws WTException {
		FormResult result = new FormResult(FormProcessingStatus.SUCCESS);
		// Null or empty input succeeds without storing a saved list.
		if (xmlObjectListFromWeb == null || xmlObjectListFromWeb.isEmpty()) {
			if (logger.isDebugEnabled()) {
				logger.debug("saveXmlObjects(): xmlObjectListFromWeb is null or empty, just return.");
			}
			return result;
		}

		List<XmlObject> savedXmlObjects = new ArrayList<XmlObject>();
		if (logger.isDebugEnabled()) {
			logger.debug("saveXmlObjects(): start to save XmlObject one by one...");
		}

		// Each object is saved inside its own try block. One failure marks the whole result
		// FAILURE, but the loop still goes on with the remaining objects, and objects already
		// stored stay stored.
		for (XmlObject xmlObjectFromWeb : xmlObjectListFromWeb) {
			try {
				if (!isShouldBeSaved(clientData, objectBeans, xmlObjectFromWeb)) {
					if (logger.isDebugEnabled()) {
						logger.debug("saveXmlObjects(): ignore a XmlObject to save " + xmlObjectFromWeb);
					}
					continue;
				}
				if (logger.isDebugEnabled()) {
					logger.debug("saveXmlObjects(): start to invoke getXmlObjectToSave()...");
				}
				XmlObject xmlObjectTosave = getXmlObjectToSave(clientData, objectBeans, xmlObjectFromWeb);
				if (logger.isDebugEnabled()) {
					logger.debug("saveXmlObjects(): finished invoking getXmlObjectToSave()");
				}

				if (logger.isDebugEnabled()) {
					logger.debug("saveXmlObjects(): start to invoke copyAttributes()...");
				}
				copyAttributes(clientData, objectBeans, xmlObjectFromWeb, xmlObjectTosave);
				if (logger.isDebugEnabled()) {
					logger.debug("saveXmlObjects(): finished invoking copyAttributes()");
				}

				if (logger.isDebugEnabled()) {
					logger.debug("saveXmlObjects(): start to invoke storeXmlObject()...");
				}
				XmlObject savedXmlObject = storeXmlObject(clientData, objectBeans, xmlObjectTosave);
				// The object is listed as saved before addDynamicRefreshInfo runs. If that call
				// throws, the list still holds the object while the result turns FAILURE.
				savedXmlObjects.add(savedXmlObject);
				if (logger.isDebugEnabled()) {
					logger.debug("saveXmlObjects(): finished invoking storeXmlObject()");
				}
				addDynamicRefreshInfo(clientData, objectBeans, savedXmlObject, result);
			} catch (Exception e) {
				if (logger.isDebugEnabled()) {
					logger.debug("saveXmlObjects(): start to invoke handleExceptionWhenSaving()...");
				}
				handleExceptionWhenSaving(clientData, objectBeans, xmlObjectFromWeb, result, e);
				if (logger.isDebugEnabled()) {
					logger.debug("saveXmlObjects(): finished invoking handleExceptionWhenSaving()");
				}
			}
		}

		// The partial list is stored even with a FAILURE status, though executeOperation then
		// returns before postSaveXmlObjects runs.
		putSavedXmlObject(result, savedXmlObjects);

		return result;
	}

	/**
	 * Subclass should override this method to specify the XmlObject should be stored. normally this method can be
	 * implemented according to rowId. For example, if rowId is related to a parameter 'id' (e.g.,
	 * 'StateModeDecisionForm.ItemMatrix_id'), which represents a id of the XmlObject to save, then check if it is blank
	 * or not, to decide whether it should be saved or not. The default implementation returns true for all XmlObjects.
	 * 
	 * @param clientData
	 * @param objectBeans
	 * @param xmlObjectFromWeb
	 * @return
	 */
	public boolean isShouldBeSaved(NmCommandBean clientData, List<ObjectBean> objectBeans, XmlObject xmlObjectFromWeb) {
		return true;
	}

	/**
	 * Get or create the XmlObject which should be updated, and the information of objectFromWeb can be applied to this
	 * object. If this XmlObject is existing, find it by reference or id (reference is better because it is faster). If
	 * needs to create a new XmlObject, call the xmlobject constructor.
	 * 
	 * @param clientData
	 * @param objectBeans
	 * @param xmlObjectFromWeb
	 * @return
	 * @throws Exception
	 */
	public abstract XmlObject getXmlObjectToSave(NmCommandBean clientData, List<ObjectBean> objectBeans, XmlObject xmlObjectFromWeb) throws Exception;

	/**
	 * Add dynamic refresh information (Criteria, IE: OID, Group, State) to indicate which table needs to refresh for
	 * this saved objects.
	 * 
	 * @param clientData
	 * @param objectBeans
	 * @param xmlObject
	 * @param result
	 * @throws Exception
	 */
	public abstract void addDynamicRefreshInfo(NmCommandBean clientData, List<ObjectBean> objectBeans, XmlObject xmlObject, FormResult result) throws Exception;

	/**
	 * Copies the attributes named by getAttributeNamesForCopy() from 'xmlObjectFromWeb' to 'xmlObjectToSave'.
	 * 
	 * @param clientData
	 * @param objectBeans
	 * @param xmlObjectFromWeb
	 * @param xmlObjectToSave
	 * @throws Exception
	 */
	public void copyAttributes(NmCommandBean clientData, List<ObjectBean> objectBeans, XmlObject xmlObjectFromWeb, XmlObject xmlObjectToSave) throws Exception {

		// Identity check: when getXmlObjectToSave hands back the web object itself, there is
		// nothing to copy.
		if (xmlObjectFromWeb == xmlObjectToSave) {
			// two are the same one, no need to update
			return;
		}

		List<String> attributeNames = getAttributeNamesForCopy(clientData, objectBeans, xmlObjectFromWeb, xmlObjectToSave);

		AttributeUtils.copyAttributes(xmlObjectFromWeb, xmlObjectToSave, attributeNames);
	}

	/**
	 * Gets all the attribute names for property copy from 'source' to 'target'. The default implementation returns the
	 * web form attribute names of the 'target' XmlObject class. Subclass can override this method to make truly
	 * manipulation, such as ignore some attributes, or add extra attributes.
	 * 
	 * @param clientData
	 * @param objectBeans
	 * @param source
	 * @param target
	 * @return
	 */
	public List<String> getAttributeNamesForCopy(NmCommandBean clientData, List<ObjectBean> objectBeans, XmlObject source, XmlObject target) {
		List<String> attributeNames = new ArrayList<String>();
		// The attribute names come from the target's class. Attributes that the target class does
		// not declare as web form attributes are not copied, even if the web object has them.
		XmlObjectWebAnnotationInfo attributeAnnotationInfo = getWebAnnotationProcessor().getXmlObjectWebAnnotationInfo(target.getClass());
		attributeNames.addAll(attributeAnnotationInfo.getWebFormAttributeNames());
		return attributeNames;
	}

	/**
	 * Saves the XmlObject using methods provided by the xmlObjectStoreManager. This returns the object from the store.
	 * 
	 * @param clientData
	 * @param objectBeans
	 * @param xmlObj
	 * @return
	 * @exception Exception
	 */
	public XmlObject storeXmlObject(NmCommandBean clientData, List<ObjectBean> objectBeans, XmlObject xmlObj) throws Exception {
		// The store's return value replaces the argument, so callers must use the returned object,
		// as saveXmlObjects does.
		xmlObj = getXmlObjectStoreManager().save(xmlObj);

		return xmlObj;
	}

	/**
	 * If caught some exception when saving an XmlObject, handle the exception in this method.
	 * 
	 * @param clientData
	 * @param objectBeans
	 * @param xmlObjectFromWeb
	 * @param result
	 * @param e
	 */
	public void handleExceptionWhenSaving(NmCommandBean clientData, List<ObjectBean> objectBeans, XmlObject xmlObjectFromWeb, FormResult result, Exception e) {
		logger.error("Exception when update XmlObject", e);
		// Any single failure turns the shared result into FAILURE. executeOperation then stops
		// after the save loop and skips the post-save and result-handling steps.
		result.setStatus(FormProcessingStatus.FAILURE);
		result.addException(e);
	}

	/**
	 * Gets the ContentHolder from NmCommandBean
	 * 
	 * @param clientData
	 * @return
	 */
	public ContentHolder getContentHolder(NmCommandBean clientData) throws WTException {
		ContentHolder contentHolder = (ContentHolder) clientData.getMap().get("XMLOBJECT_CONTENT_HOLDER");
		return contentHolder;
	}

	public Object getPageObject(NmCommandBean clientData) throws WTException {
		return WebUtils.getPageObject(clientData);
	}

	/**
	 * Gets the List<XmlObject> saved from FormResult.
	 * 
	 * @param result
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public List<XmlObject> getSavedXmlObjects(FormResult result) {
		// The unchecked cast relies on this key holding only what putSavedXmlObject puts there.
		// Returns null when nothing was stored.
		return (List<XmlObject>) result.getExtraData().get("SAVED_XMLOBJECTS_IN_FORM_RESULT");
	}

	/**
	 * puts 'savedXmlObjects' into FormResult.
	 * 
	 * @param saveResult
	 * @param savedXmlObjects
	 */
	protected void putSavedXmlObject(FormResult saveResult, List<XmlObject> savedXmlObjects) {
		saveResult.getExtraData().put("SAVED_XMLOBJECTS_IN_FORM_RESULT", savedXmlObjects);
	}

	/**
	 * creates a FeedbackMessage
	 * 
	 * @param feedbackType
	 * @param message
	 * @return
	 */
	public FeedbackMessage createFeedbackMessage(FeedbackType feedbackType, String message) {
		try {
			// The locale comes from the current session. The checked WTException is rethrown as an
			// unchecked ConfigurationException, so callers need no throws clause.
			return new FeedbackMessage(feedbackType, SessionHelper.getLocale(), message, null, new String[] {});
		} catch (WTException e) {
			throw new ConfigurationException("Exception when create FeedbackMessage", e);
		}
	}

	/**
	 * Handling an attachment, uploading content.
	 * 
	 * @param clientData
	 * @param xmlObjectFromWeb
	 * @param xmlObjectToSave
	 * @param attachmentAttributes
	 * @throws Exception
	 */
	public void handleAttachment(NmCommandBean clientData, XmlObject xmlObjectFromWeb, XmlObject xmlObjectToSave, String... attachmentAttributes) throws Exception {
		// Defaults the content role to "SECONDARY".
		handleAttachment(clientData, "SECONDARY", xmlObjectFromWeb, xmlObjectToSave, attachmentAttributes);
	}

	/**
	 * Handling an attachment, uploading content.
	 * 
	 * @param clientData
	 * @param contentRoleType
	 * @param xmlObjectFromWeb
	 * @param xmlObjectToSave
	 * @param attachmentAttributes
	 * @throws Exception
	 */
	public void handleAttachment(NmCommandBean clientData, String contentRoleType, XmlObject xmlObjectFromWeb, XmlObject xmlObjectToSave, String... attachmentAttributes) throws Exception {
		// Defaults mustCreateNewFile to true.
		handleAttachment(clientData, contentRoleType, xmlObjectFromWeb, xmlObjectToSave, true, attachmentAttributes);
	}

	/**
	 * Handling attachment, uploading content.
	 * 
	 * @param clientData
	 * @param contentRoleType
	 * @param xmlObjectFromWeb
	 * @param xmlObjectToSave
	 * @param mustCreateNewFile
	 * @param attachmentAttributes
	 * @throws Exception
	 */
	public void handleAttachment(NmCommandBean clientData, String contentRoleType, XmlObject xmlObjectFromWeb, XmlObject xmlObjectToSave, boolean mustCreateNewFile, String... attachmentAttributes) throws Exception {
		for (String attributeName : attachmentAttributes) {
			// Each named attribute must hold an AttachmentInfo or null. Null means the form sent
			// nothing for it, and the attribute is skipped.
			AttachmentInfo newAttachment = (AttachmentInfo) AttributeUtils.getAttributeValue(xmlObjectFromWeb, attributeName);
			if (newAttachment == null) {
				continue;
			}

			// A new upload takes precedence over the clear flag if both are set. The role is set
			// before the upload so the stored content carries it.
			if (newAttachment.isHaveNewUploaded()) {
				newAttachment.setRole(contentRoleType);
				// The content holder is looked up only when there is something to upload. A
				// missing holder aborts with ConfigurationException rather than silently dropping
				// the file.
				ContentHolder contentHodler = getContentHolder(clientData);
				if (contentHodler == null) {
					throw new ConfigurationException("Cannot get ContentHolder from NmCommandBean, null returned!");
				}
				// The returned info replaces the target's value so the saved object refers to the
				// uploaded content.
				newAttachment = getAttachmentService().uploadContent(newAttachment, contentHodler, mustCreateNewFile);
				AttributeUtils.setAttributeValue(xmlObjectToSave, attributeName, newAttachment);
			} else if (newAttachment.isClearUploaded()) {
				AttachmentInfo oldAttachment = (AttachmentInfo) AttributeUtils.getAttributeValue(xmlObjectToSave, attributeName);
				// Clearing an attachment that is absent or has no content does nothing.
				if (oldAttachment == null || !oldAttachment.haveContent()) {
					continue;
				}
				// The value returned by the service replaces the old attachment on the target.
				oldAttachment = getAttachmentService().removeContent(oldAttachment);
				AttributeUtils.setAttributeValue(xmlObjectToSave, attributeName, oldAttachment);
			}
		}
	}
}
