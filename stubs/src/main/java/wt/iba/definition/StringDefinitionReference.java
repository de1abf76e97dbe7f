// Stand-in for Windchill's wt.iba.definition.StringDefinitionReference: a reference to a stored StringDefinition.
package wt.iba.definition;

import wt.fc.ObjectIdentifier;

public class StringDefinitionReference extends AbstractDefinitionReference {

	private static final long serialVersionUID = 1L;

	public StringDefinitionReference(ObjectIdentifier objectId) {
		super(objectId);
	}

	public static StringDefinitionReference newStringDefinitionReference(StringDefinition definition) {
		return new StringDefinitionReference(definition.getPersistInfo().getObjectIdentifier());
	}
}
