// Stand-in for Windchill's wt.units.service.UnitsService: lookup and registration of quantities of measure.
package wt.units.service;

import java.rmi.RemoteException;
import java.util.List;

import wt.util.WTException;

public interface UnitsService {

	/** The measure of that name, or null. */
	QuantityOfMeasureDefaultView getQuantityOfMeasureDefaultView(String name) throws WTException, RemoteException;

	List<QuantityOfMeasureDefaultView> getAllQuantityOfMeasureDefaultViews() throws WTException;

	/** Registers (or replaces) a measure; its base unit must be an SI base unit as FloatingPointWithUnits uses ("m", "kg", "N", "m/s" ...). */
	QuantityOfMeasureDefaultView registerQuantityOfMeasure(QuantityOfMeasureDefaultView qom) throws WTException;
}
