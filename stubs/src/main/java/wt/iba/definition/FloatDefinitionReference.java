// Stand-in for Windchill's wt.iba.definition.FloatDefinitionReference: a reference to a stored FloatDefinition.
package wt.iba.definition;

import wt.fc.ObjectIdentifier;

public class FloatDefinitionReference extends AbstractDefinitionReference {

	private static final long serialVersionUID = 1L;

	public FloatDefinitionReference(ObjectIdentifier objectId) {
		super(objectId);
	}

	public static FloatDefinitionReference newFloatDefinitionReference(FloatDefinition definition) {
		return new FloatDefinitionReference(definition.getPersistInfo().getObjectIdentifier());
	}
}
