// Stand-in for Windchill's wt.change2.ChangeOrder2: a change notice, made of change activities.
package wt.change2;

import wt.fc.Persistable;

public interface ChangeOrder2 extends Persistable {
}
