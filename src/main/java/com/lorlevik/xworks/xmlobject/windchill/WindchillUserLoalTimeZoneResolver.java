/*
 * Reads the user's local time zone from the preference stored under a fixed path in a new
 * preference context and returns it as a TimeZone. Preference lookup failures are rethrown as
 * ConfigurationException.
 */
package com.lorlevik.xworks.xmlobject.windchill;

import com.lorlevik.core.htmlcomp.util.preference.PreferenceContext;
import com.lorlevik.core.htmlcomp.util.preference.PreferenceUtilities;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.xmlobject.attribute.UserLoalTimeZoneResolver;

import java.util.TimeZone;

import wt.util.WTException;

public class WindchillUserLoalTimeZoneResolver implements UserLoalTimeZoneResolver {
    
    public static final String LOCAL_TIME_ZONE = "/ProjectLink/localTimeZone";
     
    @Override
    public TimeZone getUserLocalTimeZone() {
        
        TimeZone timeZone = null;
        String timeZoneId = "";
        
        try
        {
            PreferenceContext context = PreferenceContext.newPreferenceContext();
            timeZone =(TimeZone) PreferenceUtilities.getAsObject(LOCAL_TIME_ZONE, context);
            timeZoneId = timeZone.getID();
    
        }
        catch (WTException e)
        {
            throw new ConfigurationException("Exception when try to get TimeZone of user", e);
        }
        // The zone is looked up again by its ID; TimeZone.getTimeZone returns a copy, and falls
        // back to GMT for an ID it does not recognise.
        return TimeZone.getTimeZone(timeZoneId);
    }

}
