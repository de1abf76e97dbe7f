/*
 * Declares typed access to the attributes of one Persistable, by attribute name. For each of the
 * string, boolean, integer, float, timestamp, unit and URL value kinds there is a single-value
 * getter, an array getter, and set, add and delete methods, alongside untyped getValue and
 * setValue. apply, validate, save and refresh act on the object as a whole; their order and effect
 * are left to the implementing class.
 */
package com.lorlevik.xworks.windchill.util;

import com.lorlevik.core.meta.common.FloatingPoint;
import com.lorlevik.core.meta.common.Hyperlink;
import com.lorlevik.xworks.xmlobject.attribute.FloatingNumber;
import com.lorlevik.xworks.xmlobject.attribute.FloatingPointUnit;
import com.lorlevik.xworks.xmlobject.attribute.UrlInfo;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

import wt.fc.Persistable;
import wt.iba.constraint.IBAConstraintException;
import wt.units.FloatingPointWithUnits;
import wt.units.Unit;
import wt.util.WTException;

/**
 * Typed read and write of the attributes of one object; {@link IBAHolderAdapter} works on the IBAs of an IBAHolder,
 * {@link PersistableAdapterBridge} on the modeled and LWC attributes of any Persistable.
 */
public interface AttributesHandler {

	/**
	 * Returned as a Set, so each name appears at most once, whatever the implementation holds.
	 */
	Set<String> getAttributeNames();

	Persistable getPersistable();

	int getValueCount(String attributeName);

	void apply() throws WTException;

	void validate() throws WTException;

	/**
	 * Both save forms return a Persistable; this interface does not fix whether it is the same
	 * instance that getPersistable returns.
	 */
	Persistable save() throws WTException;

	Persistable save(boolean bypassModifiableValidation) throws WTException;

	void setValue(String attributeName, Object newValue) throws WTException;

	Object getValue(String attributeName) throws WTException;

	void refresh() throws WTException;

	boolean hasValue(String attributeName);

	/**
	 * Declares IBAConstraintException, not the WTException that the other writers declare.
	 */
	void deleteAttribute(String attributeName) throws IBAConstraintException;

	String getStringValue(String attributeName) throws WTException;

	/**
	 * The array getters declare no checked exception, so unlike the single-value getters they can
	 * be called without handling WTException.
	 */
	String[] getStringValues(String attributeName);

	void setStringValue(String attributeName, String newValue) throws WTException;

	/**
	 * setStringValues takes either a Collection or varargs; a bare null as second argument is
	 * ambiguous at compile time, so it must be cast to the wanted type.
	 */
	void setStringValues(String attributeName, Collection<String> newValues) throws WTException;

	void setStringValues(String attributeName, String... newValues) throws WTException;

	void addStringValue(String attributeName, String newValue) throws WTException;

	void deleteStringValue(String attributeName, String valueToDelete) throws WTException;

	/**
	 * Single getters return boxed Boolean and Long, which can hold null, while the array getters
	 * return primitive arrays.
	 */
	Boolean getBooleanValue(String attributeName) throws WTException;

	boolean[] getBooleanValues(String attributeName);

	void setBooleanValue(String attributeName, boolean newValue) throws WTException;

	void setBooleanValues(String attributeName, boolean... newValues) throws WTException;

	void addBooleanValue(String attributeName, boolean newValue) throws WTException;

	void deleteBooleanValue(String attributeName, boolean valueToDelete) throws WTException;

	Long getIntegerValue(String attributeName) throws WTException;

	long[] getIntegerValues(String attributeName);

	/**
	 * An int argument picks the int overload; a long value goes to the long one.
	 */
	void setIntegerValue(String attributeName, int newValue) throws WTException;

	void setIntegerValue(String attributeName, long newValue) throws WTException;

	void setIntegerValues(String attributeName, long... newValues) throws WTException;

	void addIntegerValue(String attributeName, long newValue) throws WTException;

	void deleteIntegerValue(String attributeName, long valueToDelete) throws WTException;

	FloatingPoint getFloatValue(String attributeName) throws WTException;

	String getFloatValueAsString(String attributeName) throws WTException;

	FloatingPoint[] getFloatValues(String attributeName);

	/**
	 * setFloatValue has String, FloatingPoint, FloatingNumber and double-with-precision forms; a
	 * bare null is ambiguous among the three object forms and does not compile.
	 */
	void setFloatValue(String attributeName, String newValue) throws WTException;

	void setFloatValue(String attributeName, FloatingPoint newValue) throws WTException;

	void setFloatValue(String attributeName, FloatingNumber newValue) throws WTException;

	void setFloatValue(String attributeName, double newValue, int precision) throws WTException;

	void setFloatValues(String attributeName, FloatingPoint... newValues) throws WTException;

	void setFloatValues(String attributeName, Collection<FloatingPoint> newValues) throws WTException;

