// Stand-in for Windchill's wt.inf.team.ContainerTeam: the role -> principals team of a container; members are also put in the container's role groups.
package wt.inf.team;

import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import wt.fc.WTObject;
import wt.inf.container.WTContainerRef;
import wt.org.WTPrincipal;
import wt.org.WTPrincipalReference;
import wt.project.Role;
import wt.team.RolePrincipalMap;
import wt.team.WTRoleHolder2;
import wt.util.WTException;

public class ContainerTeam extends WTObject implements WTRoleHolder2 {

	private static final long serialVersionUID = 1L;

	private String name;
	private WTContainerRef containerReference;
	private final RolePrincipalMap roles = new RolePrincipalMap();

	public ContainerTeam() {
	}

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** The container whose team this is. */
	public WTContainerRef getContainerReference() {
		return containerReference;
	}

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

	/** Adds through the container team service (keeps the role groups in step). */
	@Override
	public void addPrincipal(Role role, WTPrincipal principal) throws WTException {
		ContainerTeamHelper.service.addMember(this, role, principal);
	}

	@Override
	public void deletePrincipalTarget(Role role, WTPrincipal principal) throws WTException {
		ContainerTeamHelper.service.removeMember(this, role, principal);
	}

	@Override
	public void deleteRole(Role role) throws WTException {
		ContainerTeamHelper.service.removeRole(this, role);
	}

	@Override
	public boolean hasPrincipal(Role role, WTPrincipal principal) throws WTException {
		return roles.hasPrincipal(role, principal);
	}

	/** The map itself, for the container team service. */
	RolePrincipalMap roleMap() {
		return roles;
	}

	@Override
	public String toString() {
		return "ContainerTeam " + name;
	}
}
