/*
 * Holds the state shared while related objects are collected for a promotion notice: its type
 * name, the promotable the collection starts from, the submitted form data and the notice itself.
 * Each field is set and read through a plain getter and setter pair, with no checks.
 */
package com.lorlevik.xworks.promotion.builders;

import com.lorlevik.core.components.beans.FormDataHolder;
import com.lorlevik.xworks.workflow.collector.CollectionContext;

import wt.maturity.Promotable;
import wt.maturity.PromotionNotice;

public class  PromotionNoticeObjectCollectionContext implements CollectionContext{
  private String promotionNoticeType;
  private Promotable seed;
  /**
   * Exposed as getFormDataHolder and setFormDataHolder despite the field name.
   */
  private FormDataHolder clientData;
  private PromotionNotice promotionNotice;
  public String getPromotionNoticeType() {
    return promotionNoticeType;
  }
  public void setPromotionNoticeType(String promotionNoticeType) {
    this.promotionNoticeType = promotionNoticeType;
  }
  public Promotable getSeed() {
    return seed;
  }
  public void setSeed(Promotable seed) {
    this.seed = seed;
  }
  public FormDataHolder getFormDataHolder() {
    return clientData;
  }
  public void setFormDataHolder(FormDataHolder clientData) {
    this.clientData = clientData;
  }
  public PromotionNotice getPromotionNotice() {
    return promotionNotice;
  }
  public void setPromotionNotice(PromotionNotice promotionNotice) {
    this.promotionNotice = promotionNotice;
  }
 
}
