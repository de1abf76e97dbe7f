// Stand-in for Windchill's wt.iba.definition.ReferenceDefinitionReference: a reference to a stored ReferenceDefinition.
package wt.iba.definition;

import wt.fc.ObjectIdentifier;

public class ReferenceDefinitionReference extends AbstractDefinitionReference {

	private static final long serialVersionUID = 1L;

	public ReferenceDefinitionReference(ObjectIdentifier objectId) {
		super(objectId);
	}

	public static ReferenceDefinitionReference newReferenceDefinitionReference(ReferenceDefinition definition) {
		return new ReferenceDefinitionReference(definition.getPersistInfo().getObjectIdentifier());
	}
}
