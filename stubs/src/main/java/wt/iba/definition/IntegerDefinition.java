// Stand-in for Windchill's wt.iba.definition.IntegerDefinition: the definition of Integer IBA values.
package wt.iba.definition;

public class IntegerDefinition extends AbstractAttributeDefinition {

	private static final long serialVersionUID = 1L;

	public IntegerDefinition() {
	}

	public IntegerDefinition(String name) {
		super(name);
	}
}
