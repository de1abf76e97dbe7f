// Stand-in for Windchill's wt.team.TeamTemplate: a named role -> principals template of a container, copied into new teams.
package wt.team;

import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import wt.access.PolicyAccessControlled;
import wt.fc.WTObject;
import wt.inf.container.WTContained;
import wt.inf.container.WTContainerRef;
import wt.org.WTPrincipal;
import wt.org.WTPrincipalReference;
import wt.project.Role;
import wt.util.WTException;

public class TeamTemplate extends WTObject implements WTRoleHolder2, WTContained, PolicyAccessControlled {

	private static final long serialVersionUID = 1L;

	private String name;
	private String description;
	private boolean enabled = true;
	private WTContainerRef containerReference;
	private final RolePrincipalMap roles = new RolePrincipalMap();

	public TeamTemplate() {
	}

	public static TeamTemplate newTeamTemplate(String name, WTContainerRef containerRef) {
		TeamTemplate template = new TeamTemplate();
		template.setName(name);
		template.setContainerReference(containerRef);
		return template;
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

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public WTContainerRef getContainerReference() {
		return containerReference;
	}

	@Override
	public void setContainerReference(WTContainerRef containerReference) {
		this.containerReference = containerReference;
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
		return "TeamTemplate " + name;
	}
}
