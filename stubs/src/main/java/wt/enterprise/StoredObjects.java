// Stand-in helper (no Windchill counterpart): reads all stored objects of a class through the persistence manager, for
// the in-memory services of parts, documents, changes and promotion notices.
package wt.enterprise;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import wt.fc.ObjectVector;
import wt.fc.PersistenceHelper;
import wt.fc.QueryResult;
import wt.query.QuerySpec;
import wt.util.WTException;

public final class StoredObjects {

	private StoredObjects() {
	}

	public static <T> List<T> all(Class<T> type) throws WTException {
		List<T> result = new ArrayList<T>();
		QueryResult qr = PersistenceHelper.manager.find(new QuerySpec(type));
		while (qr.hasMoreElements()) {
			Object next = qr.nextElement();
			if (type.isInstance(next)) {
				result.add(type.cast(next));
			}
		}
		return result;
	}

	public static QueryResult toQueryResult(Collection<?> objects) {
		ObjectVector vector = new ObjectVector();
		for (Object object : objects) {
			vector.addElement(object);
		}
		return new QueryResult(vector);
	}
}
