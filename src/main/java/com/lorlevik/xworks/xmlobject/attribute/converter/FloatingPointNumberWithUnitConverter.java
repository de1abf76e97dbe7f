/*
 * Converts between StringValues and numeric attribute types that may carry a unit:
 * FloatingPointUnit, FloatingNumber, double or Double, and BigDecimal. On input, value1 holds the
 * number, with or without its own unit, and value2 holds the display unit. A bare number is tagged
 * with the display unit, or, for plain numeric targets, converted from the display unit into the
 * base unit. A number typed with a unit must use exactly the base unit. On output, plain numbers
 * go to the delegate converters, and FloatingPointUnit is formatted in its own unit, with that
 * unit placed in value2.
 */
package com.lorlevik.xworks.xmlobject.attribute.converter;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.windchill.util.UnitUtils;
import com.lorlevik.xworks.xmlobject.attribute.AttributeConverter;
import com.lorlevik.xworks.xmlobject.attribute.FloatingNumber;
import com.lorlevik.xworks.xmlobject.attribute.FloatingPointUnit;
import com.lorlevik.xworks.xmlobject.attribute.StringValues;
import com.lorlevik.xworks.xmlobject.attribute.attributeResource;
import com.thoughtworks.xstream.converters.basic.BigDecimalConverter;
import com.thoughtworks.xstream.converters.basic.DoubleConverter;

import java.math.BigDecimal;

import org.apache.commons.lang.StringUtils;

import wt.session.SessionHelper;
import wt.units.FloatingPointWithUnits;
import wt.units.IncompatibleUnitsException;
import wt.units.UnitFormatException;
import wt.units.WTNumberFormatException;
import wt.util.WTException;
import wt.util.WTMessage;
import wt.util.WTRuntimeException;

/**
 * It converts<br>
 * FloatingPointUnit, FloatingNumber, double and BigDecimal <-> value, value with unit and display unit<br>
 * 
 */
@SuppressWarnings("rawtypes")
public class FloatingPointNumberWithUnitConverter implements AttributeConverter {

    /**
     * Fixed base unit for every conversion; when null, getBaseUnit derives one on each call from
     * the display unit.
     */
    private String baseUnit;
    /**
     * Both XStream wrappers use index 1, so they parse value1, the numeric part, not the combined
     * value.
     */
    private AttributeConverter doubleConverter = new XStreamConverterWrapper(new DoubleConverter(), 1);
    private AttributeConverter bigDecimalConverter = new XStreamConverterWrapper(new BigDecimalConverter(), 1);
    /**
     * Used only by toString, for FloatingNumber inputs.
     */
    private FloatingNumberConverter floatingNumberConverter = new FloatingNumberConverter();

    /**
     * if base unit is null, the base unit is derived from the display unit.
     */
    public FloatingPointNumberWithUnitConverter() {

    }

    /**
     * convert value to base unit, and convert to client with same unit.
     * 
     * @param baseUnit
     */
    public FloatingPointNumberWithUnitConverter(String baseUnit) {
        this.baseUnit = baseUnit;
    }

    @Override
    public boolean isSupported( Class type ) {
        // Compares exact classes, so subclasses of BigDecimal or FloatingPointUnit are not
        // reported as supported.
        return FloatingPointUnit.class == type || double.class == type || Double.class == type
                || BigDecimal.class == type || FloatingNumber.class == type;
    }

