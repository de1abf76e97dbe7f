/*
 * Resolves the base and display unit labels of an attribute from its unit type() and value(), and
 * tells whether a value must be converted between them. As written, type() returns NONE, so every
 * method returns NONE_UNIT or false unless a subclass overrides type() and value(). baseUnit() and
 * displayUnit() branch the same way on the type. needConversion() calls both and compares their
 * results, so any lookup failure in them surfaces there too.
 */
package com.lorlevik.xworks.xmlobject.annotation;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.StringMessage;
import com.lorlevik.xworks.windchill.util.PreferencesUtils;

import java.rmi.RemoteException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

import wt.units.service.QuantityOfMeasureDefaultView;
import wt.units.service.UnitsHelper;
import wt.util.LocalizableMessage;
import wt.util.WTException;
import wt.util.WTMessage;
import wt.util.WTRuntimeException;

public class DefaultUnitConfigInfo implements UnitConfigInfo
{
	/**
	 * Matches bundle|key. The bundle is two or more dot-joined word parts, and the key may hold
	 * word characters, dots, spaces and hyphens. For example, my.pkg.UnitsRB|length mm gives group
	 * 1 my.pkg.UnitsRB and group 2 length mm.
	 */
	final static Pattern RESOURCE_BUNDLE_PATTERN = Pattern.compile("(\\w+(?:\\.\\w+)+)\\|([\\w\\. \\-]+)");

	@Override
	public UnitType type()
	{
		return UnitType.NONE;
	}

	@Override
	public String value()
	{
		return "";
	}

	@Override
	public LocalizableMessage baseUnit()
	{
		switch (type())
		{
			case NONE:
				return NONE_UNIT;
			case DISPLAY_TEXT:
				return new StringMessage(value());
			case RESOURCE_BUNDLE:
				final Matcher matcher = RESOURCE_BUNDLE_PATTERN.matcher(value());
				// matches() requires the whole value to fit, so an empty value, a one-part bundle
				// name or a value with no bar fails with a ConfigurationException.
				if (!matcher.matches())
					throw new ConfigurationException("Invalid Resource Bundle format:" + value());

				// The bundle and key come from the two regex groups, with no message arguments.
				return new WTMessage(matcher.group(1), matcher.group(2), null);
			case QUANTITY_OF_MEASURE:
				try
				{
					// The quantity of measure is looked up by value(). An unknown one is a
					// configuration error, while service and remote failures are rethrown
					// unchecked below.
					final QuantityOfMeasureDefaultView qom = UnitsHelper.service.getQuantityOfMeasureDefaultView(value());
					if (qom == null)
						throw new ConfigurationException("Cannot get QuantityOfMeasureDefaultView by " + value());

					final String baseUnit = qom.getBaseUnit();
					// A blank base unit yields the shared NONE_UNIT rather than an empty message.
					if (StringUtils.isBlank(baseUnit))
						return NONE_UNIT;
					return new StringMessage(baseUnit);
				}
				catch (WTException | RemoteException e)
				{
					throw new WTRuntimeException(e);
				}
			// Any UnitType constant not listed above fails as a configuration error.
			default:
				throw new ConfigurationException("Unsupported UnitType " + type());
		}

	}

	@Override
	public LocalizableMessage displayUnit()
	{
		switch (type())
		{
			case NONE:
				return NONE_UNIT;
			case DISPLAY_TEXT:
				return new StringMessage(value());
			case RESOURCE_BUNDLE:
				final Matcher matcher = RESOURCE_BUNDLE_PATTERN.matcher(value());
				if (!matcher.matches())
					throw new ConfigurationException("Invalid Resource Bundle format:" + value());

				return new WTMessage(matcher.group(1), matcher.group(2), null);
			case QUANTITY_OF_MEASURE:
				try
				{
					final QuantityOfMeasureDefaultView qom = UnitsHelper.service.getQuantityOfMeasureDefaultView(value());
					if (qom == null)
						throw new ConfigurationException("Cannot get QuantityOfMeasureDefaultView by " + value());

					// The unit is tried in order: the display unit for the measurement system
					// named in preferences, then that system's default display unit, then the base
					// unit, and finally NONE_UNIT if all are blank.
					final String measurementSystemName = PreferencesUtils.getMeasurementSystemName();

					String unit = qom.getDisplayUnitString(measurementSystemName);
					if (StringUtils.isBlank(unit))
						unit = qom.getDefaultDisplayUnitString(measurementSystemName);

					if (StringUtils.isBlank(unit))
						unit = qom.getBaseUnit();

					if (StringUtils.isBlank(unit))
						return NONE_UNIT;
					return new StringMessage(unit);
				}
				catch (WTException | RemoteException e)
				{
					throw new WTRuntimeException(e);
				}
			default:
				throw new ConfigurationException("Unsupported UnitType " + type());
		}
	}

	@Override
	public boolean needConversion()
	{
		switch (type())
		{
			case NONE:
			case DISPLAY_TEXT:
			// Fixed text and bundle labels are never converted.
			case RESOURCE_BUNDLE:
				return false;
			case QUANTITY_OF_MEASURE:
				// Both calls query the units service again. The result is true when the two labels
				// are not equal, e.g. base m and display mm.
				final LocalizableMessage baseUnit = baseUnit();
				final LocalizableMessage displayUnit = displayUnit();
				return !baseUnit.equals(displayUnit);
			default:
				throw new ConfigurationException("Unsupported UnitType " + type());
		}
	}
}
