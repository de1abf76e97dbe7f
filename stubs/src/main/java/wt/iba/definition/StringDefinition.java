// Stand-in for Windchill's wt.iba.definition.StringDefinition: the definition of String IBA values.
package wt.iba.definition;

public class StringDefinition extends AbstractAttributeDefinition {

	private static final long serialVersionUID = 1L;

	public StringDefinition() {
	}

	public StringDefinition(String name) {
		super(name);
	}
}
