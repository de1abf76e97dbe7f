// Stand-in for Windchill's wt.team.RolePrincipalMap: stand-in helper without a host counterpart; the role -> principals map that teams, team templates and container teams hold.
package wt.team;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import wt.fc.ObjectIdentifier;
import wt.fc.Persistable;
import wt.fc.PersistenceHelper;
import wt.org.WTGroup;
import wt.org.WTPrincipal;
import wt.org.WTPrincipalReference;
import wt.project.Role;
import wt.util.WTException;

public class RolePrincipalMap implements Serializable {

	private static final long serialVersionUID = 1L;

	private final LinkedHashMap<String, List<ObjectIdentifier>> map = new LinkedHashMap<String, List<ObjectIdentifier>>();

	public synchronized Vector<Role> getRoles() {
		Vector<Role> roles = new Vector<Role>();
		for (String key : map.keySet()) {
			roles.add(Role.toRole(key));
		}
		return roles;
	}

	public synchronized boolean hasRole(Role role) {
		return map.containsKey(role.toString());
	}

	public List<WTPrincipalReference> getPrincipals(Role role) throws WTException {
		List<ObjectIdentifier> ids;
		synchronized (this) {
			List<ObjectIdentifier> list = map.get(role.toString());
			ids = list == null ? new ArrayList<ObjectIdentifier>() : new ArrayList<ObjectIdentifier>(list);
		}
		List<WTPrincipalReference> result = new ArrayList<WTPrincipalReference>();
		for (ObjectIdentifier id : ids) {
			result.add(WTPrincipalReference.newWTPrincipalReference(id));
		}
		return result;
	}

	public Map<Role, List<WTPrincipalReference>> asMap() throws WTException {
		Map<Role, List<WTPrincipalReference>> result = new LinkedHashMap<Role, List<WTPrincipalReference>>();
		for (Role role : getRoles()) {
			result.put(role, getPrincipals(role));
		}
		return result;
	}

	/** @return true when something changed */
	public synchronized boolean add(Role role, WTPrincipal principal) throws WTException {
		if (role == null) {
			throw new WTException("Role is null.");
		}
		boolean changed = false;
		List<ObjectIdentifier> list = map.get(role.toString());
		if (list == null) {
			list = new ArrayList<ObjectIdentifier>();
			map.put(role.toString(), list);
			changed = true;
		}
		if (principal != null) {
			ObjectIdentifier id = principal.getPersistInfo().getObjectIdentifier();
			if (id == null) {
				throw new WTException("Principal " + principal.getName() + " is not stored.");
			}
			if (!list.contains(id)) {
				list.add(id);
				changed = true;
			}
		}
		return changed;
	}

	public synchronized boolean remove(Role role, WTPrincipal principal) {
		List<ObjectIdentifier> list = map.get(role.toString());
		return list != null && principal != null && list.remove(principal.getPersistInfo().getObjectIdentifier());
	}

	public synchronized boolean removeRole(Role role) {
		return map.remove(role.toString()) != null;
	}

	public boolean hasPrincipal(Role role, WTPrincipal principal) throws WTException {
		if (principal == null) {
			return false;
		}
		for (WTPrincipalReference ref : getPrincipals(role)) {
			WTPrincipal p = ref.getPrincipal();
			if (p == null) {
				continue;
			}
			if (p.getPersistInfo().getObjectIdentifier().equals(principal.getPersistInfo().getObjectIdentifier())) {
				return true;
			}
			if (p instanceof WTGroup && ((WTGroup) p).isMember(principal)) {
				return true;
			}
		}
		return false;
	}

	/** Saves a holder that is already stored. */
	static void saveIfStored(Persistable holder) throws WTException {
		if (holder.getPersistInfo().getObjectIdentifier() != null) {
			PersistenceHelper.manager.save(holder);
		}
	}
}
