// Stand-in for Windchill's wt.units.WTNumberFormatException: a number text that cannot be parsed.
package wt.units;

public class WTNumberFormatException extends wt.util.WTException {

	private static final long serialVersionUID = 1L;

	public WTNumberFormatException(String message) {
		super(message);
	}
}
