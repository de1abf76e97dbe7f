// Stand-in for Windchill's wt.org.orgResource: messages of the organization services.
package wt.org;

import wt.util.resource.RBEntry;
import wt.util.resource.RBUUID;
import wt.util.resource.WTListResourceBundle;

@RBUUID("wt.org.orgResource")
public final class orgResource extends WTListResourceBundle {

	@RBEntry("More than one principal matches \"{0}\".")
	public static final String AMBIGUOUS_PRINCIPAL = "18";

	@RBEntry("Principal \"{0}\" not found.")
	public static final String PRINCIPAL_NOT_FOUND = "19";
}
