// Stand-in for Windchill's wt.inf.team.StandardContainerTeamService: container teams kept through the persistence manager, mirrored into internal role groups.
package wt.inf.team;

import java.util.Arrays;
import java.util.List;

import wt.inf.container.StandInStore;
import wt.inf.container.WTContainer;
import wt.inf.container.WTContainerRef;
import wt.org.OrganizationServicesHelper;
import wt.org.WTGroup;
import wt.org.WTPrincipal;
import wt.org.WTPrincipalReference;
import wt.project.Role;
import wt.util.WTException;

public class StandardContainerTeamService implements ContainerTeamService {

	/** Members of these roles administer the container. */
	private static final List<String> MANAGER_ROLES = Arrays.asList("PRODUCT MANAGER", "LIBRARY MANAGER", "PROJECT MANAGER");

	protected StandardContainerTeamService() {
	}

	public static StandardContainerTeamService newStandardContainerTeamService() {
		return new StandardContainerTeamService();
	}

	@Override
	public ContainerTeam getContainerTeam(ContainerTeamManaged container) throws WTException {
		if (container == null) {
			return null;
		}
		ContainerTeamReference ref = container.getContainerTeamReference();
		ContainerTeam team = ref == null ? null : ref.getContainerTeam();
		if (team == null) {
			team = new ContainerTeam();
			team.setName(container instanceof WTContainer ? ((WTContainer) container).getName() : String.valueOf(container));
			if (container instanceof WTContainer) {
				team.setContainerReference(WTContainerRef.of((WTContainer) container));
			}
			team = StandInStore.save(team);
			container.setContainerTeamReference(ContainerTeamReference.newContainerTeamReference(team));
			if (container.getPersistInfo().getObjectIdentifier() != null) {
				StandInStore.save(container);
			}
		}
		return team;
	}

	private static ContainerTeamManaged containerOf(ContainerTeam team) throws WTException {
		WTContainerRef ref = team.getContainerReference();
		WTContainer c = ref == null ? null : ref.getReferencedContainer();
		if (!(c instanceof ContainerTeamManaged)) {
			throw new WTException("Container team " + team.getName() + " has no team-managed container.");
		}
		return (ContainerTeamManaged) c;
	}

	@Override
	public WTGroup findContainerTeamGroup(ContainerTeamManaged container, String groupType, String roleName)
			throws WTException {
		String groupName = TEAM_MEMBERS.equals(groupType) ? TEAM_MEMBERS
				: GUEST.equals(groupType) ? GUEST : roleName;
		if (groupName == null) {
			return null;
		}
		WTContainerRef ref = WTContainerRef.of((WTContainer) container);
		for (WTGroup g : StandInStore.all(WTGroup.class)) {
			if (g.isInternal() && groupName.equals(g.getName()) && ref.equals(g.getContainerReference())) {
				return g;
			}
		}
		WTGroup group = WTGroup.newWTGroup(groupName);
		group.setInternal(true);
		group.setContainerReference(ref);
		group.setDescription(groupType);
		return (WTGroup) OrganizationServicesHelper.manager.createPrincipal(group);
	}

	@Override
	public void addMember(ContainerTeamManaged container, Role role, WTPrincipal principal) throws WTException {
		addMember(getContainerTeam(container), role, principal);
	}

	@Override
	public void addMember(ContainerTeam team, Role role, WTPrincipal principal) throws WTException {
		ContainerTeamManaged container = containerOf(team);
		if (team.roleMap().add(role, principal)) {
			StandInStore.save(team);
		}
		findContainerTeamGroup(container, ROLE_GROUPS, role.toString());
		if (principal == null) {
			return;
		}
		OrganizationServicesHelper.manager.addMember(findContainerTeamGroup(container, ROLE_GROUPS, role.toString()), principal);
		String membersGroup = GUEST.equals(role.toString()) ? GUEST : TEAM_MEMBERS;
		OrganizationServicesHelper.manager.addMember(findContainerTeamGroup(container, membersGroup, role.toString()), principal);
		if (MANAGER_ROLES.contains(role.toString())) {
			WTPrincipalReference admins = ((WTContainer) container).getAdministratorsReference();
			if (admins != null && admins.getPrincipal() instanceof WTGroup) {
				OrganizationServicesHelper.manager.addMember((WTGroup) admins.getPrincipal(), principal);
			}
		}
	}

	@Override
	public void removeMember(ContainerTeamManaged container, Role role, WTPrincipal principal) throws WTException {
		removeMember(getContainerTeam(container), role, principal);
	}

	@Override
	public void removeMember(ContainerTeam team, Role role, WTPrincipal principal) throws WTException {
		if (principal == null) {
			return;
		}
		ContainerTeamManaged container = containerOf(team);
		if (team.roleMap().remove(role, principal)) {
			StandInStore.save(team);
		}
		OrganizationServicesHelper.manager.removeMember(findContainerTeamGroup(container, ROLE_GROUPS, role.toString()), principal);
		syncMembership(team, container, principal, role);
	}

	@Override
	public void removeRole(ContainerTeamManaged container, Role role) throws WTException {
		removeRole(getContainerTeam(container), role);
	}

	@Override
	public void removeRole(ContainerTeam team, Role role) throws WTException {
		ContainerTeamManaged container = containerOf(team);
		List<WTPrincipalReference> members = team.roleMap().getPrincipals(role);
		for (WTPrincipalReference ref : members) {
			WTPrincipal p = ref.getPrincipal();
			if (p != null) {
				removeMember(team, role, p);
			}
		}
		if (team.roleMap().removeRole(role)) {
			StandInStore.save(team);
		}
	}

	/** After a removal: drop the principal from team members / guests (and administrators, for a manager role) when no role keeps it there. */
	private void syncMembership(ContainerTeam team, ContainerTeamManaged container, WTPrincipal principal, Role removed)
			throws WTException {
		boolean member = false;
		boolean guest = false;
		boolean manager = false;
		for (Role r : team.getRoles()) {
			for (WTPrincipalReference ref : team.roleMap().getPrincipals(r)) {
				if (StandInStore.sameObject(ref.getObject(), principal)) {
					if (GUEST.equals(r.toString())) {
						guest = true;
					} else {
						member = true;
					}
					manager |= MANAGER_ROLES.contains(r.toString());
				}
			}
		}
		if (!member) {
			OrganizationServicesHelper.manager.removeMember(findContainerTeamGroup(container, TEAM_MEMBERS, null), principal);
		}
		if (!guest) {
			OrganizationServicesHelper.manager.removeMember(findContainerTeamGroup(container, GUEST, null), principal);
		}
		if (!manager && MANAGER_ROLES.contains(removed.toString())) {
			WTPrincipalReference admins = ((WTContainer) container).getAdministratorsReference();
			if (admins != null && admins.getPrincipal() instanceof WTGroup) {
				OrganizationServicesHelper.manager.removeMember((WTGroup) admins.getPrincipal(), principal);
			}
		}
	}

	@Override
	public boolean isMember(ContainerTeamManaged container, WTPrincipal principal) throws WTException {
		ContainerTeam team = getContainerTeam(container);
		for (Role r : team.getRoles()) {
			if (team.hasPrincipal(r, principal)) {
				return true;
			}
		}
		return false;
	}
}
