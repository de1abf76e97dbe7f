// Stand-in for Windchill's wt.change2.Changeable2: an object that change objects (issues, requests, activities) can affect.
package wt.change2;

import wt.fc.Persistable;

public interface Changeable2 extends Persistable {
}
