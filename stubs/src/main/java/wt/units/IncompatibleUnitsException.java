// Stand-in for Windchill's wt.units.IncompatibleUnitsException: a conversion between units of different measures.
package wt.units;

public class IncompatibleUnitsException extends wt.util.WTException {

	private static final long serialVersionUID = 1L;

	public IncompatibleUnitsException(String message) {
		super(message);
	}
}
