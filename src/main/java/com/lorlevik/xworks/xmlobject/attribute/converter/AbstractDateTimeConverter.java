/*
 * Converts date attribute values to and from text in the user's local time zone; subclasses choose
 * the concrete Date type. fromString first tries four fixed input layouts through parseToTime,
 * then falls back to an XStream DateConverter. The layouts are date-only with dashes or slashes,
 * or a date, an hour with AM/PM and minutes joined by the multi-value delimiter. toString always
 * uses the XStream converter. The time zone resolver must be injected before any conversion runs.
 * XStream converters are cached per time zone in a static map shared by every instance.
 */
package com.lorlevik.xworks.xmlobject.attribute.converter;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.xmlobject.attribute.AttributeConverter;
import com.lorlevik.xworks.xmlobject.attribute.StringValues;
import com.lorlevik.xworks.xmlobject.attribute.UserLoalTimeZoneResolver;
import com.lorlevik.xworks.xmlobject.attribute.UserLoalTimeZoneResolverAware;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

public abstract class AbstractDateTimeConverter implements AttributeConverter, UserLoalTimeZoneResolverAware {
	private static final Logger logger = Logger.getLogger(AbstractDateTimeConverter.class);

	/**
	 * Full match of a dash-separated date, then a 12-hour hour with AM or PM, then minutes, each
	 * part joined by the literal multi-value delimiter.
	 */
	private static final Pattern PATTERN_WINDCHILL_DATE_TIME_INPUT1 = Pattern
			.compile("[0-9]{4}-[0-9]{1,2}-[0-9]{1,2}\\$\\$\\$~~~\\$\\$\\$[0-9]{1,2} (?:AM|PM)\\$\\$\\$~~~\\$\\$\\$[0-9]{1,2}");
	private static final Pattern PATTERN_WINDCHILL_DATE_TIME_INPUT2 = Pattern
			.compile("[0-9]{4}/[0-9]{1,2}/[0-9]{1,2}\\$\\$\\$~~~\\$\\$\\$[0-9]{1,2} (?:AM|PM)\\$\\$\\$~~~\\$\\$\\$[0-9]{1,2}");
	/**
	 * Date-only inputs; SimpleDateFormat resolves them to midnight of that day in the user's time
	 * zone.
	 */
	private static final Pattern PATTERN_WINDCHILL_DATE_PICKER = Pattern.compile("[0-9]{4}-[0-9]{1,2}-[0-9]{1,2}");
	private static final Pattern PATTERN_WINDCHILL_DATE_PICKER1 = Pattern.compile("[0-9]{4}/[0-9]{1,2}/[0-9]{1,2}");
	/**
	 * Maps each accepted input pattern to the SimpleDateFormat layout that parses it. HashMap
	 * order is unspecified, but no string fully matches two of these patterns, so order never
	 * changes the result.
	 */
	private static final Map<Pattern, String> VALIDATE_PATTERN_AND_DATE_FORMAT_PATTERN = new HashMap<Pattern, String>();
	/**
	 * Keyed by time zone and shared across all converter instances; entries are never removed.
	 */
	private static final Map<TimeZone, com.thoughtworks.xstream.converters.basic.DateConverter> xstreamDateConverter = new ConcurrentHashMap<TimeZone, com.thoughtworks.xstream.converters.basic.DateConverter>();

