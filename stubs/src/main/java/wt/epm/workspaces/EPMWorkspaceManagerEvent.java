// Stand-in for Windchill's wt.epm.workspaces.EPMWorkspaceManagerEvent: a workspace event (e.g. POST_WORKSPACE_CHECKIN)
// whose target is a map keyed by ObjectReferences of the objects concerned.
package wt.epm.workspaces;

import java.util.Map;

import wt.events.KeyedEvent;

public class EPMWorkspaceManagerEvent extends KeyedEvent {

	private static final long serialVersionUID = 1L;

	public static final String POST_WORKSPACE_CHECKIN = "POST_WORKSPACE_CHECKIN";

	public EPMWorkspaceManagerEvent(String eventType, Map<?, ?> targets) {
		super(eventType, targets);
	}

	public static String generateEventKey(String eventType) {
		return KeyedEvent.generateEventKey(EPMWorkspaceManagerEvent.class.getName(), eventType);
	}
}
