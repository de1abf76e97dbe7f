// Stand-in for Windchill's wt.team.TeamReference: a reference to a team.
package wt.team;

import wt.fc.ObjectIdentifier;
import wt.fc.ObjectReference;
import wt.util.WTException;

public class TeamReference extends ObjectReference {

	private static final long serialVersionUID = 1L;

	public TeamReference() {
	}

	public static TeamReference newTeamReference(Team team) throws WTException {
		TeamReference ref = new TeamReference();
		ref.initialize(team);
		return ref;
	}

	public static TeamReference newTeamReference(ObjectIdentifier oid) throws WTException {
		TeamReference ref = new TeamReference();
		ref.initialize(oid);
		return ref;
	}

	public String getName() {
		Team team = (Team) getObject();
		return team == null ? null : team.getName();
	}
}
