// Stand-in for Windchill's wt.type.Typed: an object that may carry a soft type (a subtype of its class
// defined in the type registry); without one its type is its class. WTObject holds the reference.
package wt.type;

import wt.fc.Persistable;
import wt.util.WTPropertyVetoException;

public interface Typed extends Persistable {

	default TypeDefinitionReference getTypeDefinitionReference() {
		return null;
	}

	default void setTypeDefinitionReference(TypeDefinitionReference reference) throws WTPropertyVetoException {
		throw new WTPropertyVetoException(getClass().getName() + " cannot hold a soft type");
	}
}
