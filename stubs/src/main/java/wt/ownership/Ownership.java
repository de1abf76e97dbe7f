// Stand-in for Windchill's wt.ownership.Ownership: the owner of an ownable object (a principal reference).
package wt.ownership;

import java.io.Serializable;

import wt.org.WTPrincipal;
import wt.org.WTPrincipalReference;
import wt.util.WTException;

public class Ownership implements Serializable {

	private static final long serialVersionUID = 1L;

	private WTPrincipalReference owner;

	public Ownership() {
	}

	public static Ownership newOwnership(WTPrincipal owner) throws WTException {
		Ownership ownership = new Ownership();
		ownership.setOwner(owner == null ? null : WTPrincipalReference.newWTPrincipalReference(owner));
		return ownership;
	}

	public static Ownership newOwnership(WTPrincipalReference owner) {
		Ownership ownership = new Ownership();
		ownership.setOwner(owner);
		return ownership;
	}

	public WTPrincipalReference getOwner() {
		return owner;
	}

	public void setOwner(WTPrincipalReference owner) {
		this.owner = owner;
	}

	@Override
	public String toString() {
		return owner == null ? "" : owner.getName();
	}
}
