// Stand-in for Windchill's wt.fc.collections.WTKeyedMap: a map keyed by persistables (or their
// references); a key matches by reference key.
package wt.fc.collections;

import java.util.Map;

public interface WTKeyedMap extends Map<Object, Object> {

	/** The keys as a WTSet. */
	WTSet wtKeySet();
}
