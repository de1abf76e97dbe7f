// Stand-in for Windchill's wt.workflow.engine.WfProcess: a running (team-managed) workflow process: its primary business object (reference string, queryable as "businessObjReference"), team, creator, priority, variables and the role participants its activities assign work to.
package wt.workflow.engine;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import wt.content.ContentHolder;
import wt.fc.Persistable;
import wt.fc.ReferenceFactory;
import wt.fc.WTReference;
import wt.org.WTPrincipalReference;
import wt.project.Role;
import wt.team.Team;
import wt.team.TeamManaged;
import wt.team.TeamReference;
import wt.team.TeamTemplateReference;
import wt.util.WTException;
import wt.util.WTRuntimeException;

public class WfProcess extends WfExecutionObject implements LWWfProcessIfc, ContentHolder, TeamManaged {

	private static final long serialVersionUID = 1L;

	private String businessObjReference;
	private WTPrincipalReference creator;
	private TeamReference teamId;
	private TeamTemplateReference teamTemplateId;
	private long priority;
	private final Map<String, List<WTPrincipalReference>> rolePrincipals = new LinkedHashMap<String, List<WTPrincipalReference>>();

	/** Reference string of the primary business object (ReferenceFactory form). */
	public String getBusinessObjReference() {
		return businessObjReference;
	}

	public void setBusinessObjReference(String businessObjReference) {
		this.businessObjReference = businessObjReference;
	}

	public WTReference getBusinessObjectReference(ReferenceFactory factory) throws WTException {
		if (businessObjReference == null) {
			return null;
		}
		return factory.getReference(businessObjReference);
	}

	public WTPrincipalReference getCreator() {
		return creator;
	}

	public void setCreator(WTPrincipalReference creator) {
		this.creator = creator;
	}

	public TeamReference getTeamId() {
		return teamId;
	}

	public void setTeamId(TeamReference teamId) {
		this.teamId = teamId;
	}

	public TeamTemplateReference getTeamTemplateId() {
		return teamTemplateId;
	}

	public void setTeamTemplateId(TeamTemplateReference teamTemplateId) {
		this.teamTemplateId = teamTemplateId;
	}

	public long getPriority() {
		return priority;
	}

	public void setPriority(long priority) {
		this.priority = priority;
	}

	/** The principals that play the role in this process. */
	public List<WTPrincipalReference> getRolePrincipals(Role role) {
		List<WTPrincipalReference> list = rolePrincipals.get(String.valueOf(role));
		return list == null ? new ArrayList<WTPrincipalReference>() : new ArrayList<WTPrincipalReference>(list);
	}

	public void addRolePrincipal(Role role, WTPrincipalReference principal) {
		String key = String.valueOf(role);
		List<WTPrincipalReference> list = rolePrincipals.get(key);
		if (list == null) {
			list = new ArrayList<WTPrincipalReference>();
			rolePrincipals.put(key, list);
		}
		if (principal != null && !list.contains(principal)) {
			list.add(principal);
		}
	}

	/** The roles that have principals in this process. */
	public List<Role> getRoles() {
		List<Role> roles = new ArrayList<Role>();
		for (String key : rolePrincipals.keySet()) {
			roles.add(Role.toRole(key));
		}
		return roles;
	}

	/** The principals that play the role: those of the process's team, then those added to the process. */
	public List<WTPrincipalReference> getParticipants(Role role) throws WTException {
		List<WTPrincipalReference> result = new ArrayList<WTPrincipalReference>();
		Team team = getTeam();
		if (team != null) {
			for (Enumeration<WTPrincipalReference> e = team.getPrincipalTarget(role); e.hasMoreElements();) {
				WTPrincipalReference principal = e.nextElement();
				if (principal != null && !result.contains(principal)) {
					result.add(principal);
				}
			}
		}
		for (WTPrincipalReference principal : getRolePrincipals(role)) {
			if (!result.contains(principal)) {
				result.add(principal);
			}
		}
		return result;
	}

	/** The roles of the process's team and the roles added to the process. */
	public List<Role> getParticipantRoles() throws WTException {
		List<Role> result = new ArrayList<Role>();
		List<String> keys = new ArrayList<String>();
		Team team = getTeam();
		List<Role> all = new ArrayList<Role>();
		if (team != null) {
			all.addAll(team.getRoles());
		}
		all.addAll(getRoles());
		for (Role role : all) {
			if (role != null && !keys.contains(String.valueOf(role))) {
				keys.add(String.valueOf(role));
				result.add(role);
			}
		}
		return result;
	}

	private Team getTeam() {
		if (teamId == null) {
			return null;
		}
		try {
			Persistable team = teamId.getObject();
			return team instanceof Team ? (Team) team : null;
		} catch (WTRuntimeException e) {
			return null;
		}
	}

	public void removeRolePrincipal(Role role, WTPrincipalReference principal) {
		List<WTPrincipalReference> list = rolePrincipals.get(String.valueOf(role));
		if (list != null) {
			list.remove(principal);
		}
	}
}
