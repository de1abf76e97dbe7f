// Stand-in for Windchill's wt.part.WTPartUsageLink: a part iteration (used by, role A) uses a part master (role B) with a quantity.
package wt.part;

import wt.fc.Persistable;
import wt.fc.WTObject;

public class WTPartUsageLink extends WTObject {

	private static final long serialVersionUID = 1L;

	private WTPart usedBy;
	private WTPartMaster uses;
	/**
	 * Windchill wraps these in one Quantity object; this stub splits them.
	 */
	private double quantity = 1;
	private String unit = "ea";

	public static WTPartUsageLink newWTPartUsageLink(WTPart usedBy, WTPartMaster uses) {
		WTPartUsageLink link = new WTPartUsageLink();
		link.usedBy = usedBy;
		link.uses = uses;
		return link;
	}

	public WTPart getUsedBy() {
		return usedBy;
	}

	public WTPartMaster getUses() {
		return uses;
	}

	public double getQuantity() {
		return quantity;
	}

	public void setQuantity(double quantity) {
		this.quantity = quantity;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public Persistable getRoleAObject() {
		return usedBy;
	}

	public Persistable getRoleBObject() {
		return uses;
	}
}
