// Stand-in for Windchill's wt.iba.value.TimestampValue: a stored Timestamp IBA value.
package wt.iba.value;

import java.sql.Timestamp;

import wt.iba.definition.TimestampDefinitionReference;

public class TimestampValue extends AbstractValue {

	private static final long serialVersionUID = 1L;

	private TimestampDefinitionReference definitionReference;
	private Timestamp value;

	public TimestampValue(IBAHolderReference holder, TimestampDefinitionReference definitionReference, Timestamp value) {
		super(holder);
		this.definitionReference = definitionReference;
		this.value = value;
	}

	@Override
	public TimestampDefinitionReference getDefinitionReference() {
		return definitionReference;
	}

	public void setDefinitionReference(TimestampDefinitionReference definitionReference) {
		this.definitionReference = definitionReference;
	}

	public Timestamp getValue() {
		return value;
	}

	public void setValue(Timestamp value) {
		this.value = value;
	}

	@Override
	public Object getValueObject() {
		return value;
	}
}
