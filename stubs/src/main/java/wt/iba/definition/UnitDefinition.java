// Stand-in for Windchill's wt.iba.definition.UnitDefinition: the definition of measured IBA values: its quantity of measure (by name) and optional display units per measurement system ("" for all systems).
package wt.iba.definition;

import java.util.HashMap;
import java.util.Map;

public class UnitDefinition extends AbstractAttributeDefinition {

	private static final long serialVersionUID = 1L;

	private String quantityOfMeasureName;
	private final Map<String, String> displayUnits = new HashMap<String, String>();

	public UnitDefinition() {
	}

	public UnitDefinition(String name, String quantityOfMeasureName) {
		super(name);
		this.quantityOfMeasureName = quantityOfMeasureName;
	}

	public String getQuantityOfMeasureName() {
		return quantityOfMeasureName;
	}

	public void setQuantityOfMeasureName(String quantityOfMeasureName) {
		this.quantityOfMeasureName = quantityOfMeasureName;
	}

	/** The display unit chosen for the measurement system ("" for the default of all systems), or null. */
	public String getDisplayUnit(String measurementSystemName) {
		return displayUnits.get(measurementSystemName == null ? "" : measurementSystemName);
	}

	/** The display units by measurement system name ("" for all systems). */
	public Map<String, String> getDisplayUnits() {
		return new HashMap<String, String>(displayUnits);
	}

	public void setDisplayUnit(String measurementSystemName, String unit) {
		displayUnits.put(measurementSystemName == null ? "" : measurementSystemName, unit);
	}
}
