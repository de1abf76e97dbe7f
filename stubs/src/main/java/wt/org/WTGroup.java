// Stand-in for Windchill's wt.org.WTGroup: a group of principals (directory groups, and internal container groups such as team role groups).
package wt.org;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import wt.fc.ObjectIdentifier;
import wt.util.WTException;

public class WTGroup extends WTPrincipal {

	private static final long serialVersionUID = 1L;

	private boolean internal;
	private WTPrincipalReference organizationReference;
	private final List<ObjectIdentifier> memberIds = new ArrayList<ObjectIdentifier>();

	public WTGroup() {
	}

	public static WTGroup newWTGroup(String name) {
		WTGroup group = new WTGroup();
		group.setName(name);
		return group;
	}

	/** Internal groups belong to a container (team role groups, administrators, team members, guests). */
	public boolean isInternal() {
		return internal;
	}

	public void setInternal(boolean internal) {
		this.internal = internal;
	}

	public WTPrincipalReference getOrganizationReference() {
		return organizationReference;
	}

	public void setOrganizationReference(WTPrincipalReference organizationReference) {
		this.organizationReference = organizationReference;
	}

	/** True when the principal is a direct member or a member of a nested group. */
	public boolean isMember(WTPrincipal principal) throws WTException {
		return isMember(principal, new HashSet<ObjectIdentifier>());
	}

	private boolean isMember(WTPrincipal principal, Set<ObjectIdentifier> seen) throws WTException {
		if (principal == null || principal.getPersistInfo().getObjectIdentifier() == null) {
			return false;
		}
		ObjectIdentifier self = getPersistInfo().getObjectIdentifier();
		if (self != null && !seen.add(self)) {
			return false;
		}
		ObjectIdentifier target = principal.getPersistInfo().getObjectIdentifier();
		List<ObjectIdentifier> ids;
		synchronized (memberIds) {
			ids = new ArrayList<ObjectIdentifier>(memberIds);
		}
		if (ids.contains(target)) {
			return true;
		}
		for (ObjectIdentifier id : ids) {
			if (WTGroup.class.isAssignableFrom(classOf(id))) {
				WTPrincipal member = WTPrincipalReference.resolve(id);
				if (member instanceof WTGroup && ((WTGroup) member).isMember(principal, seen)) {
					return true;
				}
			}
		}
		return false;
	}

	private static Class<?> classOf(ObjectIdentifier id) {
		try {
			return Class.forName(id.getClassname());
		} catch (ClassNotFoundException e) {
			return Object.class;
		}
	}

	/** Direct members. */
	public Enumeration<WTPrincipal> members() throws WTException {
		Vector<WTPrincipal> result = new Vector<WTPrincipal>();
		for (ObjectIdentifier id : getMemberIds()) {
			WTPrincipal p = WTPrincipalReference.resolve(id);
			if (p != null) {
				result.add(p);
			}
		}
		return result.elements();
	}

	public List<ObjectIdentifier> getMemberIds() {
		synchronized (memberIds) {
			return new ArrayList<ObjectIdentifier>(memberIds);
		}
	}

	/** Adds a direct member (in memory; the organization service saves the group). */
	boolean addMemberId(ObjectIdentifier id) {
		synchronized (memberIds) {
			if (id == null || memberIds.contains(id)) {
				return false;
			}
			return memberIds.add(id);
		}
	}

	boolean removeMemberId(ObjectIdentifier id) {
		synchronized (memberIds) {
			return memberIds.remove(id);
		}
	}
}
