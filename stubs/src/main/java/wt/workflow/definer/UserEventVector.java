// Stand-in for Windchill's wt.workflow.definer.UserEventVector: the routing event names (votes) of an activity.
package wt.workflow.definer;

import java.util.Collection;
import java.util.Vector;

public class UserEventVector extends Vector<String> {

	private static final long serialVersionUID = 1L;

	public UserEventVector() {
	}

	public UserEventVector(Collection<String> events) {
		super(events);
	}
}
