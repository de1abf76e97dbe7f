// Stand-in for Windchill's wt.fc.collections.WTSet: a WTCollection without duplicates (same reference key).
package wt.fc.collections;

import java.util.Set;

public interface WTSet extends WTCollection, Set<Object> {
}
