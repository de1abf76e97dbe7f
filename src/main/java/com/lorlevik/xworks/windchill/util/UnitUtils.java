/*
 * Converts numeric values between unit strings and works out which unit an attribute definition
 * stores and which it shows. Base and display units are read from an attribute's unit definition
 * view or from its quantity of measure. Display units fall back through several sources until one
 * is not blank. The display text methods read the private Unit out of a FloatingPointWithUnits
 * through getInternalUnit, convert it to the target unit at its own significant figures, and
 * append the unit string. Failures from the units library are rethrown as the unchecked
 * ConfigurationException.
 */
package com.lorlevik.xworks.windchill.util;

import com.lorlevik.core.lwc.common.view.AttributeDefinitionReadView;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.xmlobject.attribute.FloatingPointUnit;

import java.lang.reflect.Field;

import org.apache.commons.lang.StringUtils;

import wt.iba.definition.litedefinition.AttributeDefDefaultView;
import wt.iba.definition.litedefinition.UnitDefView;
import wt.units.FloatingPointWithUnits;
import wt.units.IncompatibleUnitsException;
import wt.units.Unit;
import wt.units.UnitFormatException;
import wt.units.service.QuantityOfMeasureDefaultView;
import wt.util.NumericToolkitUtil;
import wt.util.WTException;

public class UnitUtils {
  
  /**
   * Builds a Unit holding value in unit1 and converts it to unit2. A malformed unit string, or
   * units of different quantities, ends in ConfigurationException rather than a checked exception.
   */
  public static double convertUnit(String unit1, String unit2, double value) {
    try {
      Unit unit = new Unit(value, unit1);
      double convertedValue = unit.convert(unit2);
      return Double.valueOf(convertedValue);
    } catch (UnitFormatException e) {
      throw new ConfigurationException("Unsupported unit string:" + unit2, e);
    } catch (IncompatibleUnitsException e) {
      throw new ConfigurationException("Cannot convert unit 1 '" + unit1 + "' to unit 2 '" + unit2 + "'");
    } 
  }
  
  @SuppressWarnings({ "java:S3011"})
  // setAccessible(true)
  public static Unit getInternalUnit(FloatingPointWithUnits fpUnit) {
    try {
      // FloatingPointWithUnits offers no public access to its Unit, so the private field named
      // unit is read directly. Any reflection failure, such as the field being absent, is wrapped
      // in ConfigurationException.
      Field unitField = FloatingPointWithUnits.class.getDeclaredField("unit");
      unitField.setAccessible(true);
      return (Unit) unitField.get(fpUnit);
    } catch (NoSuchFieldException | SecurityException | IllegalArgumentException | IllegalAccessException e) {
      throw new ConfigurationException("Cannot get internal unit from FloatingPointWithUnits", e);
    }
  }
  
  /**
   * A UnitDefView reference takes precedence, and its own quantity of measure supplies the base
   * unit; when that is null the result is empty without consulting the read view's QoM. Otherwise
   * the read view's QoM is used. The result is trimmed and is never null.
   */
  public static String getBaseUnit(AttributeDefinitionReadView attributeDefReadView) {
    AttributeDefDefaultView ibaRefView = attributeDefReadView.getIBARefView();
    if (ibaRefView instanceof UnitDefView) {
      return getBaseUnit((UnitDefView) ibaRefView);
    } else {
      QuantityOfMeasureDefaultView qom = attributeDefReadView.getQoM();
      if (qom != null) {
        return StringUtils.stripToEmpty(qom.getBaseUnit());
      }
    }
    return "";
  }
  
  public static String getBaseUnit(UnitDefView unitDefView) {
    QuantityOfMeasureDefaultView qom = unitDefView.getQuantityOfMeasureDefaultView();
    if (qom != null) {
      return StringUtils.stripToEmpty(qom.getBaseUnit());
    }
    return "";
  }
  
  
  public static String getDisplayUnit(AttributeDefinitionReadView attributeDefReadView) {
    String measurementSystemName = PreferencesUtils.getMeasurementSystemName();
    return getDisplayUnit(attributeDefReadView, measurementSystemName);
  }
  
