// Stand-in for Windchill's wt.iba.definition.IntegerDefinitionReference: a reference to a stored IntegerDefinition.
package wt.iba.definition;

import wt.fc.ObjectIdentifier;

public class IntegerDefinitionReference extends AbstractDefinitionReference {

	private static final long serialVersionUID = 1L;

	public IntegerDefinitionReference(ObjectIdentifier objectId) {
		super(objectId);
	}

	public static IntegerDefinitionReference newIntegerDefinitionReference(IntegerDefinition definition) {
		return new IntegerDefinitionReference(definition.getPersistInfo().getObjectIdentifier());
	}
}
