// Stand-in for Windchill's wt.iba.value.AbstractValue: a stored IBA value: its holder, its definition and the value.
package wt.iba.value;

import wt.fc.WTObject;
import wt.iba.definition.AbstractDefinitionReference;

public abstract class AbstractValue extends WTObject {

	private static final long serialVersionUID = 1L;

	private IBAHolderReference theIBAHolderReference;

	protected AbstractValue(IBAHolderReference holder) {
		this.theIBAHolderReference = holder;
	}

	public IBAHolderReference getIBAHolderReference() {
		return theIBAHolderReference;
	}

	/** Bean name of the holder reference used in queries. */
	public IBAHolderReference getTheIBAHolderReference() {
		return theIBAHolderReference;
	}

	public void setIBAHolderReference(IBAHolderReference holder) {
		this.theIBAHolderReference = holder;
	}

	public abstract AbstractDefinitionReference getDefinitionReference();

	/** The value as an object (String, Long, Boolean, Double, Timestamp, ...). */
	public abstract Object getValueObject();

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + getValueObject() + "]";
	}
}
