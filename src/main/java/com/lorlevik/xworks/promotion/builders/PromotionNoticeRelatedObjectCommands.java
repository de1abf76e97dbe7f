/*
 * Looks up the promotion notice type from the tableID parameter, reads its options, and scans the
 * table builder's action command configs for the one named by the actionName parameter. A blank
 * type or an unmatched action name ends in ConfigurationException.
 */
package com.lorlevik.xworks.promotion.builders;

import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.promotion.annotation.PromotionNoticeOptions;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.windchill.util.ObjectTypeUtils;
import com.lorlevik.xworks.workflow.annotation.ActionCommandConfig;
import com.lorlevik.xworks.xmlobject.web.form.WindchillActionCommand;
import com.lorlevik.xworks.xmlobject.web.form.XmlObjectWebCommands;

import org.apache.commons.lang.StringUtils;

import wt.util.WTException;

/**
 * Runs a table action of the promotion notice related objects table: the
 * WindchillActionCommand configured for the action name in the
 * PromotionNoticeOptions of the promotion notice type is executed in a
 * transaction.
 */
public class PromotionNoticeRelatedObjectCommands extends XmlObjectWebCommands{
  
  public static FormResult doAction(NmCommandBean clientData) throws WTException{
    String actionName = clientData.getTextParameter("actionName");
    String tableId = clientData.getTextParameter("tableID");
    String prmotionNoticeType = PromotionNoticeHelper.getPromotionNoticeTypeFromTableId(tableId);
    if (StringUtils.isBlank(prmotionNoticeType)) {
      throw new ConfigurationException("cannot get promotionNoticeType from NmCommandBean!");
    }
    String internalName = ObjectTypeUtils.getInternalTypeName(prmotionNoticeType);
    PromotionNoticeOptions option = XWorksHelper.getPromotionNoticeOptionsReader().getOption(internalName);
    // The first config whose actionName equals the request's actionName wins; a null actionName
    // matches none and falls through to the exception.
    for (ActionCommandConfig config : option.tableBuilderConfig().actionCommandConfigs()) {
      if (config.actionName().equals(actionName)) {
        Class<? extends WindchillActionCommand> clazz = config.commandClass();
        // The instance comes from XWorksHelper.getObjectInstance for the configured class and is
        // run in a transaction by the inherited helper.
        WindchillActionCommand command = XWorksHelper.getObjectInstance(clazz);
        return executeCommandInTransaction(clientData, command);
      }
    }
    // Also reached when the options list no action command configs at all.
    throw new ConfigurationException("Cannot find a ActionCommandConfig for action:"+actionName);
  
  }
}
