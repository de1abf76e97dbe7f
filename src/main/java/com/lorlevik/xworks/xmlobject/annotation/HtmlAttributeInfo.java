/*
 * Name and value of one HTML attribute, independent of any annotation.
 */
package com.lorlevik.xworks.xmlobject.annotation;

public interface HtmlAttributeInfo
{
	public String name();

	public String value();
}
