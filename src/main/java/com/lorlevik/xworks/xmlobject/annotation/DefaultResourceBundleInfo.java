/*
 * Fallback localization reference: the key NONE in this package's annotationResource bundle.
 */
package com.lorlevik.xworks.xmlobject.annotation;

public class DefaultResourceBundleInfo implements ResourceBundleInfo
{

	@Override
	public String resourceBundle()
	{
		return "com.lorlevik.xworks.xmlobject.annotation.annotationResource";
	}

	@Override
	public String key()
	{
		return "NONE";
	}

}
