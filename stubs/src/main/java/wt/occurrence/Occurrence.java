// Stand-in for Windchill's wt.occurrence.Occurrence: a named occurrence (e.g. a reference designator) of a usage.
package wt.occurrence;

import wt.fc.Persistable;

public interface Occurrence extends Persistable {

	String getName();

	void setName(String name);
}
