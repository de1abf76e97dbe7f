/*
 * Adapts an ExtraOption annotation to ExtraOptionInfo by forwarding name and value; a null
 * annotation is rejected when it is wrapped.
 */
package com.lorlevik.xworks.xmlobject.annotation;

import com.lorlevik.xworks.util.Assert;

public class ExtraOptionWrapper implements ExtraOptionInfo
{

	private ExtraOption extraOption;

	public ExtraOptionWrapper(ExtraOption extraOption)
	{
		Assert.notNull(extraOption, "ExtraOption cannot be null!");

		this.extraOption = extraOption;
	}

	@Override
	public String name()
	{
		return extraOption.name();
	}

	@Override
	public String value()
	{
		return extraOption.value();
	}

}
