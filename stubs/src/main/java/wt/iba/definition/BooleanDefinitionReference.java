// Stand-in for Windchill's wt.iba.definition.BooleanDefinitionReference: a reference to a stored BooleanDefinition.
package wt.iba.definition;

import wt.fc.ObjectIdentifier;

public class BooleanDefinitionReference extends AbstractDefinitionReference {

	private static final long serialVersionUID = 1L;

	public BooleanDefinitionReference(ObjectIdentifier objectId) {
		super(objectId);
	}

	public static BooleanDefinitionReference newBooleanDefinitionReference(BooleanDefinition definition) {
		return new BooleanDefinitionReference(definition.getPersistInfo().getObjectIdentifier());
	}
}
