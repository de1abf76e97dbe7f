// Stand-in for Windchill's wt.iba.definition.litedefinition.AttributeDefNodeView: an IBA definition as a leaf of the definition tree.
package wt.iba.definition.litedefinition;

import wt.iba.definition.AbstractAttributeDefinition;

public class AttributeDefNodeView extends AbstractAttributeDefinizerNodeView {

	private static final long serialVersionUID = 1L;

	private final String attributeDefinitionClassName;

	public AttributeDefNodeView(AbstractAttributeDefinition definition) {
		super(definition.getPersistInfo().getObjectIdentifier(), definition.getName(), definition.getDisplayName(),
				definition.getDescription());
		this.attributeDefinitionClassName = definition.getClass().getName();
	}

	public String getAttributeDefinitionClassName() {
		return attributeDefinitionClassName;
	}
}
