// Stand-in for Windchill's wt.access.accessResource: messages of the access-control service.
package wt.access;

import wt.util.resource.RBEntry;
import wt.util.resource.RBUUID;
import wt.util.resource.WTListResourceBundle;

@RBUUID("wt.access.accessResource")
public final class accessResource extends WTListResourceBundle {

	@RBEntry("Secured Information")
	public static final String SECURED_INFORMATION = "18";

	@RBEntry("You do not have {0} permission for {1}.")
	public static final String NOT_AUTHORIZED = "19";

	@RBEntry("Principal")
	public static final String PRINCIPAL = "35";

	@RBEntry("All Except Principal")
	public static final String ALL_EXCEPT_PRINCIPAL = "36";
}
