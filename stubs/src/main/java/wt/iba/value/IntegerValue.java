// Stand-in for Windchill's wt.iba.value.IntegerValue: a stored Integer IBA value.
package wt.iba.value;

import wt.iba.definition.IntegerDefinitionReference;

public class IntegerValue extends AbstractValue {

	private static final long serialVersionUID = 1L;

	private IntegerDefinitionReference definitionReference;
	private long value;

	public IntegerValue(IBAHolderReference holder, IntegerDefinitionReference definitionReference, long value) {
		super(holder);
		this.definitionReference = definitionReference;
		this.value = value;
	}

	@Override
	public IntegerDefinitionReference getDefinitionReference() {
		return definitionReference;
	}

	public void setDefinitionReference(IntegerDefinitionReference definitionReference) {
		this.definitionReference = definitionReference;
	}

	public long getValue() {
		return value;
	}

	public void setValue(long value) {
		this.value = value;
	}

	@Override
	public Object getValueObject() {
		return Long.valueOf(value);
	}
}
