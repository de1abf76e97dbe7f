package com.lorlevik.xworks.promotion.builders;

import com.lorlevik.xworks.windchill.util.PromotionNoticeUtils;
import com.lorlevik.xworks.workflow.relatedobject.RelatedObjectGroup;
import com.lorlevik.xworks.workflow.relatedobject.RelatedObjectGroupEvent;
import com.lorlevik.xworks.workflow.relatedobject.RelatedObjectGroupEventAdapter;

import java.util.HashSet;
import java.util.Set;

import wt.maturity.Promotable;
import wt.maturity.PromotionNotice;

/**
 * 
 *
 *This class adds an Object to the PromotionNotice when it was added to the
 *related object group, and removes it when it was removed from the group
 */
public class PromotionNoticeRelatedObjectGroupEventAdapter implements RelatedObjectGroupEventAdapter {
  
  @Override
  public void acceptEvent(RelatedObjectGroupEvent event) throws Exception{
    RelatedObjectGroup group = event.getRelateObjectGroup();
    // Both casts run before the event type is checked. Every event must therefore carry a
    // PromotionNotice primary object and a Promotable target, even when its type is ignored.
    PromotionNotice promotionNotice = (PromotionNotice) group.getPrimaryBusinessObject();
    Promotable member = (Promotable) event.getEventTarget();
    Set<Promotable> memberSet = new HashSet<Promotable>();
    memberSet.add(member);
    // Only POST_ADD_MEMBER and POST_REMOVE_MEMBER change the notice. Any other event type is a
    // no-op.
    if("POST_ADD_MEMBER".equals(event.getEventType())){
      PromotionNoticeUtils.addPromotables(promotionNotice, memberSet);  
    }
    if("POST_REMOVE_MEMBER".equals(event.getEventType())){
      PromotionNoticeUtils.removePromotables(promotionNotice, memberSet);  
    }
  }
}
