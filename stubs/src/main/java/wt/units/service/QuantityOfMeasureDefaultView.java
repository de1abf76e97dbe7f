// Stand-in for Windchill's wt.units.service.QuantityOfMeasureDefaultView: a measure (e.g. "Length") with its base unit and the display units chosen per measurement system.
package wt.units.service;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class QuantityOfMeasureDefaultView implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;
	private final String baseUnit;
	private String description;
	private final Map<String, String> displayUnits = new HashMap<String, String>();
	private final Map<String, String> defaultDisplayUnits = new HashMap<String, String>();

	public QuantityOfMeasureDefaultView(String name, String baseUnit) {
		this.name = name;
		this.baseUnit = baseUnit == null ? "" : baseUnit;
	}

	public String getName() {
		return name;
	}

	public String getBaseUnit() {
		return baseUnit;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/** The display unit chosen for this measure in the measurement system, or null. */
	public String getDisplayUnitString(String measurementSystemName) {
		return displayUnits.get(measurementSystemName);
	}

	public void setDisplayUnitString(String measurementSystemName, String unit) {
		displayUnits.put(measurementSystemName, unit);
	}

	/** The measurement system's own default unit for this measure, or null. */
	public String getDefaultDisplayUnitString(String measurementSystemName) {
		return defaultDisplayUnits.get(measurementSystemName);
	}

	public void setDefaultDisplayUnitString(String measurementSystemName, String unit) {
		defaultDisplayUnits.put(measurementSystemName, unit);
	}

	@Override
	public String toString() {
		return name + " [" + baseUnit + "]";
	}
}
