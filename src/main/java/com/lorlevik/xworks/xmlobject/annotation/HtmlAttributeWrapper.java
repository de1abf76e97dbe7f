/*
 * Adapts an HtmlAttribute annotation to HtmlAttributeInfo by forwarding name and value; null is
 * rejected at construction.
 */
package com.lorlevik.xworks.xmlobject.annotation;

import com.lorlevik.xworks.util.Assert;

public class HtmlAttributeWrapper implements HtmlAttributeInfo
{
	/**
	 * Package-private, so classes in this package can read the wrapped annotation directly.
	 */
	HtmlAttribute htmlAttribute;

	public HtmlAttributeWrapper(HtmlAttribute htmlAttribute)
	{
		Assert.notNull(htmlAttribute, "HtmlAttribute cannot be null!");

		this.htmlAttribute = htmlAttribute;
	}

	@Override
	public String name()
	{
		return htmlAttribute.name();
	}

	@Override
	public String value()
	{
		return htmlAttribute.value();
	}
}
