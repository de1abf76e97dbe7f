/*
 * Removes users from roles in the participants setup held in the session. It works out which role
 * and user pairs the action targets, removes them from the role lists in the map from
 * PromotionNoticeHelper, and returns a success result that reloads the participants tree table by
 * JavaScript. The session lists are changed in place, so nothing is written back to the map.
 */
package com.lorlevik.xworks.promotion.builders;

import com.lorlevik.core.components.forms.FormProcessingStatus;
import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.core.components.forms.FormResultAction;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.model.NmSimpleOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.netmarkets.util.misc.NmContext;
import com.lorlevik.netmarkets.util.misc.NmContextItem;
import com.lorlevik.xworks.xmlobject.web.form.WindchillActionCommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import wt.org.WTUser;
import wt.util.HTMLEncoder;
import wt.util.WTException;

public class PromotionNoticeRemoveUserFromRoleCommand implements WindchillActionCommand{
  private static final long serialVersionUID = -6740827843921371161L;
  /**
   * Matches a row address of a user under a role, such as "Design Review^OR:wt.org.WTUser:123!*",
   * with group 1 the role name made of word characters, spaces and hyphens.
   */
  private static final Pattern ELEMENT_ADDRESS_PATTERN = Pattern
      .compile("([\\w \\-]+)\\^OR\\:wt\\.org\\.WTUser:[0-9]+\\!\\*");

  @Override
  public FormResult executeCommand(NmCommandBean clientData) throws WTException{
    //get the map in session
    Map<NmSimpleOid, List<NmOid>> rolePrincipalMapInSession = PromotionNoticeHelper.getRolePrincipalMap(clientData);
    //create a map for remove
    Map<NmSimpleOid, List<NmOid>> rolePrincipalMapToRemove = getRolePrincipalMap(clientData);
    for(Map.Entry<NmSimpleOid, List<NmOid>> entry:rolePrincipalMapToRemove.entrySet()){
      List<NmOid> participants = rolePrincipalMapInSession.get(entry.getKey());
      // Roles missing from the session map or with no participants are skipped; removeAll drops
      // every equal entry of the user, not just one.
      if(participants!=null&&!participants.isEmpty()){
        List<NmOid> userToRemove = entry.getValue();
        if(userToRemove!=null&&!userToRemove.isEmpty()){
          participants.removeAll(userToRemove);
        }
      }
      
    }
    FormResult result = new FormResult(FormProcessingStatus.SUCCESS);
    result.setNextAction(FormResultAction.JAVASCRIPT);
    String tableId = clientData.getTextParameter("tableID");
    // The table id is escaped because it is placed inside a quoted JavaScript string.
    String javascript = "reloadSetupParticipantsTreeTable('"
        + HTMLEncoder.encodeForJavascript(tableId) + "');";
    result.setJavascript(javascript);
    return result;
  }

  private Map<NmSimpleOid, List<NmOid>> getRolePrincipalMap(NmCommandBean cb)
      throws WTException {
    HashMap<NmSimpleOid, List<NmOid>> rolePrincipalMap = new HashMap<NmSimpleOid, List<NmOid>>();
    NmOid actionOid = cb.getActionOid();
    String elementAddress = cb.getElemAddress();
    Matcher matcher = ELEMENT_ADDRESS_PATTERN.matcher(elementAddress);
    // A row action on a user gives a single role and user pair taken from the element address, and
    // the selection is not read.
    if (actionOid.isA(WTUser.class) && matcher.matches()) {
      NmSimpleOid role = new NmSimpleOid();
      role.setInternalName(matcher.group(1));
      List<NmOid> principalList = new ArrayList<NmOid>();
      principalList.add(actionOid);
      rolePrincipalMap.put(role, principalList);
      return rolePrincipalMap;
    }
    // table action
    ArrayList sel = cb.getSelected();

    // if selected contains something, will ignore the context
    if (sel != null && sel.size() > 0) {
      int k = sel.size();
      for (int i = 0; i < k; i++) {
        Object nextObj = sel.get(i);
        Stack stack = getSelectedOidsFromContextItem((NmContext) nextObj);
        addToRolePrincipalMap(stack, rolePrincipalMap);
      }
    }
    // The element context is used only when the selected rows gave no pair.
    if (rolePrincipalMap.isEmpty()) {
      if (cb.getElementContext() != null) {
        Stack stack = getSelectedOidsFromContextItem(cb.getElementContext());
        addToRolePrincipalMap(stack, rolePrincipalMap);
      }
    }
    return rolePrincipalMap;
  }

  private static Stack getSelectedOidsFromContextItem( NmContext nmContext )
  {
    Stack result = null;
    Stack stack = nmContext.getContextItems();
    // Each pass overwrites result, so only the last context item's oids are returned; an empty
    // stack gives null.
    for ( int i = 0; i < stack.size(); i++ )
    {
      NmContextItem nmCtxItem = (NmContextItem) stack.get(i);
      result = nmCtxItem.getElemAddress().getOids();
    }
    return result;
  }

  private void addToRolePrincipalMap(Stack stack,
      Map<NmSimpleOid, List<NmOid>> rolePrincipalMap) throws WTException {
    if (stack != null && stack.size() > 1) {
      NmSimpleOid role = null;
      NmOid principal = null;
      // The last NmSimpleOid in the stack becomes the role and the last other NmOid becomes the
      // principal; stacks of one element or fewer are ignored.
      for (int j = 0; j < stack.size(); j++) {
        Object stackObj = stack.get(j);
        if (stackObj instanceof NmSimpleOid) {
          role = (NmSimpleOid) stackObj;
        } else if (stackObj instanceof NmOid) {
          principal = (NmOid) stackObj;
        }
      }
      List<NmOid> principalList = null;
      if (rolePrincipalMap.containsKey(role)) {
        principalList = rolePrincipalMap.get(role);
      }
      if (principalList == null) {
        principalList = new ArrayList<NmOid>();
      }
      // A stack with no principal adds nothing, and a repeated role appends to its existing list.
      if (principal != null) {
        principalList.add(principal);
        rolePrincipalMap.put(role, principalList);
      }
    }
  }
}
