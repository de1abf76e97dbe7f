// Stand-in for Windchill's wt.org.WTPrincipalReference: a reference to a principal ("OR:wt.org.WTUser:<id>"), plus the pseudo principals ALL and OWNER.
package wt.org;

import wt.fc.ObjectIdentifier;
import wt.fc.ObjectReference;
import wt.fc.Persistable;
import wt.fc.PersistenceHelper;
import wt.util.WTException;
import wt.util.WTRuntimeException;

public class WTPrincipalReference extends ObjectReference {

	private static final long serialVersionUID = 1L;

	/** Every principal. */
	public static final WTPrincipalReference ALL = new WTPrincipalReference("ALL");
	/** The owner of the object being checked. */
	public static final WTPrincipalReference OWNER = new WTPrincipalReference("OWNER");

	private final String pseudoName;

	public WTPrincipalReference() {
		this.pseudoName = null;
	}

	private WTPrincipalReference(String pseudoName) {
		this.pseudoName = pseudoName;
	}

	public static WTPrincipalReference newWTPrincipalReference(WTPrincipal principal) throws WTException {
		WTPrincipalReference ref = new WTPrincipalReference();
		ref.initialize(principal);
		return ref;
	}

	public static WTPrincipalReference newWTPrincipalReference(ObjectIdentifier oid) throws WTException {
		WTPrincipalReference ref = new WTPrincipalReference();
		ref.initialize(oid);
		return ref;
	}

	/** Reference without a checked exception, for the stand-in's own use. */
	static WTPrincipalReference of(WTPrincipal principal) {
		try {
			return principal == null ? null : newWTPrincipalReference(principal);
		} catch (WTException e) {
			throw new WTRuntimeException(e);
		}
	}

	static WTPrincipal resolve(ObjectIdentifier oid) throws WTException {
		Persistable p = PersistenceHelper.manager.refresh(oid);
		return p instanceof WTPrincipal ? (WTPrincipal) p : null;
	}

	public boolean isPseudoPrincipal() {
		return pseudoName != null;
	}

	public WTPrincipal getPrincipal() throws WTException {
		return pseudoName != null ? null : (WTPrincipal) getObject();
	}

	@Override
	public Persistable getObject() {
		return pseudoName != null ? null : super.getObject();
	}

	public Persistable getReadOnlyObject() {
		return getObject();
	}

	public String getName() {
		if (pseudoName != null) {
			return pseudoName;
		}
		WTPrincipal p = (WTPrincipal) getObject();
		return p == null ? null : p.getName();
	}

	public String getFullName() {
		if (pseudoName != null) {
			return pseudoName;
		}
		WTPrincipal p = (WTPrincipal) getObject();
		if (p instanceof WTUser) {
			return ((WTUser) p).getFullName();
		}
		return p == null ? null : p.getName();
	}

	public String getDisplayName() {
		String full = getFullName();
		return full == null || full.isEmpty() ? getName() : full;
	}

	public String getEMail() {
		WTPrincipal p = pseudoName != null ? null : (WTPrincipal) getObject();
		return p instanceof WTUser ? ((WTUser) p).getEMail() : null;
	}

	public boolean isDisabled() {
		WTPrincipal p = pseudoName != null ? null : (WTPrincipal) getObject();
		return p != null && p.isDisabled();
	}

	@Override
	public boolean equals(Object obj) {
		if (pseudoName != null || (obj instanceof WTPrincipalReference && ((WTPrincipalReference) obj).pseudoName != null)) {
			return obj instanceof WTPrincipalReference && pseudoName != null
					&& pseudoName.equals(((WTPrincipalReference) obj).pseudoName);
		}
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		return pseudoName != null ? pseudoName.hashCode() : super.hashCode();
	}

	@Override
	public String toString() {
		return pseudoName != null ? pseudoName : super.toString();
	}

	private Object readResolve() {
		if ("ALL".equals(pseudoName)) {
			return ALL;
		}
		if ("OWNER".equals(pseudoName)) {
			return OWNER;
		}
		return this;
	}
}
