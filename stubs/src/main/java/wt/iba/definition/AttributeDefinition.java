// Stand-in for Windchill's wt.iba.definition.AttributeDefinition: a stored IBA (instance based attribute) definition.
package wt.iba.definition;

import wt.fc.Persistable;

public interface AttributeDefinition extends Persistable {

	String getName();

	String getDisplayName();

	String getDescription();
}
