// Stand-in for Windchill's wt.iba.value.StringValue: a stored String IBA value.
package wt.iba.value;

import wt.iba.definition.StringDefinitionReference;

public class StringValue extends AbstractValue {

	private static final long serialVersionUID = 1L;

	private StringDefinitionReference definitionReference;
	private String value;

	public StringValue(IBAHolderReference holder, StringDefinitionReference definitionReference, String value) {
		super(holder);
		this.definitionReference = definitionReference;
		this.value = value;
	}

	@Override
	public StringDefinitionReference getDefinitionReference() {
		return definitionReference;
	}

	public void setDefinitionReference(StringDefinitionReference definitionReference) {
		this.definitionReference = definitionReference;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public Object getValueObject() {
		return value;
	}
}
