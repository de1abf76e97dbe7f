/*
 * Simplified Chinese variant that shares the base bundle's UUID; its object_identity pattern is
 * identical, so "A", "B" still gives "A - B".
 */
package com.lorlevik.xworks.util;

import wt.util.resource.RBEntry;
import wt.util.resource.RBUUID;
import wt.util.resource.WTListResourceBundle;

@RBUUID("com.lorlevik.xworks.util.utilResource")
public final class utilResource_zh_CN extends WTListResourceBundle {
    @RBEntry("{0} - {1}")
    public static final String OBJECT_IDENTITY = "object_identity";

}
