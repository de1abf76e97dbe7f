// Stand-in for Windchill's wt.iba.definition.URLDefinitionReference: a reference to a stored URLDefinition.
package wt.iba.definition;

import wt.fc.ObjectIdentifier;

public class URLDefinitionReference extends AbstractDefinitionReference {

	private static final long serialVersionUID = 1L;

	public URLDefinitionReference(ObjectIdentifier objectId) {
		super(objectId);
	}

	public static URLDefinitionReference newURLDefinitionReference(URLDefinition definition) {
		return new URLDefinitionReference(definition.getPersistInfo().getObjectIdentifier());
	}
}
