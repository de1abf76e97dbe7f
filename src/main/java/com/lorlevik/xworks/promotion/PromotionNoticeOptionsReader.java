/*
 * Declares lookup of PromotionNoticeOptions by soft type: fetch one, test whether one exists, or
 * list every registered option.
 */
package com.lorlevik.xworks.promotion;

import com.lorlevik.xworks.promotion.annotation.PromotionNoticeOptions;

import java.util.List;

public interface PromotionNoticeOptionsReader {
  public PromotionNoticeOptions getOption(String promotionNoticesoftType);
  public boolean haveOption(String promotionNoticeSoftType);
  public List<PromotionNoticeOptions> getAllOptions();
}
