// Stand-in for Windchill's wt.iba.definition.litedefinition.AttributeOrgNodeView: an organizer (folder) of the IBA definition tree.
package wt.iba.definition.litedefinition;

import wt.fc.ObjectIdentifier;

public class AttributeOrgNodeView extends AbstractAttributeDefinizerNodeView {

	private static final long serialVersionUID = 1L;

	public AttributeOrgNodeView(ObjectIdentifier objectID, String name, String displayName, String description) {
		super(objectID, name, displayName, description);
	}
}
