// Stand-in for Windchill's wt.part.WTProductInstance2: a serial-numbered instance of a part.
package wt.part;

import wt.enterprise.RevisionControlled;
import wt.maturity.Promotable;

public class WTProductInstance2 extends RevisionControlled implements Promotable {

	private static final long serialVersionUID = 1L;

	private String serialNumber;
	private WTPart serialNumberedInstanceOf;

	protected WTProductInstance2() {
	}

	public static WTProductInstance2 newWTProductInstance2(WTPart part, String serialNumber) {
		WTProductInstance2 instance = new WTProductInstance2();
		instance.setMaster(part.getMaster());
		instance.serialNumberedInstanceOf = part;
		instance.serialNumber = serialNumber;
		return instance;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	/** The part this is an instance of. */
	public WTPart getSerialNumberedInstanceOf() {
		return serialNumberedInstanceOf;
	}

	public void setSerialNumberedInstanceOf(WTPart serialNumberedInstanceOf) {
		this.serialNumberedInstanceOf = serialNumberedInstanceOf;
	}
}
