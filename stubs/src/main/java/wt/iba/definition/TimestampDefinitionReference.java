// Stand-in for Windchill's wt.iba.definition.TimestampDefinitionReference: a reference to a stored TimestampDefinition.
package wt.iba.definition;

import wt.fc.ObjectIdentifier;

public class TimestampDefinitionReference extends AbstractDefinitionReference {

	private static final long serialVersionUID = 1L;

	public TimestampDefinitionReference(ObjectIdentifier objectId) {
		super(objectId);
	}

	public static TimestampDefinitionReference newTimestampDefinitionReference(TimestampDefinition definition) {
		return new TimestampDefinitionReference(definition.getPersistInfo().getObjectIdentifier());
	}
}
