// Stand-in for Windchill's wt.iba.value.FloatValue: a stored Float IBA value.
package wt.iba.value;

import wt.iba.definition.FloatDefinitionReference;

public class FloatValue extends AbstractValue {

	private static final long serialVersionUID = 1L;

	private FloatDefinitionReference definitionReference;
	private double value;
	private int precision;

	public FloatValue(IBAHolderReference holder, FloatDefinitionReference definitionReference, double value, int precision) {
		super(holder);
		this.definitionReference = definitionReference;
		this.value = value;
		this.precision = precision;
	}

	@Override
	public FloatDefinitionReference getDefinitionReference() {
		return definitionReference;
	}

	public void setDefinitionReference(FloatDefinitionReference definitionReference) {
		this.definitionReference = definitionReference;
	}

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
