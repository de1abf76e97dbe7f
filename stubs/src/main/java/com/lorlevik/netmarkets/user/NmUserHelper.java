// Stand-in for Windchill's com.lorlevik.netmarkets.user.NmUserHelper: access to the web layer's user service.
package com.lorlevik.netmarkets.user;

public class NmUserHelper {

	public static final NmUserService service = StandardNmUserService.newStandardNmUserService();
}
