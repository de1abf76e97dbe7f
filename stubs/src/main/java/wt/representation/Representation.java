// Stand-in for Windchill's wt.representation.Representation: a visualization (viewable) made for a Representable.
package wt.representation;

import wt.access.AdHocControlled;
import wt.content.ContentHolder;
import wt.fc.WTObject;

public class Representation extends WTObject implements ContentHolder, AdHocControlled {

	private static final long serialVersionUID = 1L;

	private Representable representable;
	private String name;
	private String description;
	private boolean defaultRepresentation;

	public static Representation newRepresentation(Representable representable, String name) {
		Representation representation = new Representation();
		representation.representable = representable;
		representation.name = name;
		return representation;
	}

	public Representable getRepresentable() {
		return representable;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean isDefaultRepresentation() {
		return defaultRepresentation;
	}

	public void setDefaultRepresentation(boolean defaultRepresentation) {
		this.defaultRepresentation = defaultRepresentation;
	}
}
