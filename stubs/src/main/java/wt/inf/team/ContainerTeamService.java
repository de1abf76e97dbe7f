// Stand-in for Windchill's wt.inf.team.ContainerTeamService: a container's team, its members per role and its role groups.
package wt.inf.team;

import wt.org.WTGroup;
import wt.org.WTPrincipal;
import wt.project.Role;
import wt.util.WTException;

public interface ContainerTeamService {

	String ROLE_GROUPS = "roleGroups";
	String TEAM_MEMBERS = "teamMembers";
	String GUEST = "GUEST";

	/** The team of the container (created when missing). */
	ContainerTeam getContainerTeam(ContainerTeamManaged container) throws WTException;

	/**
	 * The internal group of the container: for "roleGroups" the group of the role named roleName, for "teamMembers" the
	 * group of all members, for "GUEST" the guests; created when missing.
	 */
	WTGroup findContainerTeamGroup(ContainerTeamManaged container, String groupType, String roleName) throws WTException;

	void addMember(ContainerTeamManaged container, Role role, WTPrincipal principal) throws WTException;

	void addMember(ContainerTeam team, Role role, WTPrincipal principal) throws WTException;

	void removeMember(ContainerTeamManaged container, Role role, WTPrincipal principal) throws WTException;

	void removeMember(ContainerTeam team, Role role, WTPrincipal principal) throws WTException;

	/** Removes the role and its principals from the team. */
	void removeRole(ContainerTeamManaged container, Role role) throws WTException;

	void removeRole(ContainerTeam team, Role role) throws WTException;

	/** Whether the principal plays any role in the container team. */
	boolean isMember(ContainerTeamManaged container, WTPrincipal principal) throws WTException;
}
