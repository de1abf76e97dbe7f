// Stand-in for Windchill's wt.fc.WTReference: a serializable handle on a persistable, resolved through
// the persistence manager.
package wt.fc;

import java.io.Serializable;

public interface WTReference extends Serializable {

	/** The referenced object; a reference to an object that is gone throws WTRuntimeException(ObjectNoLongerExistsException). */
	Persistable getObject();

	QueryKey getKey();

	Class<?> getReferencedClass();
}
