// Stand-in for Windchill's wt.team.TeamManaged: an object with a team and the team template it was made from.
package wt.team;

import wt.inf.container.StandInStore;
import wt.util.WTPropertyVetoException;

/** Implementers may keep the references in fields by overriding the getters and setters together. */
public interface TeamManaged {

	String TEAM_ATTRIBUTE = "wt.team.TeamManaged.teamId";
	String TEAM_TEMPLATE_ATTRIBUTE = "wt.team.TeamManaged.teamTemplateId";

	default TeamReference getTeamId() {
		return (TeamReference) StandInStore.getAttribute(this, TEAM_ATTRIBUTE);
	}

	default void setTeamId(TeamReference teamId) throws WTPropertyVetoException {
		StandInStore.setAttribute(this, TEAM_ATTRIBUTE, teamId);
	}

	default TeamTemplateReference getTeamTemplateId() {
		return (TeamTemplateReference) StandInStore.getAttribute(this, TEAM_TEMPLATE_ATTRIBUTE);
	}

	default void setTeamTemplateId(TeamTemplateReference teamTemplateId) throws WTPropertyVetoException {
		StandInStore.setAttribute(this, TEAM_TEMPLATE_ATTRIBUTE, teamTemplateId);
	}

	default String getTeamName() {
		TeamReference ref = getTeamId();
		return ref == null ? null : ref.getName();
	}
}