	static {
		VALIDATE_PATTERN_AND_DATE_FORMAT_PATTERN.put(PATTERN_WINDCHILL_DATE_TIME_INPUT1, "yyyy-MM-dd" + MULTI_VALUE_DELIMITER
				+ "hh a" + MULTI_VALUE_DELIMITER + "mm");
		VALIDATE_PATTERN_AND_DATE_FORMAT_PATTERN.put(PATTERN_WINDCHILL_DATE_TIME_INPUT2, "yyyy/MM/dd" + MULTI_VALUE_DELIMITER
				+ "hh a" + MULTI_VALUE_DELIMITER + "mm");
		VALIDATE_PATTERN_AND_DATE_FORMAT_PATTERN.put(PATTERN_WINDCHILL_DATE_PICKER,"yyyy-MM-dd");
		VALIDATE_PATTERN_AND_DATE_FORMAT_PATTERN.put(PATTERN_WINDCHILL_DATE_PICKER1,"yyyy/MM/dd");
	}
	protected UserLoalTimeZoneResolver timezoneResolver;
	@Override
	public void setUserLoalTimeZoneResolver(UserLoalTimeZoneResolver timezoneResolver) {
		this.timezoneResolver = timezoneResolver;
	}

	/**
	 * Returns the cached converter for the zone, or creates and stores one. Concurrent first calls
	 * may each build one; the later put simply replaces the earlier.
	 */
	protected com.thoughtworks.xstream.converters.basic.DateConverter getInternalDateConverter(TimeZone timezone) {
		com.thoughtworks.xstream.converters.basic.DateConverter internalConverter = xstreamDateConverter.get(timezone);
		if (internalConverter == null) {
			internalConverter = new com.thoughtworks.xstream.converters.basic.DateConverter(timezone);
			xstreamDateConverter.put(timezone, internalConverter);
		}

		return internalConverter;
	}
	/**
	 * Returns null for null input. A matching fixed layout yields the parsed time; otherwise the
	 * XStream parse result is copied into the subclass's Date type. An XStream failure is logged
	 * and gives null. A layout match that fails to parse throws ConfigurationException from
	 * parseToTime instead.
	 */
	@Override
	public Object fromString(StringValues stringValues, Class toType) {
		if (stringValues == null) {
			return null;
		}

		Long time = parseToTime(stringValues.getValue());
		if (time != null) {
			// setTime overwrites the creation time, so only the parsed instant remains.
			Date date = createDateInstance();
			date.setTime(time);
			return date;
		} else {
			try {
				Date date = (Date) getInternalDateConverter(timezoneResolver.getUserLocalTimeZone()).fromString(stringValues.getValue());
				Date result = createDateInstance();
				result.setTime(date.getTime());

				return result;

			} catch (Exception e) {
				logger.warn("Cannot convert your string:" + stringValues + " to Date by XStream DateConverter", e);
			}
		}

		return null;
	}

	/**
	 * Subclasses return a fresh instance of their Date type; its initial time is always replaced
	 * before it is returned.
	 */
	protected abstract Date createDateInstance();

	/**
	 * Returns epoch milliseconds when the whole string matches one known layout, or null so the
	 * caller falls back to XStream. A new SimpleDateFormat is built per call because that class is
	 * not thread-safe. Locale.ENGLISH makes AM and PM parse whatever the server locale is.
	 */
	protected Long parseToTime(String datetime) {
		for (Map.Entry<Pattern, String> entry : VALIDATE_PATTERN_AND_DATE_FORMAT_PATTERN.entrySet()) {
			Pattern pattern = entry.getKey();
			Matcher matcher = pattern.matcher(datetime);
			if (matcher.matches()) {
				SimpleDateFormat sdf = new SimpleDateFormat(entry.getValue(), Locale.ENGLISH);
				sdf.setTimeZone(timezoneResolver.getUserLocalTimeZone());
				try {
					Date date = sdf.parse(datetime);
					return date.getTime();
				} catch (ParseException e) {
					throw new ConfigurationException("Cannot parse your string to date:" + entry.getValue(), e);
				}
			}
		}
		return null;
	}

	/**
	 * Formats with XStream's converter in the user's zone into a single-value StringValues; the
	 * delimiter layouts above are only read, never written.
	 */
	@Override
	public StringValues toString(Object obj) {
		String value = getInternalDateConverter(timezoneResolver.getUserLocalTimeZone()).toString(obj);
		return new StringValues(value);
	}
}
