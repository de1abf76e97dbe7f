/*
 * Fallback enumeration source: type NONE with an empty value, so no enumeration is configured.
 */
package com.lorlevik.xworks.xmlobject.annotation;

public class DefaultEnumerationProviderInfo implements EnumerationProviderInfo
{

	@Override
	public EnumerationProviderType provierType()
	{
		return EnumerationProviderType.NONE;
	}

	@Override
	public String value()
	{
		return "";
	}

}
