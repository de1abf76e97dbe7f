// Stand-in for Windchill's com.lorlevik.core.meta.common.SignificantFiguresAnalogSet: a range whose values may carry at most a number of significant figures.
package com.lorlevik.core.meta.common;

import wt.units.FloatingPointWithUnits;

public class SignificantFiguresAnalogSet extends AnalogSet {

	private static final long serialVersionUID = 1L;

	private final int significantFigures;

	public SignificantFiguresAnalogSet(Range boundingRange, int significantFigures) {
		super(boundingRange);
		this.significantFigures = significantFigures;
	}

	public int getSignificantFigures() {
		return significantFigures;
	}

	@Override
	public boolean contains(Object value) {
		if (!super.contains(value)) {
			return false;
		}
		int precision = -1;
		if (value instanceof FloatingPoint) {
			precision = ((FloatingPoint) value).getPrecision();
		}
		else if (value instanceof FloatingPointWithUnits) {
			precision = ((FloatingPointWithUnits) value).getPrecision();
		}
		else if (value instanceof String) {
			try {
				precision = FloatingPoint.valueOf((String) value).getPrecision();
			}
			catch (NumberFormatException e) {
				return false;
			}
		}
		return significantFigures <= 0 || precision <= significantFigures;
	}

	@Override
	protected AnalogSet narrow(AnalogSet other) {
		Range range = getBoundingRange().intersect(other.getBoundingRange());
		int figures = significantFigures;
		if (other instanceof SignificantFiguresAnalogSet) {
			int otherFigures = ((SignificantFiguresAnalogSet) other).significantFigures;
			figures = figures <= 0 ? otherFigures : (otherFigures <= 0 ? figures : Math.min(figures, otherFigures));
		}
		return new SignificantFiguresAnalogSet(range, figures);
	}

	@Override
	public String toString() {
		return "SignificantFiguresAnalogSet" + getBoundingRange() + "/" + significantFigures;
	}
}
