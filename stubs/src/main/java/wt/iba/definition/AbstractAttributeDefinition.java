// Stand-in for Windchill's wt.iba.definition.AbstractAttributeDefinition: base of the IBA definitions of each value kind; stored through PersistenceHelper (IBADefinitionHelper.service.createAttributeDefinition).
package wt.iba.definition;

import wt.fc.WTObject;

public abstract class AbstractAttributeDefinition extends WTObject implements AttributeDefinition {

	private static final long serialVersionUID = 1L;

	private String name;
	private String displayName;
	private String description;
	private String logicalIdentifier;
	private String hierarchyPath;

	protected AbstractAttributeDefinition() {
	}

	protected AbstractAttributeDefinition(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** The display name, else the name. */
	@Override
	public String getDisplayName() {
		return displayName == null ? name : displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	@Override
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getLogicalIdentifier() {
		return logicalIdentifier;
	}

	public void setLogicalIdentifier(String logicalIdentifier) {
		this.logicalIdentifier = logicalIdentifier;
	}

	/** Organizer path and name, e.g. "/Parts/weight". */
	public String getHierarchyPath() {
		return hierarchyPath;
	}

	public void setHierarchyPath(String hierarchyPath) {
		this.hierarchyPath = hierarchyPath;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + name + "]";
	}
}
