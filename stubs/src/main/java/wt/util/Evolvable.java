// Stand-in for Windchill's wt.util.Evolvable: an object that writes and reads its own serialized form.
package wt.util;

import java.io.Externalizable;

public interface Evolvable extends Externalizable {
}
