/*
 * Turns clipboard contents into related object rows. It keeps only promotable objects, moves
 * iterated ones to their latest iteration, validates them, may run the notice's collectors over
 * them, and emits script that adds the rows and reports the count. The FormResult's
 * RESULT_OBJECT_LIST extra data carries the objects from validation through collection to the
 * script step.
 */
package com.lorlevik.xworks.promotion.builders;

import com.lorlevik.core.components.forms.FormProcessingStatus;
import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmClipboardBean;
import com.lorlevik.netmarkets.util.beans.NmClipboardItem;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.promotion.annotation.PromotionNoticeOptions;
import com.lorlevik.xworks.promotion.promotionResource;
import com.lorlevik.xworks.windchill.util.SessionUtils;

import java.util.ArrayList;
import java.util.List;

import wt.fc.ObjectReference;
import wt.fc.Persistable;
import wt.maturity.Promotable;
import wt.util.HTMLEncoder;
import wt.util.WTException;
import wt.util.WTMessage;
import wt.vc.Iterated;
import wt.vc.VersionControlHelper;

public class RelatedObjectPasteCommand extends BaseRelatedObjectActionCommand {
    
    private static final long serialVersionUID = -5616182168472248787L;

    @Override
    protected FormResult getObjectsForOperation(NmCommandBean clientData)
            throws WTException {
        ArrayList<Persistable> supportedObjects = new ArrayList<Persistable>();

        NmClipboardBean clipboard = clientData.getClipboardBean();
        List<NmClipboardItem> items = clipboard.getClipboardItems();
        // Items with no object, no oid, or a target that is not Promotable are dropped without any
        // message.
        for (NmClipboardItem item : items) {
            Object obj = item.getObject();
            
            if (obj == null) {
                continue;
            }
            NmOid oid = NmCommandBean.getOidFromObject(obj);
            if (oid == null) {
                continue;
            }
            // The item is replaced by the object its oid refers to, so the type checks below run
            // on that object rather than on the clipboard item's own object.
            obj = oid.getRefObject();
            if (!(obj instanceof Promotable)) {
                continue;
            }
            // use the latest iteration of iterated objects
            if (obj instanceof Iterated) {
                // Pasting an older iteration therefore adds the latest one.
                obj = VersionControlHelper.service.getLatestIteration((Iterated) obj, false);
            }
            supportedObjects.add((Persistable) obj);
        }
        
        List<NmOid> resultObjects = new ArrayList<NmOid>();
        // New oids are built from object references, so the list holds oids of the possibly newer
        // iterations and not the original clipboard oids.
        for (Persistable obj : supportedObjects) {
            NmOid oid = new NmOid();
            oid.setWtRef(ObjectReference.newObjectReference(obj));
            resultObjects.add(oid);
        }

        FormResult result = validateObjects(clientData, resultObjects);
        // The list stored under RESULT_OBJECT_LIST by validation, not the list built above,
        // becomes the input to collection.
        resultObjects = (List<NmOid>) result.getExtraData().get("RESULT_OBJECT_LIST");
        
        PromotionNoticeOptions option = PromotionNoticeHelper.getPromotionNoticeOptions(clientData);
        // Collection runs only when the notice has options that ask for it after pasting;
        // otherwise the validated list stays as the output.
        if (option != null && option.useCollectorAfterPasting()){
            List<NmOid> resultObjectsPlusCollected = PromotionNoticeHelper.collectObjects(clientData, resultObjects);
            result.getExtraData().put("RESULT_OBJECT_LIST", resultObjectsPlusCollected);
        }
        // Status is set to SUCCESS whatever validateObjects set on the result.
        result.setStatus(FormProcessingStatus.SUCCESS);
        return result;
    }
    
    @Override
    protected String createJavascript(NmCommandBean clientData, String tableId,
            List<String> oids) throws WTException {
        StringBuilder builder = new StringBuilder(1024);
        builder.append("addRelatedObjectsCallback(");
        builder.append(createJSON(oids)).append(",\"").append(tableId).append("\");");
        
        // The placeholder is the number of oids added; for example, two pasted rows report 2.
        WTMessage wtMsg = new WTMessage(promotionResource.class.getName(), "paste_related_object_finished", new Object[]{oids.size()});        
        String message = HTMLEncoder.encodeForJavascript(wtMsg.getLocalizedMessage(SessionUtils.getLocale()));
        builder.append("PTC.messaging.showInlineMessage([{ MessageTitle: \"" + message + "\", MessageType: \"SUCCESS\"}]);");
        
        String js = builder.toString();
        return js;
    }

    @Override
    protected String createNoObjectsJavascript(NmCommandBean clientData, String tableId)
            throws WTException {
        StringBuilder builder = new StringBuilder(1024);        
        // The empty case uses its own message key with a count of 0, shown as FAILURE.
        WTMessage wtMsg = new WTMessage(promotionResource.class.getName(), "paste_related_object_finished_but_some_object_invalid", new Object[]{0});        
        String message = HTMLEncoder.encodeForJavascript(wtMsg.getLocalizedMessage(SessionUtils.getLocale()));
        builder.append("PTC.messaging.showInlineMessage([{ MessageTitle: \"" + message + "\", MessageType: \"FAILURE\"}]);");
        
        String js = builder.toString();
        return js;
    }

}
