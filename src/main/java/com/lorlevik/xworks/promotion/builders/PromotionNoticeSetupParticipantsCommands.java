/*
 * Form entry points for the participants setup: each creates a new add or remove command and runs
 * it through the inherited executeCommandInTransaction, returning its FormResult.
 */
package com.lorlevik.xworks.promotion.builders;

import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.xmlobject.web.form.WindchillActionCommand;
import com.lorlevik.xworks.xmlobject.web.form.XmlObjectWebCommands;

import wt.util.WTException;

public class PromotionNoticeSetupParticipantsCommands extends XmlObjectWebCommands{

  public static FormResult addUserToRole(NmCommandBean clientData) throws WTException{
    WindchillActionCommand command = new PromotionNoticeAddUserToRoleCommand();
    return executeCommandInTransaction(clientData, command);
  }

  public static FormResult removeUserFromRole(NmCommandBean clientData) throws WTException{
    WindchillActionCommand command = new PromotionNoticeRemoveUserFromRoleCommand();
    return executeCommandInTransaction(clientData, command);
  }
  
}
