/*
 * Simplified Chinese variant of navigationRB, sharing its bundle id and its key.
 */
package com.lorlevik.xworks;

import wt.util.resource.RBEntry;
import wt.util.resource.RBUUID;
import wt.util.resource.WTListResourceBundle;

@RBUUID("com.lorlevik.xworks.navigationRB")
public final class navigationRB_zh_CN extends WTListResourceBundle {

  @RBEntry("相关流程")
  public static final String NAVIGATE_RELATED_PROCESS_TAB = "object.relatedProcessTab.description";
}
