// Stand-in for Windchill's wt.iba.definition.litedefinition.UnitDefView: the lite view of a UnitDefinition: its quantity of measure and the display units chosen for it.
package wt.iba.definition.litedefinition;

import java.util.HashMap;
import java.util.Map;

import wt.iba.definition.UnitDefinition;
import wt.units.service.QuantityOfMeasureDefaultView;
import wt.units.service.UnitsHelper;
import wt.util.WTRuntimeException;

public class UnitDefView extends AttributeDefDefaultView {

	private static final long serialVersionUID = 1L;

	private final String quantityOfMeasureName;
	private final Map<String, String> displayUnits = new HashMap<String, String>();

	public UnitDefView(UnitDefinition definition) {
		super(definition);
		this.quantityOfMeasureName = definition.getQuantityOfMeasureName();
		displayUnits.putAll(definition.getDisplayUnits());
	}

	public String getQuantityOfMeasureName() {
		return quantityOfMeasureName;
	}

	/** The measure registered with UnitsHelper.service, or null. */
	public QuantityOfMeasureDefaultView getQuantityOfMeasureDefaultView() {
		if (quantityOfMeasureName == null) {
			return null;
		}
		try {
			return UnitsHelper.service.getQuantityOfMeasureDefaultView(quantityOfMeasureName);
		}
		catch (Exception e) {
			throw new WTRuntimeException(e);
		}
	}

	/** The display unit this definition chose for the measurement system, or null. */
	public String getDisplayUnitString(String measurementSystemName) {
		return measurementSystemName == null ? null : displayUnits.get(measurementSystemName);
	}

	/** The display unit this definition chose for all measurement systems, or null. */
	public String getDefaultDisplayUnitString(String measurementSystemName) {
		return displayUnits.get("");
	}
}
