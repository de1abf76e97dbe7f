/*
 * Parses the submitted form into XmlObjects during preProcess and shares them with later steps
 * through the command bean map under XMLOBJECT_LIST_IN_NMCOMMANDBEAN. When extraction throws a
 * ValidationException, it returns a FAILURE result holding one feedback message built from the
 * validation result and skips the base preProcess entirely. Otherwise the base delegate's
 * preProcess result is returned unchanged, without any XmlObject hooks.
 */
package com.lorlevik.xworks.xmlobject.web.form;

import com.lorlevik.core.components.beans.ObjectBean;
import com.lorlevik.core.components.forms.DefaultObjectFormProcessorDelegate;
import com.lorlevik.core.components.forms.FormProcessingStatus;
import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.core.components.util.FeedbackMessage;
import com.lorlevik.core.ui.resources.FeedbackType;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.validation.ValidationException;
import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.attribute.attributeResource;

import java.util.List;

import wt.util.WTException;
import wt.util.WTMessage;

public class XmlObjectExtractFormProcessorDelegate extends DefaultObjectFormProcessorDelegate {

    private WebFormExtractor webFormExtractor;

    public XmlObjectExtractFormProcessorDelegate() {
        // Looked up once per instance; preProcess reaches it through the getter, so a subclass
        // overriding getWebFormExtractor changes which extractor parses the form.
        webFormExtractor = XWorksHelper.getWebFormExtractor();
    }

    public WebFormExtractor getWebFormExtractor() {
        return webFormExtractor;
    }

    @Override
    public FormResult preProcess(NmCommandBean clientData, List<ObjectBean> objectBeans) throws WTException {
        List<XmlObject> xmlObjectList = null;
        try {
            xmlObjectList = getWebFormExtractor().extract(clientData);
            // The list is stored only after extraction succeeds, so a validation failure leaves
            // the map entry untouched.
            clientData.getMap().put("XMLOBJECT_LIST_IN_NMCOMMANDBEAN", xmlObjectList);
        } catch (ValidationException e) {
            FormResult validationFailed = new FormResult(FormProcessingStatus.FAILURE);
            WTMessage newTitle = new WTMessage(
                    attributeResource.class.getName(),
                    "ATTRIBUTE_VALUE_VALIDATION_FAILED", null);
            FeedbackMessage message =
                    e.getValidationResult().toFeedbackMessage(FeedbackType.FAILURE, newTitle, true);
            validationFailed.addFeedbackMessage(message);
            return validationFailed;
        }
        return super.preProcess(clientData, objectBeans);
    }
}
