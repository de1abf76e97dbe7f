// Stand-in for Windchill's wt.vc.Mastered: the master (number and name) shared by all versions and iterations of an object.
package wt.vc;

import wt.fc.Persistable;

public interface Mastered extends Persistable {

	String getNumber();

	String getName();
}
