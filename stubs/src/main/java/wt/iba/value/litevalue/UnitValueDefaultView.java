// Stand-in for Windchill's wt.iba.value.litevalue.UnitValueDefaultView: a measured IBA value, held in the base unit of its definition's quantity of measure.
package wt.iba.value.litevalue;

import wt.iba.definition.litedefinition.UnitDefView;
import wt.units.FloatingPointWithUnits;
import wt.units.Unit;
import wt.units.UnitFormatException;
import wt.units.service.QuantityOfMeasureDefaultView;
import wt.util.WTPropertyVetoException;
import wt.util.WTRuntimeException;

public class UnitValueDefaultView extends AbstractValueView {

	private static final long serialVersionUID = 1L;

	private double value;
	private int precision;

	public UnitValueDefaultView(UnitDefView definition, double value, int precision) {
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

	/** The value with the base unit of the quantity of measure ("" when the definition has none). */
	public Unit toUnit() {
		QuantityOfMeasureDefaultView qom = ((UnitDefView) getDefinition()).getQuantityOfMeasureDefaultView();
		try {
			return new Unit(value, precision, qom == null ? "" : qom.getBaseUnit());
		}
		catch (UnitFormatException e) {
			throw new WTRuntimeException(e);
		}
	}

	@Override
	public Object getValueObject() {
		return new FloatingPointWithUnits(toUnit());
	}
}
