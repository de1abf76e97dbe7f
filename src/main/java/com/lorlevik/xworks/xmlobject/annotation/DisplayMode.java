package com.lorlevik.xworks.xmlobject.annotation;

/**
 * Several display mode in PTC Page
 *
 */
public enum DisplayMode
{
	/**
	 * Hidden attribute, only define it in data store
	 */
	HIDE,
	/**
	 * Display data but cannot change it.
	 * In PTC page, it will be display as hidden attribute
	 */
	READ_ONLY,
	/**
	 * Display and can edit data in PTC page
	 */
	READ_WRITE;
}
