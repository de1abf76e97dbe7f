// Stand-in for Windchill's wt.iba.definition.FloatDefinition: the definition of Float IBA values.
package wt.iba.definition;

public class FloatDefinition extends AbstractAttributeDefinition {

	private static final long serialVersionUID = 1L;

	public FloatDefinition() {
	}

	public FloatDefinition(String name) {
		super(name);
	}
}
