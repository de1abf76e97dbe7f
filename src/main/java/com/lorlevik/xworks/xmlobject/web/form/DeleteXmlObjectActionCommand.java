/*
 * Deletes XmlObjects named by a form action. Identifiers come from the element address of each
 * selected row, or, when nothing is selected, from the elemAddress text parameter. Each one whose
 * type loads and is an XmlObject is deleted through the store manager and reported with a DELETE
 * refresh entry.
 */
package com.lorlevik.xworks.xmlobject.web.form;

import com.lorlevik.core.components.forms.DynamicRefreshInfo;
import com.lorlevik.core.components.forms.FormProcessingStatus;
import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.core.components.util.FeedbackMessage;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.netmarkets.util.misc.NmContext;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.xmlobject.PersistentState;
import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.XmlObjectIdentifier;
import com.lorlevik.xworks.xmlobject.store.XmlObjectStoreException;
import com.lorlevik.xworks.xmlobject.store.XmlObjectStoreManager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import wt.util.WTException;

/**
 * 删除XmlObjects的操作。
 */
public class DeleteXmlObjectActionCommand implements WindchillActionCommand {

    private static final long serialVersionUID = -1783129984685721246L;

    /**
     * Captures a dotted type name, a colon and unsigned digits, ignoring what follows; since find
     * is used, the match need not start at the beginning of the address.
     */
    private static final Pattern selectedOidPattern = Pattern.compile("([\\w]+(?:\\.[\\w]+)+:[0-9]+).*");

    @Override
    public FormResult executeCommand(NmCommandBean clientData) throws WTException {
        FormResult result = new FormResult(FormProcessingStatus.SUCCESS);
        List<XmlObjectIdentifier> xmlObjectToDelete = new ArrayList<XmlObjectIdentifier>();
        ArrayList<NmContext> list = clientData.getSelected();
        if (list.isEmpty() == false) {
            for (NmContext ctx : list) {
                String elementAddress = ctx.getElemAddressStr();
                Matcher matcher = selectedOidPattern.matcher(elementAddress);
                if (matcher.find()) {
                    String oid = matcher.group(1);
                    XmlObjectIdentifier xmlOid = new XmlObjectIdentifier(oid);
                    // Selected rows are deleted only when the identifier is in SAVED state; the
                    // elemAddress branch below adds identifiers without this check.
                    if (xmlOid.getState() == PersistentState.SAVED) {
                        xmlObjectToDelete.add(xmlOid);
                    }
                }
            }
        } else {
            String oid = clientData.getTextParameter("elemAddress");
            if (oid != null) {
                Matcher matcher = selectedOidPattern.matcher(oid);
                if (matcher.find()) {
                    xmlObjectToDelete.add(new XmlObjectIdentifier(matcher.group(1)));
                }
            }
        }
        if (xmlObjectToDelete.isEmpty() == false) {
            for (XmlObjectIdentifier xmlOid : xmlObjectToDelete) {
                try {
                    // The type is loaded by name; a loaded type that is not an XmlObject is
                    // skipped without a message.
                    if (XmlObject.class.isAssignableFrom(Class.forName(xmlOid.getType()))) {
                        XmlObjectStoreManager storeManager = XWorksHelper.getXmlObjectStoreManager();
                        storeManager.delete(xmlOid);
                        result.addDynamicRefreshInfo(new DynamicRefreshInfo(NmOid.newNmOid(xmlOid.toString()), null,
                                DynamicRefreshInfo.Action.DELETE));
                    }
                } catch (ClassNotFoundException | XmlObjectStoreException e) {
                    // The first failure replaces the result with a FAILURE one and returns, so
                    // refresh entries already added are dropped, while objects deleted earlier
                    // remain deleted.
                    result = new FormResult(FormProcessingStatus.FAILURE);
                    result.addException(e);
                    return result;
                }
            }
        } else {
            // Nothing was collected, so the status stays SUCCESS and only a feedback message is
            // added.
            FeedbackMessage msg = new FeedbackMessage();
            msg.addMessage("No any object has been deleted!");
            result.addFeedbackMessage(msg);
        }

        return result;
    }

}
