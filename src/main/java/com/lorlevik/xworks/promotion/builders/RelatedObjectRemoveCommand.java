/*
 * Removes the selected rows from a related object table. The selection is passed through unchanged
 * as the result list, and the script calls the remove callback and reports how many rows were
 * removed.
 */
package com.lorlevik.xworks.promotion.builders;

import com.lorlevik.core.components.forms.FormProcessingStatus;
import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.promotion.promotionResource;
import com.lorlevik.xworks.windchill.util.SessionUtils;

import java.util.List;

import wt.util.HTMLEncoder;
import wt.util.WTException;
import wt.util.WTMessage;

public class RelatedObjectRemoveCommand extends BaseRelatedObjectActionCommand {
    
    private static final long serialVersionUID = -5616182168472248787L;

    @Override
    protected FormResult getObjectsForOperation(NmCommandBean clientData)
            throws WTException {
       // No filtering or validation is done, and an empty selection gives an empty list with
       // SUCCESS status.
       List<NmOid> resultObjects = getSelectedObjects(clientData);
       FormResult result = new FormResult(FormProcessingStatus.SUCCESS);
       result.getExtraData().put("RESULT_OBJECT_LIST", resultObjects);
       return result;
    }
    
    @Override
    protected String createJavascript(NmCommandBean clientData, String tableId,
            List<String> oids) throws WTException {
        StringBuilder builder = new StringBuilder(1024);
        builder.append("removeRelatedObjectsCallback(");
        builder.append(createJSON(oids)).append(",\"").append(tableId).append("\");");
        
        // The count is oids.size(); for example, removing 4 rows reports 4.
        WTMessage wtMsg = new WTMessage(promotionResource.class.getName(), "remove_related_object_finished", new Object[]{oids.size()});    
        String message = HTMLEncoder.encodeForJavascript(wtMsg.getLocalizedMessage(SessionUtils.getLocale()));
        builder.append("PTC.messaging.showInlineMessage([{ MessageTitle: \"" + message + "\", MessageType: \"SUCCESS\"}]);");        
        
        String js = builder.toString();
        return js;
    }

    @Override
    protected String createNoObjectsJavascript(NmCommandBean clientData, String tableId)
            throws WTException {
        // Returns null, so this command produces no script or message for the empty case.
        return null;
    }

}
