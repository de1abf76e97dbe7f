// Stand-in for Windchill's com.lorlevik.windchill.enterprise.search.mvc.builders.IndexServerDownHelper: tells whether
// the full-text index server is down; the stand-in search needs none, so it is down only when the request says so.
package com.lorlevik.windchill.enterprise.search.mvc.builders;

import javax.servlet.http.HttpServletRequest;

public class IndexServerDownHelper {

	public static boolean isIndexServerDown(HttpServletRequest request) {
		if (request == null) {
			return false;
		}
		Object flag = request.getAttribute("indexServerDown");
		if (flag == null) {
			flag = request.getParameter("indexServerDown");
		}
		return flag != null && Boolean.parseBoolean(flag.toString());
	}
}
