// Stand-in for Windchill's wt.team.Team: the team of a team-managed object (process, promotion notice): role -> principals.
package wt.team;

import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import wt.access.AdHocControlled;
import wt.access.PolicyAccessControlled;
import wt.fc.WTObject;
import wt.org.WTPrincipal;
import wt.org.WTPrincipalReference;
import wt.project.Role;
import wt.util.WTException;

public class Team extends WTObject implements WTRoleHolder2, AdHocControlled, PolicyAccessControlled {

	private static final long serialVersionUID = 1L;

	private String name;
	private String description;
	private TeamTemplateReference teamTemplateReference;
	private final RolePrincipalMap roles = new RolePrincipalMap();

	public Team() {
	}

	public static Team newTeam(String name) {
		Team team = new Team();
		team.setName(name);
		return team;
	}

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/** The template the team was made from (may be null). */
	public TeamTemplateReference getTeamTemplateReference() {
		return teamTemplateReference;
	}

	public void setTeamTemplateReference(TeamTemplateReference teamTemplateReference) {
		this.teamTemplateReference = teamTemplateReference;
	}

	@Override
	public Vector<Role> getRoles() {
		return roles.getRoles();
	}

	@Override
	public Enumeration<WTPrincipalReference> getPrincipalTarget(Role role) throws WTException {
		return new Vector<WTPrincipalReference>(roles.getPrincipals(role)).elements();
	}

	@Override
	public Map<Role, List<WTPrincipalReference>> getRolePrincipalMap() throws WTException {
		return roles.asMap();
	}

	@Override
	public void addPrincipal(Role role, WTPrincipal principal) throws WTException {
		if (roles.add(role, principal)) {
			RolePrincipalMap.saveIfStored(this);
		}
	}

	@Override
	public void deletePrincipalTarget(Role role, WTPrincipal principal) throws WTException {
		if (roles.remove(role, principal)) {
			RolePrincipalMap.saveIfStored(this);
		}
	}

	@Override
	public void deleteRole(Role role) throws WTException {
		if (roles.removeRole(role)) {
			RolePrincipalMap.saveIfStored(this);
		}
	}

	@Override
	public boolean hasPrincipal(Role role, WTPrincipal principal) throws WTException {
		return roles.hasPrincipal(role, principal);
	}

	@Override
	public String toString() {
		return "Team " + name;
	}
}
