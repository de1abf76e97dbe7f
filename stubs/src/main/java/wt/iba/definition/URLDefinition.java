// Stand-in for Windchill's wt.iba.definition.URLDefinition: the definition of URL IBA values.
package wt.iba.definition;

public class URLDefinition extends AbstractAttributeDefinition {

	private static final long serialVersionUID = 1L;

	public URLDefinition() {
	}

	public URLDefinition(String name) {
		super(name);
	}
}
