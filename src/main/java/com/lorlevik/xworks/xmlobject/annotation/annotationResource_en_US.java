/*
 * Shares the base bundle's RBUUID and keys, so US English lookups of NONE and INVALID_INPUT
 * resolve here with the same text.
 */
package com.lorlevik.xworks.xmlobject.annotation;

import wt.util.resource.RBEntry;
import wt.util.resource.RBUUID;
import wt.util.resource.WTListResourceBundle;

@RBUUID("com.lorlevik.xworks.xmlobject.annotation.annotationResource")
public class annotationResource_en_US extends WTListResourceBundle
{


	@RBEntry("")
	public static final String NONE = "NONE";
	
	@RBEntry("This value is invalid, Please check again!")
	public static final String INVALID_INPUT = "INVALID_INPUT";
}
