package com.lorlevik.xworks.windchill.util;

import wt.org.WTUser;
import wt.preference.PreferenceHelper;
import wt.util.WTException;
import wt.util.WTRuntimeException;

/**
 * Tool for Windchill Preference items
 */
public class PreferencesUtils {

    /**
     * Get measurement system name from the preference item of the current user.
     * @return measurement system name.
     */
    public static String getMeasurementSystemName() {
        // Uses the user of the current session.
        return getMeasurementSystemName(SessionUtils.getCurrentUser());
    }

    /**
     * Get measurement system name from the preference "/wt/units/display/displayUnitsSystem" of the given user.
     * @param currentUser the user for whom to retrieve the preference value.
     * @return measurement system name.
     * @throws WTRuntimeException if the preference cannot be read.
     */
    public static String getMeasurementSystemName(WTUser currentUser) {
        try {
            String perferenceNameOfQoM = "/wt/units/display/displayUnitsSystem";
            // The value is cast to String, so a non-String preference value throws
            // ClassCastException.
            String measurementSystemName = (String) PreferenceHelper.service.getValue(currentUser, perferenceNameOfQoM, "WINDCHILL");
            return measurementSystemName;
        } catch (WTException e) {
            // The checked exception is rethrown unchecked, so callers need no throws clause for
            // preference reads.
            throw new WTRuntimeException(e);
        }
    }

}
