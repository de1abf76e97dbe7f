// Stand-in for Windchill's wt.units.service.StandardUnitsService: quantities of measure kept in memory by name.
package wt.units.service;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import wt.units.Unit;
import wt.util.WTException;

public class StandardUnitsService implements UnitsService {

	private final Map<String, QuantityOfMeasureDefaultView> measures = new LinkedHashMap<String, QuantityOfMeasureDefaultView>();

	@Override
	public synchronized QuantityOfMeasureDefaultView getQuantityOfMeasureDefaultView(String name) {
		return measures.get(name);
	}

	@Override
	public synchronized List<QuantityOfMeasureDefaultView> getAllQuantityOfMeasureDefaultViews() {
		return new ArrayList<QuantityOfMeasureDefaultView>(measures.values());
	}

	@Override
	public synchronized QuantityOfMeasureDefaultView registerQuantityOfMeasure(QuantityOfMeasureDefaultView qom)
			throws WTException {
		if (qom == null || qom.getName() == null) {
			throw new WTException("A quantity of measure needs a name");
		}
		String siBase = Unit.getBaseUnits(qom.getBaseUnit());
		if (!siBase.equals(qom.getBaseUnit())) {
			throw new WTException("The base unit of " + qom.getName() + " must be the SI unit '" + siBase + "', not '"
					+ qom.getBaseUnit() + "'");
		}
		measures.put(qom.getName(), qom);
		return qom;
	}
}
