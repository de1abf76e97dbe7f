package com.lorlevik.xworks.promotion.builders;

import com.lorlevik.xworks.workflow.collector.ObjectCollector;

import wt.maturity.Promotable;

/**
 * 
 * the related objects collector for promotionnotice,it implements the
 * <code> ObjectCollector </code> which is the base interface for all object
 * collector
 * 
 */
public interface PromotionNoticeObjectCollector extends ObjectCollector<Promotable, PromotionNoticeObjectCollectionContext>{

}