	void addFloatValue(String attributeName, String newValue) throws WTException;

	void addFloatValue(String attributeName, FloatingPoint newValue) throws WTException;

	void addFloatValue(String attributeName, FloatingNumber newValue) throws WTException;

	void addFloatValue(String attributeName, double newValue, int precision) throws WTException;

	void deleteFloatValue(String attributeName, double valueToDelete) throws WTException;

	void deleteFloatValue(String attributeName, FloatingPoint valueToDelete) throws WTException;

	Timestamp getTimestampValue(String attributeName) throws WTException;

	Timestamp[] getTimestampValues(String attributeName);

	/**
	 * java.sql.Timestamp extends java.util.Date, so a Timestamp argument selects the Timestamp
	 * overload as the more specific one, and only a plain Date goes to the Date form;
	 * addTimestampValue resolves the same way.
	 */
	void setTimestampValue(String attributeName, Date newValue) throws WTException;

	void setTimestampValue(String attributeName, String newValue) throws WTException;

	void setTimestampValue(String attributeName, Timestamp newValue) throws WTException;

	void setTimestampValues(String attributeName, Collection<Timestamp> newValues) throws WTException;

	void setTimestampValues(String attributeName, Timestamp... newValues) throws WTException;

	void addTimestampValue(String attributeName, Date newValue) throws WTException;

	void addTimestampValue(String attributeName, Timestamp newValue) throws WTException;

	void deleteTimestampValue(String attributeName, Timestamp valueToDelete) throws WTException;

	FloatingPointWithUnits getUnitValue(String attributeName) throws WTException;

	String getUnitValueAsString(String attributeName) throws WTException;

	String getDisplayUnitOfUnitValue(String attributeName) throws WTException;

	FloatingPointWithUnits[] getUnitValues(String attributeName);

	/**
	 * There are six setUnitValue forms: String, Unit, FloatingPointWithUnits, FloatingPointUnit,
	 * FloatingPoint, and double with precision.
	 */
	void setUnitValue(String attributeName, String newValue) throws WTException;

	void setUnitValue(String attributeName, Unit newValue) throws WTException;

	void setUnitValue(String attributeName, FloatingPointWithUnits newValue) throws WTException;

	void setUnitValue(String attributeName, FloatingPointUnit newValue) throws WTException;

	void setUnitValue(String attributeName, FloatingPoint newValue) throws WTException;

	void setUnitValue(String attributeName, double newValue, int precision) throws WTException;

	/**
	 * Because setUnitValues has three varargs forms, a call that passes only the attribute name
	 * matches all of them, and the compiler rejects it as ambiguous.
	 */
	void setUnitValues(String attributeName, String... newValues) throws WTException;

	void setUnitValues(String attributeName, FloatingPointWithUnits... newValues) throws WTException;

	void setUnitValues(String attributeName, Collection<FloatingPointWithUnits> newValues) throws WTException;

	void setUnitValues(String attributeName, FloatingPoint... newValues) throws WTException;

	void addUnitValue(String attributeName, String newValue) throws WTException;

	void addUnitValue(String attributeName, FloatingPointWithUnits newValue) throws WTException;

	void addUnitValue(String attributeName, FloatingPointUnit newValue) throws WTException;

	void addUnitValue(String attributeName, Unit newValue) throws WTException;

	void addUnitValue(String attributeName, FloatingPoint newValue) throws WTException;

	void addUnitValue(String attributeName, double newValue, int precision) throws WTException;

	void deleteUnitValue(String attributeName, Unit valueToDelete) throws WTException;

	void deleteUnitValue(String attributeName, FloatingPoint valueToDelete) throws WTException;

	/**
	 * deleteUnitValue by double comes with and without precision; an int literal widens to double
	 * and picks the two-argument form.
	 */
	void deleteUnitValue(String attributeName, double valueToDelete) throws WTException;

	void deleteUnitValue(String attributeName, double valueToDelete, int precision) throws WTException;

	/**
	 * URL values are Hyperlink objects; setURLValue also takes a UrlInfo or a String, and a bare
	 * null there is ambiguous too.
	 */
	Hyperlink getURLValue(String attributeName) throws WTException;

	Hyperlink[] getURLValues(String attributeName);

	void setURLValue(String attributeName, Hyperlink hyperlink) throws WTException;

	void setURLValue(String attributeName, UrlInfo urlInfo) throws WTException;

	void setURLValue(String attributeName, String newValue) throws WTException;

	void setURLValues(String attributeName, Collection<Hyperlink> hyperlinks) throws WTException;

	void setURLValues(String attributeName, Hyperlink... hyperlinks) throws WTException;

	void addURLValue(String attributeName, Hyperlink hyperlink) throws WTException;

	void addURLValue(String attributeName, UrlInfo urlInfo) throws WTException;

	void deleteURLValue(String attributeName, Hyperlink hyperlink) throws WTException;
}
