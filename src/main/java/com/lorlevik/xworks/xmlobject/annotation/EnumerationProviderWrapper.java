/*
 * Adapts an EnumerationProvider annotation to EnumerationProviderInfo by forwarding both members,
 * so annotations and default objects are read alike.
 */
package com.lorlevik.xworks.xmlobject.annotation;

import com.lorlevik.xworks.util.Assert;

public class EnumerationProviderWrapper implements EnumerationProviderInfo
{
	private EnumerationProvider enumerationProvider;

	public EnumerationProviderWrapper(EnumerationProvider enumerationProvider)
	{
		// Rejecting null here means later forwarding calls never hit a null annotation.
		Assert.notNull(enumerationProvider, "EnumerationProvider cannot be null!");

		this.enumerationProvider = enumerationProvider;
	}

	@Override
	public EnumerationProviderType provierType()
	{
		return enumerationProvider.provierType();
	}

	@Override
	public String value()
	{
		return enumerationProvider.value();
	}

}
