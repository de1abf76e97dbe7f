// Stand-in for Windchill's wt.iba.definition.litedefinition.AttributeDefDefaultView: the lite (read) view of a stored IBA definition; one subclass per value kind.
package wt.iba.definition.litedefinition;

import wt.iba.definition.AbstractAttributeDefinition;

public abstract class AttributeDefDefaultView extends AbstractAttributeDefinizerNodeView {

	private static final long serialVersionUID = 1L;

	private final String logicalIdentifier;
	private final String attributeDefinitionClassName;
	private final String hierarchyPath;

	protected AttributeDefDefaultView(AbstractAttributeDefinition definition) {
		super(definition.getPersistInfo().getObjectIdentifier(), definition.getName(), definition.getDisplayName(),
				definition.getDescription());
		this.logicalIdentifier = definition.getLogicalIdentifier();
		this.attributeDefinitionClassName = definition.getClass().getName();
		this.hierarchyPath = definition.getHierarchyPath();
	}

	public String getLogicalIdentifier() {
		return logicalIdentifier;
	}

	public String getAttributeDefinitionClassName() {
		return attributeDefinitionClassName;
	}

	public String getHierarchyPath() {
		return hierarchyPath;
	}
}
