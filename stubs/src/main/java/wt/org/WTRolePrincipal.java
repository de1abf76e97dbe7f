// Stand-in for Windchill's wt.org.WTRolePrincipal: a context role (team role of a container) used as an access-control principal.
package wt.org;

import wt.project.Role;

public class WTRolePrincipal extends WTPrincipal {

	private static final long serialVersionUID = 1L;

	private Role role;

	public WTRolePrincipal() {
	}

	public static WTRolePrincipal newWTRolePrincipal(Role role) {
		WTRolePrincipal p = new WTRolePrincipal();
		p.setRole(role);
		p.setName(role == null ? null : role.toString());
		return p;
	}

	public Role getRole() {
		return role;
	}

	public void setRole(Role role) {
		this.role = role;
	}
}
