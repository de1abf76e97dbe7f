// Stand-in for Windchill's wt.part.WTPart: an iteration of a part (its number and name live on the WTPartMaster).
package wt.part;

import wt.change2.Changeable2;
import wt.content.ContentHolder;
import wt.enterprise.RevisionControlled;
import wt.maturity.Promotable;
import wt.representation.Representable;

public class WTPart extends RevisionControlled implements Promotable, Changeable2, Representable, ContentHolder {

	private static final long serialVersionUID = 1L;

	private boolean endItem;

	protected WTPart() {
	}

	/** A new part with a new master. */
	public static WTPart newWTPart(String number, String name) {
		WTPart part = new WTPart();
		part.setMaster(WTPartMaster.newWTPartMaster(number, name));
		return part;
	}

	public static WTPart newWTPart() {
		return newWTPart(null, null);
	}

	public WTPartMaster getPartMaster() {
		return (WTPartMaster) getMaster();
	}

	public void setNumber(String number) {
		getPartMaster().setNumber(number);
	}

	public void setName(String name) {
		getPartMaster().setName(name);
	}

	public boolean isEndItem() {
		return endItem;
	}

	public void setEndItem(boolean endItem) {
		this.endItem = endItem;
	}
}
