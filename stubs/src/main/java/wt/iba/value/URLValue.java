// Stand-in for Windchill's wt.iba.value.URLValue: a stored URL IBA value.
package wt.iba.value;

import wt.iba.definition.URLDefinitionReference;

public class URLValue extends AbstractValue {

	private static final long serialVersionUID = 1L;

	private URLDefinitionReference definitionReference;
	private String value;
	private String description;

	public URLValue(IBAHolderReference holder, URLDefinitionReference definitionReference, String value, String description) {
		super(holder);
		this.definitionReference = definitionReference;
		this.value = value;
		this.description = description;
	}

	@Override
	public URLDefinitionReference getDefinitionReference() {
		return definitionReference;
	}

	public void setDefinitionReference(URLDefinitionReference definitionReference) {
		this.definitionReference = definitionReference;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public Object getValueObject() {
		return value;
	}
}
