/*
 * Resolves the searching configuration for the promotion notice related objects search by finding
 * the notice type and reading its PromotionNoticeOptions. From a request bean, the type comes from
 * the tableID parameter via PromotionNoticeHelper and is turned into an internal type name. From a
 * search result table id, it is taken from the part after the pipe. A type that cannot be found
 * raises ConfigurationException.
 */
package com.lorlevik.xworks.promotion.builders;

import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.promotion.PromotionNoticeOptionsReader;
import com.lorlevik.xworks.promotion.annotation.PromotionNoticeOptions;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.windchill.util.ObjectTypeUtils;
import com.lorlevik.xworks.workflow.DefaultObjectSearchingConfigView;
import com.lorlevik.xworks.workflow.ObjectSearchingConfigView;
import com.lorlevik.xworks.workflow.ObjectSearchingConfigViewResolver;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

import wt.util.WTException;

public class PromotionNoticeObjectSearchingConfigViewResolver implements ObjectSearchingConfigViewResolver{
  private static final String PROMOTION_NOTICE_TYPE = "promotionNoticeType";
  /**
   * Matches two dotted names joined by a pipe, each with at least one dot, and group 1 is the
   * second name: "a.b|wt.maturity.PromotionNotice" gives "wt.maturity.PromotionNotice", while
   * "a|b.c" does not match.
   */
  private static final Pattern TABLE_ID_PATTERN = Pattern.compile("\\w+(?:\\.(?:\\w+))+\\|(\\w+(?:\\.(?:\\w+))+)");
  @SuppressWarnings("unchecked")
  @Override
  public ObjectSearchingConfigView getObjectSearchingConfigView(NmCommandBean clientData) throws WTException{
    PromotionNoticeOptionsReader optionReader = XWorksHelper.getPromotionNoticeOptionsReader();
    String tableId = clientData.getTextParameter("tableID");
    String promotionNoticeType = PromotionNoticeHelper.getPromotionNoticeTypeFromTableId(tableId);
    if (StringUtils.isBlank(promotionNoticeType)) {
      throw new ConfigurationException("Cannot get softtype of PromotionNotice from tableId:"+tableId);
    }else{
      // Converted to the internal type name, which is also what getSearchingResultTableIdSuffix
      // returns for the same bean.
      String softType = ObjectTypeUtils.getInternalTypeName(promotionNoticeType);
      PromotionNoticeOptions option = optionReader.getOption(softType);
      return new DefaultObjectSearchingConfigView(option.objectSearchingConfig(),option.instruction(),option.supportedTypes(),option.defaultTypes());    
    }
  }
  @Override
  public  String getSearchingResultTableIdSuffix(NmCommandBean clientData){
    String tableId = clientData.getTextParameter("tableID");
    String promotionNoticeType = PromotionNoticeHelper.getPromotionNoticeTypeFromTableId(tableId);
    if (StringUtils.isBlank(promotionNoticeType)) {
      throw new ConfigurationException("Cannot get softtype of PromotionNotice from tableId:"+tableId);
    }else{
      String softType = ObjectTypeUtils.getInternalTypeName(promotionNoticeType);
      return softType;   
    }
  }

  @Override
  public ObjectSearchingConfigView getObjectSearchingConfigView(String searchResultTableId) throws WTException {
    Matcher metcher = TABLE_ID_PATTERN.matcher(searchResultTableId);
    if(metcher.matches()){
      // Unlike the bean-based overload, group 1 is passed to getOption as is, with no internal
      // type name conversion.
      String softType = metcher.group(1);
      PromotionNoticeOptionsReader optionReader = XWorksHelper.getPromotionNoticeOptionsReader();
      PromotionNoticeOptions option = optionReader.getOption(softType);
      return new DefaultObjectSearchingConfigView(option.objectSearchingConfig(),option.instruction(),option.supportedTypes(),option.defaultTypes());     
    }else {
      throw new ConfigurationException("Cannot get softtype of PromotionNotice from tableId:"+searchResultTableId);
    }
  }
}
