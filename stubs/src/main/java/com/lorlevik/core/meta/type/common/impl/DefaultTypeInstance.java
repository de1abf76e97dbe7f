// Stand-in for Windchill's com.lorlevik.core.meta.type.common.impl.DefaultTypeInstance: attribute values kept in insertion order, plus a constraint container.
package com.lorlevik.core.meta.type.common.impl;

import com.lorlevik.core.meta.common.AttributeIdentifier;
import com.lorlevik.core.meta.common.AttributeTypeIdentifier;
import com.lorlevik.core.meta.common.TypeIdentifier;
import com.lorlevik.core.meta.common.TypeInstanceIdentifier;
import com.lorlevik.core.meta.container.common.impl.DefaultConstraintContainer;
import com.lorlevik.core.meta.type.common.TypeInstance;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DefaultTypeInstance implements TypeInstance {

	private static final long serialVersionUID = 1L;

	private final TypeInstanceIdentifier identifier;
	private final Map<AttributeIdentifier, Object> values = new LinkedHashMap<AttributeIdentifier, Object>();
	private final DefaultConstraintContainer constraintContainer = new DefaultConstraintContainer();

	public DefaultTypeInstance(TypeInstanceIdentifier identifier) {
		this.identifier = identifier;
	}

	@Override
	public TypeInstanceIdentifier getIdentifier() {
		return identifier;
	}

	@Override
	public synchronized AttributeIdentifier[] getAttributeIdentifiers() {
		return values.keySet().toArray(new AttributeIdentifier[values.size()]);
	}

	@Override
	public synchronized AttributeIdentifier[] getAttributeIdentifiers(String attributeName) {
		List<AttributeIdentifier> result = new ArrayList<AttributeIdentifier>();
		for (AttributeIdentifier ai : values.keySet()) {
			if (ai.getAttributeName().equals(attributeName)) {
				result.add(ai);
			}
		}
		return result.toArray(new AttributeIdentifier[result.size()]);
	}

	@Override
	public synchronized Object get(AttributeIdentifier attributeIdentifier) {
		return values.get(attributeIdentifier);
	}

	@Override
	public synchronized void put(AttributeIdentifier attributeIdentifier, Object value) {
		values.put(attributeIdentifier, value);
	}

	@Override
	public synchronized void remove(AttributeIdentifier attributeIdentifier) {
		values.remove(attributeIdentifier);
	}

	/** Adds a value of the attribute (context type: the instance's type) after its existing values. */
	public synchronized AttributeIdentifier addValue(String attributeName, Object value) {
		TypeIdentifier context = identifier != null && identifier.getDefinitionIdentifier() instanceof TypeIdentifier
				? (TypeIdentifier) identifier.getDefinitionIdentifier() : null;
		AttributeIdentifier ai = new AttributeIdentifier(new AttributeTypeIdentifier(attributeName, context),
				getAttributeIdentifiers(attributeName).length);
		values.put(ai, value);
		return ai;
	}

	@Override
	public synchronized Object[] getValues(String attributeName) {
		List<Object> result = new ArrayList<Object>();
		for (Map.Entry<AttributeIdentifier, Object> entry : values.entrySet()) {
			if (entry.getKey().getAttributeName().equals(attributeName)) {
				result.add(entry.getValue());
			}
		}
		return result.toArray();
	}

	@Override
	public DefaultConstraintContainer getConstraintContainer() {
		return constraintContainer;
	}

	@Override
	public String toString() {
		return "TypeInstance[" + identifier + "]" + values;
	}
}
