// Stand-in for Windchill's wt.team.TeamService: team templates, teams made from them, role -> principal maps.
package wt.team;

import java.util.List;

import wt.inf.container.WTContainerRef;
import wt.org.WTPrincipal;
import wt.project.Role;
import wt.util.WTException;

public interface TeamService {

	/** The enabled template of that name in the container or, failing that, in its parent containers; null when none. */
	TeamTemplate getTeamTemplate(WTContainerRef containerRef, String name) throws WTException;

	List<TeamTemplate> getTeamTemplates(WTContainerRef containerRef) throws WTException;

	TeamTemplate createTeamTemplate(WTContainerRef containerRef, String name) throws WTException;

	/** A stored team named so, with the template's roles and principals; a TeamManaged object gets the team and template set (not saved). */
	TeamReference createTeam(TeamTemplate template, String name, Object teamManaged) throws WTException;

	/** Adds the role to the holder, and the principal to the role when not null. */
	void addRolePrincipalMap(Role role, WTPrincipal principal, WTRoleHolder2 holder) throws WTException;

	/** Removes the principal from the role (the whole role when the principal is null). */
	void deleteRolePrincipalMap(Role role, WTPrincipal principal, WTRoleHolder2 holder) throws WTException;

	Team getTeam(TeamManaged teamManaged) throws WTException;
}
