// Stand-in for Windchill's wt.clients.util.IconCache: the icon resource (path under the codebase) of an
// icon delegate.
package wt.clients.util;

import wt.fc.IconDelegate;

public class IconCache {

	/** @param fullPath ignored by the stand-in: the path is always relative to the codebase */
	public static String getIconResource(IconDelegate delegate, boolean fullPath) {
		return delegate.getStandardIconPath();
	}
}
