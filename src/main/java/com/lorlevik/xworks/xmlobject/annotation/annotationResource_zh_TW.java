/*
 * Taiwan variant of annotationResource under the same RBUUID and keys, so zh_TW lookups of
 * INVALID_INPUT return Chinese text.
 */
package com.lorlevik.xworks.xmlobject.annotation;

import wt.util.resource.RBEntry;
import wt.util.resource.RBUUID;
import wt.util.resource.WTListResourceBundle;

@RBUUID("com.lorlevik.xworks.xmlobject.annotation.annotationResource")
public class annotationResource_zh_TW extends WTListResourceBundle
{


	@RBEntry("")
	public static final String NONE = "NONE";
	
	@RBEntry("输入的值无效,请检查并重新输入!")
	public static final String INVALID_INPUT = "INVALID_INPUT";
}
