// Stand-in for Windchill's wt.part.PartUsesOccurrence: a named occurrence (reference designator) of a part usage link.
package wt.part;

import wt.fc.WTObject;
import wt.occurrence.Occurrence;

public class PartUsesOccurrence extends WTObject implements Occurrence {

	private static final long serialVersionUID = 1L;

	private WTPartUsageLink usesLink;
	private String name;

	public static PartUsesOccurrence newPartUsesOccurrence(WTPartUsageLink usesLink) {
		PartUsesOccurrence occurrence = new PartUsesOccurrence();
		occurrence.usesLink = usesLink;
		return occurrence;
	}

	public WTPartUsageLink getUsesLink() {
		return usesLink;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}
}
