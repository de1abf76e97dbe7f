/*
 * Handles adding related objects to a promotion notice from a picker. It checks the selection,
 * validates it, optionally extends it with collected objects, and builds the JavaScript that hands
 * the result to the opener window. For the case with no objects, it returns null instead of a
 * script.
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
import com.lorlevik.xworks.windchill.util.SessionUtils;

import java.util.List;

import wt.util.HTMLEncoder;
import wt.util.WTException;
import wt.util.WTMessage;

public class RelatedObjectAddCommand extends BaseRelatedObjectActionCommand{
  private static final long serialVersionUID = -5616182168472248787L;


  @SuppressWarnings({ "unchecked" })
  @Override
  protected FormResult getObjectsForOperation(NmCommandBean clientData) throws WTException{
    List<NmOid> selectedObjects = getSelectedObjects(clientData);
    // An empty selection fails at once with a localized message and skips validation.
    if(selectedObjects.isEmpty())
    {
      FormResult result = new FormResult(FormProcessingStatus.FAILURE);
      WTMessage wtMsg = new WTMessage(promotionResource.class.getName(), "select_a_object_at_least", null);
      result.addFeedbackMessage(new FeedbackMessage(FeedbackType.FAILURE, SessionUtils.getLocale(), wtMsg.getLocalizedMessage(), null, new String[0]));
      return result;
    }else{
      FormResult result = validateObjects(clientData, selectedObjects);
      // The validated oids are read back from the RESULT_OBJECT_LIST extra data entry of the
      // validation result.
      List<NmOid> resultObjects = (List<NmOid>) result.getExtraData().get("RESULT_OBJECT_LIST");
      PromotionNoticeOptions option = PromotionNoticeHelper.getPromotionNoticeOptions(clientData);
      // With useCollectorAfterAdding set, the entry is replaced by the validated objects plus
      // those PromotionNoticeHelper collects from them; null options leave it untouched.
      if(option!=null&&option.useCollectorAfterAdding()){
        List<NmOid> resultObjectsPlusCollected = PromotionNoticeHelper.collectObjects(clientData,resultObjects);
        result.getExtraData().put("RESULT_OBJECT_LIST", resultObjectsPlusCollected);
      }
      return result;

    }
  }

  @Override
  protected String createJavascript(NmCommandBean clientData, String tableId,
      List<String> oids) throws WTException{
    StringBuilder builder = new StringBuilder(1024);
    builder.append("opener.addRelatedObjectsCallback(");
    builder.append(createJSON(oids)).append(",\"").append(HTMLEncoder.encodeForJavascript(tableId)).append("\");");
    // The count is the number of oids sent, so three oids format the message with 3.
    WTMessage wtMsg = new WTMessage(promotionResource.class.getName(), "add_related_object_finished", new Object[]{oids.size()});
    String message = HTMLEncoder.encodeForJavascript(wtMsg.getLocalizedMessage(SessionUtils.getLocale()));
    // The success message is shown only when an opener window exists.
    builder.append("if(window.opener) {window.opener.PTC.messaging.showInlineMessage([{ MessageTitle: \"").append(message).append("\", MessageType: \"SUCCESS\"}]);}");
    builder.append("handleWizWindow(status);");
    String js = builder.toString();
    return js;
  }

  @Override
  protected String createNoObjectsJavascript(NmCommandBean clientData,String tableId) throws WTException{
    return null;
  }
}
