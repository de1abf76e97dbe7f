/*
 * Lets a component receive the resolver that yields the user's time zone.
 */
package com.lorlevik.xworks.xmlobject.attribute;

public interface UserLoalTimeZoneResolverAware {
	public void setUserLoalTimeZoneResolver(UserLoalTimeZoneResolver timezoneResolver);
}
