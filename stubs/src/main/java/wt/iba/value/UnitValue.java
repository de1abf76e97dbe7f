// Stand-in for Windchill's wt.iba.value.UnitValue: a stored Unit IBA value.
package wt.iba.value;

import wt.iba.definition.UnitDefinitionReference;

public class UnitValue extends AbstractValue {

	private static final long serialVersionUID = 1L;

	private UnitDefinitionReference definitionReference;
	private double value;
	private int precision;

	public UnitValue(IBAHolderReference holder, UnitDefinitionReference definitionReference, double value, int precision) {
		super(holder);
		this.definitionReference = definitionReference;
		this.value = value;
		this.precision = precision;
	}

	@Override
	public UnitDefinitionReference getDefinitionReference() {
		return definitionReference;
	}

	public void setDefinitionReference(UnitDefinitionReference definitionReference) {
		this.definitionReference = definitionReference;
	}

	/** The value in the base unit of the definition's quantity of measure. */
	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}

	public int getPrecision() {
		return precision;
	}

	public void setPrecision(int precision) {
		this.precision = precision;
	}

	@Override
	public Object getValueObject() {
		return Double.valueOf(value);
	}
}
