// Stand-in for Windchill's wt.units.UnitFormatException: a unit string that cannot be parsed.
package wt.units;

public class UnitFormatException extends wt.util.WTException {

	private static final long serialVersionUID = 1L;

	public UnitFormatException(String message) {
		super(message);
	}
}
