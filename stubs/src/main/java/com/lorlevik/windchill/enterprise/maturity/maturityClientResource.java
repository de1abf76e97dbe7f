// Stand-in for Windchill's com.lorlevik.windchill.enterprise.maturity.maturityClientResource: texts of the promotion
// request UI.
package com.lorlevik.windchill.enterprise.maturity;

import wt.util.resource.RBEntry;
import wt.util.resource.RBUUID;
import wt.util.resource.WTListResourceBundle;

@RBUUID("com.lorlevik.windchill.enterprise.maturity.maturityClientResource")
public final class maturityClientResource extends WTListResourceBundle {

	@RBEntry("Unable to promote the objects.")
	public static final String UNABLE_PROMOTE_OBJECTS = "UNABLE_PROMOTE_OBJECTS";
}
