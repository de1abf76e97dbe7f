/*
 * Supplies the label and default view name of the promotion notice related objects table from the
 * related object resource bundle.
 */
package com.lorlevik.xworks.promotion.builders;

import com.lorlevik.xworks.workflow.relatedobject.BaseObjectTableViews;
import com.lorlevik.xworks.workflow.relatedobject.relatedObjectResource;

import java.util.Locale;

import wt.util.WTMessage;

public class PromotionNoticeRelatedObjectTableViews extends BaseObjectTableViews{
private static final String RESOURCE = relatedObjectResource.class.getName();
  
  public String getLabel(Locale locale) {
    // No message arguments are passed, so the entry text is used as is.
    return WTMessage.getLocalizedMessage(RESOURCE, "related_objects", null,locale);
  }

  public String getOOTBActiveViewName() {
    return getViewResourceEntryKey(RESOURCE, "related_objects_table_default_view_name");
  }

}
