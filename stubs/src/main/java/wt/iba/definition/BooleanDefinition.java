// Stand-in for Windchill's wt.iba.definition.BooleanDefinition: the definition of Boolean IBA values.
package wt.iba.definition;

public class BooleanDefinition extends AbstractAttributeDefinition {

	private static final long serialVersionUID = 1L;

	public BooleanDefinition() {
	}

	public BooleanDefinition(String name) {
		super(name);
	}
}
