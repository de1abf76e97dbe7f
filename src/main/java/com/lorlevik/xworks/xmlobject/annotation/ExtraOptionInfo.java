package com.lorlevik.xworks.xmlobject.annotation;

/**
 * Same shape as ExtraOption, so coded options and annotated ones are read through one type.
 */
public interface ExtraOptionInfo
{
	/**
	 * Name of Extra Option Name
	 */
	public String name();

	/**
	 * Value of Extra Option Name
	 */
	public String value();
}
