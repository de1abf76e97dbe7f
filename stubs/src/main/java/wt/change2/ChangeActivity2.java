// Stand-in for Windchill's wt.change2.ChangeActivity2: a change task with affected (before) and resulting (after) objects.
package wt.change2;

import wt.fc.Persistable;

public interface ChangeActivity2 extends Persistable {
}
