// Stand-in for Windchill's wt.vc.baseline.ManagedBaseline: a named baseline users keep.
package wt.vc.baseline;

import wt.fc.WTObject;

public class ManagedBaseline extends WTObject implements Baseline {

	private static final long serialVersionUID = 1L;

	private String number;
	private String name;
	private String description;

	public static ManagedBaseline newManagedBaseline(String number, String name) {
		ManagedBaseline baseline = new ManagedBaseline();
		baseline.number = number;
		baseline.name = name;
		return baseline;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
