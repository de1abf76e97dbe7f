// Stand-in for Windchill's wt.enterprise.Master: base of masters (number and name shared by all versions).
package wt.enterprise;

import wt.fc.WTObject;
import wt.vc.Mastered;

public abstract class Master extends WTObject implements Mastered {

	private static final long serialVersionUID = 1L;

	private String number;
	private String name;

	@Override
	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
