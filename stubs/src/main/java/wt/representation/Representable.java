// Stand-in for Windchill's wt.representation.Representable: an object that can have visualization representations.
package wt.representation;

import wt.fc.Persistable;

public interface Representable extends Persistable {
}
