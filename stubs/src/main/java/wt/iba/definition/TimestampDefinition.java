// Stand-in for Windchill's wt.iba.definition.TimestampDefinition: the definition of Timestamp IBA values.
package wt.iba.definition;

public class TimestampDefinition extends AbstractAttributeDefinition {

	private static final long serialVersionUID = 1L;

	public TimestampDefinition() {
	}

	public TimestampDefinition(String name) {
		super(name);
	}
}
