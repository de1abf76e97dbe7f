// Stand-in for Windchill's wt.fc.QueryKey: the key a reference holds (an ObjectIdentifier or a version key).
package wt.fc;

import java.io.Serializable;

public interface QueryKey extends Serializable {

	String getClassname();
}
