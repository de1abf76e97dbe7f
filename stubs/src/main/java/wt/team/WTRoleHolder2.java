// Stand-in for Windchill's wt.team.WTRoleHolder2: something that maps roles to principals (teams, team templates, container teams).
package wt.team;

import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import wt.fc.Persistable;
import wt.org.WTPrincipal;
import wt.org.WTPrincipalReference;
import wt.project.Role;
import wt.util.WTException;

public interface WTRoleHolder2 extends Persistable {

	String getName();

	Vector<Role> getRoles() throws WTException;

	/** The principals of the role. */
	Enumeration<WTPrincipalReference> getPrincipalTarget(Role role) throws WTException;

	Map<Role, List<WTPrincipalReference>> getRolePrincipalMap() throws WTException;

	/** Adds the role (and the principal when not null); a stored holder is saved. */
	void addPrincipal(Role role, WTPrincipal principal) throws WTException;

	void deletePrincipalTarget(Role role, WTPrincipal principal) throws WTException;

	void deleteRole(Role role) throws WTException;

	/** Whether the principal plays the role, directly or through a group. */
	boolean hasPrincipal(Role role, WTPrincipal principal) throws WTException;
}
