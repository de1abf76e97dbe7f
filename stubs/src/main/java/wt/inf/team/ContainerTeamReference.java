// Stand-in for Windchill's wt.inf.team.ContainerTeamReference: a reference to a container team.
package wt.inf.team;

import wt.fc.ObjectReference;
import wt.util.WTException;

public class ContainerTeamReference extends ObjectReference {

	private static final long serialVersionUID = 1L;

	public ContainerTeamReference() {
	}

	public static ContainerTeamReference newContainerTeamReference(ContainerTeam team) throws WTException {
		ContainerTeamReference ref = new ContainerTeamReference();
		ref.initialize(team);
		return ref;
	}

	public ContainerTeam getContainerTeam() {
		return (ContainerTeam) getObject();
	}
}
