// Stand-in for Windchill's wt.fc.collections.WTList: an ordered WTCollection; get(i) gives the reference.
package wt.fc.collections;

import java.util.List;

import wt.fc.Persistable;

public interface WTList extends WTCollection, List<Object> {

	Persistable getPersistable(int index);
}