  /**
   * Takes the first non-blank value, in this order: the UnitDefView display unit for the
   * measurement system, that view's default display unit, the read view's QoM display unit, the
   * QoM default display unit, and the QoM base unit. If every step is blank, the result is an
   * empty string after trimming.
   */
  public static String getDisplayUnit(AttributeDefinitionReadView attributeDefReadView, String measurementSystemName) {
    AttributeDefDefaultView ibaRefView = attributeDefReadView.getIBARefView();
    String displayUnit = "";
    if (ibaRefView != null) {
      if (ibaRefView instanceof UnitDefView) {
        UnitDefView unitDefView = (UnitDefView) ibaRefView;
        displayUnit = unitDefView.getDisplayUnitString(measurementSystemName);
        if (StringUtils.isBlank(displayUnit)) {
          displayUnit = unitDefView.getDefaultDisplayUnitString(measurementSystemName);
        }
      }
    } 
    QuantityOfMeasureDefaultView qom = attributeDefReadView.getQoM();

    if (qom != null) {
      if (StringUtils.isBlank(displayUnit)) {
        displayUnit = qom.getDisplayUnitString(measurementSystemName);
      }
      if (StringUtils.isBlank(displayUnit)) {
        displayUnit = qom.getDefaultDisplayUnitString(measurementSystemName);
      }
      if (StringUtils.isBlank(displayUnit)) {
        displayUnit = qom.getBaseUnit();
      }
    }
    return StringUtils.stripToEmpty(displayUnit);
  }
  
  public static String getDisplayUnit(UnitDefView unitDefView) {
    String measurementSystemName = PreferencesUtils.getMeasurementSystemName();
    return getDisplayUnit(unitDefView, measurementSystemName);
  }
  
  /**
   * Uses the same fallback chain as the read-view overload, except that the quantity of measure
   * comes from the unit definition view itself.
   */
  public static String getDisplayUnit(UnitDefView unitDefView, String measurementSystemName) {
    String displayUnit = "";
    
    displayUnit = unitDefView.getDisplayUnitString(measurementSystemName);
    if (StringUtils.isBlank(displayUnit)) {
      displayUnit = unitDefView.getDefaultDisplayUnitString(measurementSystemName);
    }
    
    QuantityOfMeasureDefaultView qom = unitDefView.getQuantityOfMeasureDefaultView();
    if (qom != null) {
      if (StringUtils.isBlank(displayUnit)) {
        displayUnit = qom.getDisplayUnitString(measurementSystemName);
      }
      if (StringUtils.isBlank(displayUnit)) {
        displayUnit = qom.getDefaultDisplayUnitString(measurementSystemName);
      }
      if (StringUtils.isBlank(displayUnit)) {
        displayUnit = qom.getBaseUnit();
      }
    }
    return StringUtils.stripToEmpty(displayUnit);
  }
  
  public static String getDisplayText(FloatingPointWithUnits fpUnit, String toUnit, String delimiter) {
    try {
      // A null or empty delimiter becomes an empty string, so the converted number is followed
      // directly by the unit string.
      delimiter = StringUtils.isEmpty(delimiter) ? "" : delimiter;
      
      Unit unit = getInternalUnit(fpUnit);
      
      // Conversion keeps the source Unit's own significant-figure count, so the digits shown
      // follow the stored value.
      return unit.convertToString(toUnit, unit.getSigFigs()) + delimiter + toUnit;
    } catch (UnitFormatException | IncompatibleUnitsException e) {
      throw new ConfigurationException("Unsupported unit string:" + toUnit, e);
    } 
  }
  
  public static String getDisplayText(FloatingPointUnit fpUnit, String toUnit, String delimiter) {
    return getDisplayText(fpUnit.toFloatingPointWithUnits(), toUnit,delimiter);
  }
  
  /**
   * The two-argument overloads separate the number and the unit with a single space.
   */
  public static String getDisplayText(FloatingPointWithUnits fpUnit, String toUnit) {
    return getDisplayText(fpUnit, toUnit, " ");
  }
  
  public static String getDisplayText(FloatingPointUnit fpUnit, String toUnit) {
    return getDisplayText(fpUnit.toFloatingPointWithUnits(), toUnit, " ");
  }
   
  /**
   * Prints the internal unit's value string, the precision, the significant figures and the
   * display text for a sample temperature. It then formats a value with an attribute's display
   * unit, or as a plain number in the session locale when the definition is not found; that
   * computed text is not printed.
   */
  public static void main(String[] args) throws WTException {
    FloatingPointWithUnits fpUnit = FloatingPointWithUnits.valueOf("300.0010 degC");
    Unit unit = UnitUtils.getInternalUnit(fpUnit);
    System.out.println(unit.getValueString());
    System.out.println(fpUnit.getPrecision());
    System.out.println(unit.getSigFigs());
    System.out.println(getDisplayText(fpUnit, "degC", ""));
    
    // Example usage
    String displayText = "";
    FloatingPointUnit value = FloatingPointUnit.valueOf("1000 K");
    AttributeDefinitionReadView attrDef = ClassificationUtils.getAttributeDefinitionReadView("1001", "attr1");
    if (attrDef != null) {
      String displayUnit = UnitUtils.getDisplayUnit(attrDef, "SI");
      displayText = UnitUtils.getDisplayText(value, displayUnit);
    } else {
      // if no attribute definition, just format as number
      displayText = NumericToolkitUtil.doubleToString(value.getValue(), value.getPrecision(), SessionUtils.getLocale());
    }
  }
  
}
