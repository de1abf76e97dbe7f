/*
 * Handles adding users to a role while a promotion notice is created. The "hiddenemail" parameter
 * is split into user DNs, and the request fails with a feedback message if none are found. Each DN
 * is then resolved to a principal and added, without duplicates, to the participant list of the
 * role named by "association" in the role-to-principal map from
 * PromotionNoticeHelper.getRolePrincipalMap. That map is cached in the HTTP session, so the
 * additions carry over to later requests of the same creation.
 */
package com.lorlevik.xworks.promotion.builders;

import com.lorlevik.core.components.forms.FormProcessingStatus;
import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.core.components.forms.FormResultAction;
import com.lorlevik.core.components.util.FeedbackMessage;
import com.lorlevik.core.ui.resources.FeedbackType;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.model.NmSimpleOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.promotion.promotionResource;
import com.lorlevik.xworks.xmlobject.web.form.WindchillActionCommand;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import wt.org.OrganizationServicesHelper;
import wt.org.WTPrincipal;
import wt.util.LocalizableMessage;
import wt.util.WTException;
import wt.util.WTMessage;

/**
 * The action command that is executed when user adds users to roles
 *
 */
public class PromotionNoticeAddUserToRoleCommand implements WindchillActionCommand {

    private static final long serialVersionUID = 8556468573491743196L;

    /*
     * (non-Javadoc)
     * @see com.lorlevik.xworks.xmlobject.web.form.WindchillActionCommand#executeCommand(com.lorlevik.netmarkets.util.beans.NmCommandBean)
     */
    @Override
    public FormResult executeCommand(NmCommandBean clientData) throws WTException {
        FormResult result = new FormResult(FormProcessingStatus.SUCCESS);
        ArrayList<String> userList = new ArrayList<String>();
        String users = clientData.getTextParameter("hiddenemail");
        if(users != null) {
            
            int start = 0;
            // Only text ended by '#' counts: "a#b#" gives two DNs, while "a#b" gives only "a", and
            // "#" gives one empty entry.
            for(int pos = users.indexOf("#", start); pos != -1; pos = users.indexOf("#", start)) {
                String user = users.substring(start, pos);
                userList.add(user);
                start = pos + 1;
            }
        }
        if(userList.isEmpty()) {
            FeedbackMessage msg = new FeedbackMessage(FeedbackType.FAILURE,
                    null, new WTMessage(promotionResource.class.getName(), "add_a_user_at_least", null),
                    null, (LocalizableMessage[]) null);
            result.setStatus(FormProcessingStatus.FAILURE);
            result.addFeedbackMessage(msg);
            return result;
        }
        
        
        String roleStr = clientData.getTextParameter("association");
        
        // When options exist for the type, this is the map stored in the session, so the lists
        // changed below persist; otherwise the helper returns a new map each time, and these
        // additions are not kept.
        Map<NmSimpleOid, List<NmOid>> rolePincipalMap = PromotionNoticeHelper.getRolePrincipalMap(clientData);
        NmSimpleOid roleOid = new NmSimpleOid();
        // The key is built the same way the helper builds role keys, as an NmSimpleOid whose
        // internal name is the role string.
        roleOid.setInternalName(roleStr);
        List<NmOid> participants = rolePincipalMap.get(roleOid);
        if(participants == null) {
            participants = new ArrayList<NmOid>();
            rolePincipalMap.put(roleOid, participants);
        }
        for(String userDN: userList) {
            WTPrincipal user = OrganizationServicesHelper.manager.getPrincipalByDN(userDN);
            NmOid userToAdd = new NmOid(user);
            // Skips users who are already listed, so adding the same DN twice leaves one entry.
            if(!participants.contains(userToAdd)) {
                participants.add(userToAdd);
            }
        }
        
        result.setNextAction(FormResultAction.NONE);
        clientData.getTextParameter("tableID");
        return result;
    }

}
