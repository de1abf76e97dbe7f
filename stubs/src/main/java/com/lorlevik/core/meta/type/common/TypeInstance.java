// Stand-in for Windchill's com.lorlevik.core.meta.type.common.TypeInstance: the attribute values of one instance of a type (by attribute identifier), with the constraints that apply to them.
package com.lorlevik.core.meta.type.common;

import com.lorlevik.core.meta.common.AttributeIdentifier;
import com.lorlevik.core.meta.common.TypeInstanceIdentifier;
import com.lorlevik.core.meta.container.common.impl.DefaultConstraintContainer;

import java.io.Serializable;

public interface TypeInstance extends Serializable {

	TypeInstanceIdentifier getIdentifier();

	AttributeIdentifier[] getAttributeIdentifiers();

	/** The identifiers of the values of that attribute (empty when it has none). */
	AttributeIdentifier[] getAttributeIdentifiers(String attributeName);

	Object get(AttributeIdentifier attributeIdentifier);

	void put(AttributeIdentifier attributeIdentifier, Object value);

	void remove(AttributeIdentifier attributeIdentifier);

	/** The values of that attribute, in order. */
	Object[] getValues(String attributeName);

	DefaultConstraintContainer getConstraintContainer();
}
