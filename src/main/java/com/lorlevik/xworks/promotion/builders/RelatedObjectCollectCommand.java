/*
 * Adds to the selected related objects by running the promotion notice's object collectors over
 * them, then emits browser script that adds the resulting rows to a table and shows an inline
 * message. getObjectsForOperation returns a FormResult whose extra data under RESULT_OBJECT_LIST
 * holds the objects. createJavascript and createNoObjectsJavascript build the client response for
 * the non-empty and empty cases.
 */
package com.lorlevik.xworks.promotion.builders;

import com.lorlevik.core.components.forms.FormProcessingStatus;
import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.core.components.util.FeedbackMessage;
import com.lorlevik.core.ui.resources.FeedbackType;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.promotion.annotation.PromotionNoticeOptions;
import com.lorlevik.xworks.promotion.promotionResource;
import com.lorlevik.xworks.util.StringMessage;
import com.lorlevik.xworks.windchill.util.SessionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import wt.util.HTMLEncoder;
import wt.util.LocalizableMessage;
import wt.util.WTException;
import wt.util.WTMessage;

public class RelatedObjectCollectCommand extends BaseRelatedObjectActionCommand {
    
    private static final long serialVersionUID = -5616182168472248787L;

    @Override
    protected FormResult getObjectsForOperation(NmCommandBean clientData)
            throws WTException {
        FormResult result = new FormResult(FormProcessingStatus.SUCCESS);
        List<NmOid> seedObjects = getSelectedObjects(clientData);
        // With no selection the result is a plain success that has no RESULT_OBJECT_LIST entry.
        if (seedObjects.isEmpty()){
            return result;
        }
        
        PromotionNoticeOptions option = PromotionNoticeHelper.getPromotionNoticeOptions(clientData);
        // When no options are found for the notice, nothing is collected, and the success result
        // carries no object list.
        if (option != null){
            // A notice type whose options declare an empty collector array is reported as a
            // failure with an untranslated feedback title, instead of returning the seeds.
            if (option.objectCollectors().length == 0){
                result.setStatus(FormProcessingStatus.FAILURE);
                StringMessage msgTitle = new StringMessage("ERROR! No PromotionNoticeObjectCollector is defined for this type PromotionNotice!");
                FeedbackMessage feedbackMsg = new FeedbackMessage(FeedbackType.FAILURE, (Locale) null, msgTitle, (ArrayList) null, new LocalizableMessage[0]);
                result.addFeedbackMessage(feedbackMsg);
                return result;
            }
            // The collected list replaces the selection as the operation's output under
            // RESULT_OBJECT_LIST.
            List<NmOid> resultObjectsPlusCollected = PromotionNoticeHelper.collectObjects(clientData, seedObjects, false);
            result.getExtraData().put("RESULT_OBJECT_LIST", resultObjectsPlusCollected);
        }
        return result;
    }
    
    @Override
    protected String createJavascript(NmCommandBean clientData, String tableId,
            List<String> oids) throws WTException {
        StringBuilder builder = new StringBuilder(1024);
        builder.append("addRelatedObjectsCallback(");
        // The output reads addRelatedObjectsCallback([...],"tableId"); where createJSON supplies
        // the array of oid strings.
        builder.append(createJSON(oids)).append(",\"").append(tableId).append("\");");
        
        // The placeholder is filled with the number of oids passed in; for example, 3 collected
        // objects report 3.
        WTMessage wtMsg = new WTMessage(promotionResource.class.getName(), "collect_related_object_finished", new Object[]{oids.size()});        
        // encodeForJavascript keeps the localized text from breaking out of the double-quoted
        // string literal it is spliced into.
        String message = HTMLEncoder.encodeForJavascript(wtMsg.getLocalizedMessage(SessionUtils.getLocale()));
        builder.append("PTC.messaging.showInlineMessage([{ MessageTitle: \"" + message + "\", MessageType: \"SUCCESS\"}]);");
        
        String js = builder.toString();
        return js;
    }

    @Override
    protected String createNoObjectsJavascript(NmCommandBean clientData, String tableId)
            throws WTException {
        StringBuilder builder = new StringBuilder(1024);        
        // The same finished message is reused with a count of 0, but it is shown with FAILURE
        // type.
        WTMessage wtMsg = new WTMessage(promotionResource.class.getName(), "collect_related_object_finished", new Object[]{0});        
        String message = HTMLEncoder.encodeForJavascript(wtMsg.getLocalizedMessage(SessionUtils.getLocale()));
        builder.append("PTC.messaging.showInlineMessage([{ MessageTitle: \"" + message + "\", MessageType: \"FAILURE\"}]);");
        
        String js = builder.toString();
        return js;
    }

}
