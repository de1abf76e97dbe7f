// Stand-in for Windchill's wt.iba.definition.ReferenceDefinition: the definition of IBA values that reference objects of a class.
package wt.iba.definition;

public class ReferenceDefinition extends AbstractAttributeDefinition {

	private static final long serialVersionUID = 1L;

	private String referencedClassname;

	public ReferenceDefinition() {
	}

	public ReferenceDefinition(String name, String referencedClassname) {
		super(name);
		this.referencedClassname = referencedClassname;
	}

	public String getReferencedClassname() {
		return referencedClassname;
	}

	public void setReferencedClassname(String referencedClassname) {
		this.referencedClassname = referencedClassname;
	}
}
