// Stand-in for Windchill's wt.iba.definition.litedefinition.AbstractAttributeDefinizerNodeView: a node (organizer or definition) of the IBA definition tree: name, display name, description and object id.
package wt.iba.definition.litedefinition;

import java.io.Serializable;

import wt.fc.ObjectIdentifier;

public abstract class AbstractAttributeDefinizerNodeView implements Serializable {

	private static final long serialVersionUID = 1L;

	private final ObjectIdentifier objectID;
	private final String name;
	private final String displayName;
	private final String description;

	protected AbstractAttributeDefinizerNodeView(ObjectIdentifier objectID, String name, String displayName, String description) {
		this.objectID = objectID;
		this.name = name;
		this.displayName = displayName == null ? name : displayName;
		this.description = description;
	}

	public ObjectIdentifier getObjectID() {
		return objectID;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getDescription() {
		return description;
	}

	@Override
	public boolean equals(Object obj) {
		return obj != null && obj.getClass() == getClass() && objectID != null
				&& objectID.equals(((AbstractAttributeDefinizerNodeView) obj).objectID);
	}

	@Override
	public int hashCode() {
		return objectID == null ? System.identityHashCode(this) : objectID.hashCode();
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + name + "]";
	}
}
