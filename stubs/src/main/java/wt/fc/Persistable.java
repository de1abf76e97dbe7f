// Stand-in for Windchill's wt.fc.Persistable: an object the persistence manager keeps.
package wt.fc;

import java.io.Serializable;

public interface Persistable extends Serializable {

	PersistInfo getPersistInfo();

	default String getConceptualClassname() {
		return getClass().getName();
	}
}