    @Override
    public Object fromString( StringValues stringValues, Class<?> toType ) {
        // value2 carries the display unit; a null or blank one becomes "" so the concatenation and
        // checks below never see null.
        String displayUnit = stringValues.getValue2();// the unit
        if (StringUtils.isBlank(displayUnit))
            displayUnit = "";

        // Called outside the try block, so a ConfigurationException for an unparseable display
        // unit is not wrapped into WTRuntimeException.
        String baseUnit = getBaseUnit(displayUnit);
        try {
            // A blank value1 gives null for every target type, even when a display unit is
            // present.
            if (StringUtils.isBlank(stringValues.getValue1()))
                return null;
            // value1 may be a bare number or a number followed by a unit; getUnits decides which
            // branch handles it.
            FloatingPointWithUnits valueWithUnit = FloatingPointWithUnits.valueOf(stringValues.getValue1());
            if (StringUtils.isBlank(valueWithUnit.getUnits())) {
                if (FloatingPointUnit.class == toType) {
                    // Re-parses the bare number with the display unit appended: value1 "2.5" and
                    // value2 "mm" become the string form of 2.5 followed by " mm".
                    FloatingPointUnit resultObject =
                            FloatingPointUnit.newFloatingPointUnit(FloatingPointWithUnits.valueOf(valueWithUnit.toString()
                                    + " " + displayUnit));
                    return resultObject;
                } else if (FloatingNumber.class == toType) {
                    FloatingPointUnit resultObject =
                            FloatingPointUnit.newFloatingPointUnit(FloatingPointWithUnits.valueOf(valueWithUnit.toString()
                                    + " " + displayUnit));
                    return new FloatingNumber(resultObject.getValue(), resultObject.getPrecision());
                } else if (double.class == toType || Double.class == toType) {
                    // Reads value1 again through XStream instead of using the value already
                    // parsed.
                    Double value = (Double) doubleConverter.fromString(stringValues, toType);
                    // Converts from the display unit to the base unit only when both are known;
                    // with no display unit, the number is returned unchanged.
                    if (value != null && StringUtils.isNotBlank(displayUnit) && StringUtils.isNotBlank(baseUnit)) {
                        return UnitUtils.convertUnit(displayUnit, baseUnit, value);
                    }
                    return value;
                } else if (BigDecimal.class == toType) {
                    BigDecimal value = (BigDecimal) bigDecimalConverter.fromString(stringValues, toType);
                    if (value != null && StringUtils.isNotBlank(displayUnit) && StringUtils.isNotBlank(baseUnit)) {
                        // The unit conversion runs in double, so the BigDecimal is rebuilt from
                        // the converted double.
                        return BigDecimal.valueOf(UnitUtils.convertUnit(displayUnit, baseUnit,
                                value.doubleValue()));
                    }
                    return value;
                } else {
                    throw new ConfigurationException("Unsupported ojbect type:" + toType);
                }
            } else {// value1 has unit
                // A unit typed with the value must equal the base unit as a string. With a blank
                // display unit and no fixed base unit, the base unit is "", so any typed unit is
                // rejected here.
                if (!(StringUtils.isNotBlank(valueWithUnit.getUnits()) && StringUtils.equals(
                        valueWithUnit.getUnits(), baseUnit))) {// not same with base unit
                    // The message is localised for the session locale, with the rejected unit as
                    // its argument.
                    String message =
                            WTMessage.getLocalizedMessage(attributeResource.class.getName(), "INVALID_UNIT",
                                    new Object[] { valueWithUnit.getUnits() }, SessionHelper.getLocale());
                    throw new ConfigurationException(message);
                }
                // The value is already in the base unit, so this branch neither converts nor
                // appends the display unit.
                if (FloatingPointUnit.class == toType) {
                    return FloatingPointUnit.newFloatingPointUnit(valueWithUnit);
                } else if (FloatingNumber.class == toType) {
                    return FloatingNumber.valueOf(valueWithUnit);
                } else if (double.class == toType || Double.class == toType) {
                    return valueWithUnit.getValue();
                } else if (BigDecimal.class == toType) {
                    BigDecimal value = BigDecimal.valueOf(valueWithUnit.getValue());
                    return value;
                } else {
                    throw new ConfigurationException("Unsupported ojbect type:" + toType);
                }
            }
        } catch (UnitFormatException e) {
            // Checked unit and number errors are rethrown unchecked, keeping the cause and its
            // message.
            throw new WTRuntimeException(e, e.getMessage());
        } catch (WTNumberFormatException e) {
            throw new WTRuntimeException(e, e.getMessage());
        } catch (WTException e) {
            throw new WTRuntimeException(e, e.getMessage());
        }
    }

    @Override
    public StringValues toString( Object obj ) {
        if (obj == null) {
            return new StringValues();
        }
        // Dispatches on the exact runtime class, so subclasses reach the unsupported-type error.
        if (double.class == obj.getClass() || Double.class == obj.getClass()) {
            return doubleConverter.toString(obj);
        } else if (BigDecimal.class == obj.getClass()) {
            return bigDecimalConverter.toString(obj);
        } else if (FloatingNumber.class == obj.getClass()) {
            return floatingNumberConverter.toString(obj);
        } else if (FloatingPointUnit.class == obj.getClass()) {
            try {
                FloatingPointUnit fpUnit = (FloatingPointUnit) obj;
                // Formats the value in its own unit at its stored precision. value and value1 both
                // get this text and value2 gets the unit, the slot fromString reads as the display
                // unit.
                String value = fpUnit.toUnit().convertToString(fpUnit.getUnit(), fpUnit.getPrecision());
                StringValues values = new StringValues();
                values.setValue(value);
                values.setValue1(value);
                values.setValue2(fpUnit.getUnit());
                return values;
            } catch (IncompatibleUnitsException e) {
                throw new ConfigurationException(e);
            } catch (UnitFormatException e) {
                throw new ConfigurationException(e);
            }
        } else {
            throw new ConfigurationException("Unsupported ojbect type:" + obj.getClass());
        }
    }

    /**
     * Returns the fixed base unit when one is set. Otherwise it returns "" for a blank display
     * unit, or the unit that FloatingPointWithUnits reports after parsing a sample quantity
     * written in the display unit.
     */
    protected String getBaseUnit( String displayUnit ) {
        if (baseUnit != null)
            return baseUnit;
        if (StringUtils.isBlank(displayUnit))
            return "";
        try {
            FloatingPointWithUnits fpUnit = FloatingPointWithUnits.valueOf("100 " + displayUnit);
            return fpUnit.getUnits();
        } catch (UnitFormatException | WTNumberFormatException e) {
            // An unparseable display unit is reported as a configuration error naming that unit.
            throw new ConfigurationException("Cannot get base unit for display unit:" + displayUnit, e);
        }
    }

}
