// Stand-in for Windchill's wt.iba.definition.UnitDefinitionReference: a reference to a stored UnitDefinition.
package wt.iba.definition;

import wt.fc.ObjectIdentifier;

public class UnitDefinitionReference extends AbstractDefinitionReference {

	private static final long serialVersionUID = 1L;

	public UnitDefinitionReference(ObjectIdentifier objectId) {
		super(objectId);
	}

	public static UnitDefinitionReference newUnitDefinitionReference(UnitDefinition definition) {
		return new UnitDefinitionReference(definition.getPersistInfo().getObjectIdentifier());
	}
}
