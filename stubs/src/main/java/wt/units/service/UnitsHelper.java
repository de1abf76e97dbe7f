// Stand-in for Windchill's wt.units.service.UnitsHelper: entry point to the units service.
package wt.units.service;

public class UnitsHelper {

	public static final UnitsService service = new StandardUnitsService();
}
