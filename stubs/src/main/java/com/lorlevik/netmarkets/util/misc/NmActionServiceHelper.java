// Stand-in for Windchill's com.lorlevik.netmarkets.util.misc.NmActionServiceHelper: access to the action service.
package com.lorlevik.netmarkets.util.misc;

import java.util.Locale;

import wt.util.WTException;

public class NmActionServiceHelper {

	public static final NmActionService service = StandardNmActionService.newStandardNmActionService();

	public static NmAction getAction(String objectType, String actionName, Locale locale) throws WTException {
		return service.getAction(objectType, actionName, locale, null);
	}
}
