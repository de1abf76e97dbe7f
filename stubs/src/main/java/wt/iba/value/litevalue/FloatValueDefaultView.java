// Stand-in for Windchill's wt.iba.value.litevalue.FloatValueDefaultView: a Float IBA value with its precision.
package wt.iba.value.litevalue;

import com.lorlevik.core.meta.common.FloatingPoint;

import wt.iba.definition.litedefinition.FloatDefView;
import wt.util.WTPropertyVetoException;

public class FloatValueDefaultView extends AbstractValueView {

	private static final long serialVersionUID = 1L;

	private double value;
	private int precision;

	public FloatValueDefaultView(FloatDefView definition, double value, int precision) {
		super(definition);
		this.value = value;
		this.precision = precision;
	}

	public double getValue() {
		return value;
	}

	public void setValue(double value) throws WTPropertyVetoException {
		this.value = value;
	}

	public int getPrecision() {
		return precision;
	}

	public void setPrecision(int precision) throws WTPropertyVetoException {
		this.precision = precision;
	}

	@Override
	public Object getValueObject() {
		return new FloatingPoint(value, precision);
	}
}
