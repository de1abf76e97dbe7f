// Stand-in for Windchill's wt.iba.value.BooleanValue: a stored Boolean IBA value.
package wt.iba.value;

import wt.iba.definition.BooleanDefinitionReference;

public class BooleanValue extends AbstractValue {

	private static final long serialVersionUID = 1L;

	private BooleanDefinitionReference definitionReference;
	private boolean value;

	public BooleanValue(IBAHolderReference holder, BooleanDefinitionReference definitionReference, boolean value) {
		super(holder);
		this.definitionReference = definitionReference;
		this.value = value;
	}

	@Override
	public BooleanDefinitionReference getDefinitionReference() {
		return definitionReference;
	}

	public void setDefinitionReference(BooleanDefinitionReference definitionReference) {
		this.definitionReference = definitionReference;
	}

	public boolean isValue() {
		return value;
	}

	public void setValue(boolean value) {
		this.value = value;
	}

	@Override
	public Object getValueObject() {
		return Boolean.valueOf(value);
	}
}
