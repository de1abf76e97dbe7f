/*
 * Declares one callback that builds a promotion notice name from the promotable, its type instance
 * and the request bean.
 */
package com.lorlevik.xworks.promotion.builders;

import com.lorlevik.core.meta.type.common.TypeInstance;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;

import wt.maturity.Promotable;

public interface PromotionNoticeNameGenerator {
  public String generateName(Promotable promotable, TypeInstance typeInstance, NmCommandBean nmCommandBean);
}
