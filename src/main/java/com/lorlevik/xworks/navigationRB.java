/*
 * Default English resource bundle holding the label for the related processes navigation tab.
 */
package com.lorlevik.xworks;

import wt.util.resource.RBEntry;
import wt.util.resource.RBUUID;
import wt.util.resource.WTListResourceBundle;

@RBUUID("com.lorlevik.xworks.navigationRB")
public final class navigationRB extends WTListResourceBundle {

  @RBEntry("Related Processes")
  public static final String NAVIGATE_RELATED_PROCESS_TAB = "object.relatedProcessTab.description";
}
