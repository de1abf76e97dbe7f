// Stand-in for Windchill's wt.fc.fcResource: the persistence layer's messages used by service forwarders.
package wt.fc;

import wt.util.resource.RBEntry;
import wt.util.resource.RBUUID;
import wt.util.resource.WTListResourceBundle;

@RBUUID("wt.fc.fcResource")
public final class fcResource extends WTListResourceBundle {

	@RBEntry("Remote call of {0} failed.")
	public static final String REMOTE_CALL_FAILED = "0";

	@RBEntry("The service {0} is not running.")
	public static final String SERVICE_NOT_RUNNING = "40";
}
