/*
 * Supplies the user's time zone that date converters parse and format in.
 */
package com.lorlevik.xworks.xmlobject.attribute;

import java.util.TimeZone;

public interface UserLoalTimeZoneResolver {
	public TimeZone getUserLocalTimeZone();
}
