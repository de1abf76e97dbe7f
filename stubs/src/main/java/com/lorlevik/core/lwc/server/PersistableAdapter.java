// Stand-in for Windchill's com.lorlevik.core.lwc.server.PersistableAdapter: reads/writes attributes of one object (bean properties, else a per-object attribute map), pending until apply(), typed and validated.
package com.lorlevik.core.lwc.server;

import com.lorlevik.core.lwc.common.view.AttributeDefinitionReadView;
import com.lorlevik.core.lwc.common.view.ConstraintDefinitionReadView;
import com.lorlevik.core.lwc.common.view.TypeDefinitionReadView;
import com.lorlevik.core.meta.common.FloatingPoint;
import com.lorlevik.core.meta.common.Hyperlink;
import com.lorlevik.core.meta.common.OperationIdentifier;
import com.lorlevik.core.meta.container.common.impl.DefaultConstraintValidator;
import com.lorlevik.core.meta.type.server.TypeInstanceUtility;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import wt.fc.ObjectIdentifier;
import wt.fc.Persistable;
import wt.units.FloatingPointWithUnits;
import wt.units.Unit;
import wt.util.WTException;

/**
 * Reads bean properties through their getters and setters, and keeps every other attribute value
 * in static in-memory maps: first by object, then by its object identifier once it has one. The
 * library class instead reads and writes these values through the object's persisted data.
 */
public class PersistableAdapter {

	/** Attribute values of stored objects, by object id. */
	private static final Map<ObjectIdentifier, Map<String, Object>> STORED_VALUES = new HashMap<ObjectIdentifier, Map<String, Object>>();
	/** Attribute values of objects not stored yet, by object. */
	private static final Map<Persistable, Map<String, Object>> NEW_VALUES = new WeakHashMap<Persistable, Map<String, Object>>();

	private final Persistable persistable;
	private final String typeName;
	private final Locale locale;
	private final OperationIdentifier operation;
	private final Map<String, Object> loaded = new LinkedHashMap<String, Object>();
	private final Map<String, Object> pending = new LinkedHashMap<String, Object>();

	/** @param typeName the object's type (null: its type, by the typed utility service, else its class) */
	public PersistableAdapter(Persistable persistable, String typeName, Locale locale, OperationIdentifier operation) {
		if (persistable == null) {
			throw new IllegalArgumentException("persistable cannot be null");
		}
		this.persistable = persistable;
		this.typeName = typeName != null ? typeName : TypeInstanceUtility.getTypeName(persistable);
		this.locale = locale;
		this.operation = operation;
	}

	public Persistable getPersistable() {
		return persistable;
	}

	public Locale getLocale() {
		return locale;
	}

	public OperationIdentifier getOperation() {
		return operation;
	}

	/** Reads the current values of the attributes (get() then answers from them). */
	public void load(Collection<String> attributeNames) throws WTException {
		for (String name : attributeNames) {
			loaded.put(name, read(name));
		}
	}

	public void load(String... attributeNames) throws WTException {
		load(Arrays.asList(attributeNames));
	}

	/** The pending value, else the loaded one, else the current value of the object. */
	public Object get(String attributeName) throws WTException {
		if (pending.containsKey(attributeName)) {
			return pending.get(attributeName);
		}
		if (loaded.containsKey(attributeName)) {
			return loaded.get(attributeName);
		}
		return read(attributeName);
	}

	/** Sets a pending value, converted to the attribute's data type when the type defines the attribute. */
	public void set(String attributeName, Object value) throws WTException {
		pending.put(attributeName, convert(getAttributeDefinition(attributeName), value));
	}

	/** Writes the pending values to the object. */
	public Persistable apply() throws WTException {
		for (Map.Entry<String, Object> entry : pending.entrySet()) {
			write(entry.getKey(), entry.getValue());
			loaded.put(entry.getKey(), entry.getValue());
		}
		pending.clear();
		return persistable;
	}

	/** Checks the loaded and pending values against the constraints of their attribute definitions. */
	public void validate() throws WTException {
		TypeDefinitionReadView type = getTypeDefinition();
		if (type == null) {
			return;
		}
		List<String> names = new ArrayList<String>(loaded.keySet());
		for (String name : pending.keySet()) {
			if (!names.contains(name)) {
				names.add(name);
			}
		}
		List<String> violations = new ArrayList<String>();
		for (String name : names) {
			AttributeDefinitionReadView attribute = type.getAttributeByName(name);
			if (attribute == null) {
				continue;
			}
			Object value = get(name);
			Object[] values = value == null ? new Object[0]
					: value instanceof Object[] ? (Object[]) value : new Object[] { value };
			for (ConstraintDefinitionReadView constraint : attribute.getAllConstraints()) {
				String violation = DefaultConstraintValidator.check(constraint, values);
				if (violation != null) {
					violations.add(name + ": " + violation);
				}
			}
		}
		if (!violations.isEmpty()) {
			throw new WTException("Constraint violations: " + violations);
		}
	}

	private TypeDefinitionReadView getTypeDefinition() throws WTException {
		return TypeDefinitionServiceHelper.service.getTypeDefView(typeName);
	}

	private AttributeDefinitionReadView getAttributeDefinition(String attributeName) throws WTException {
		TypeDefinitionReadView type = getTypeDefinition();
		return type == null ? null : type.getAttributeByName(attributeName);
	}

	// ---- object access ----

	private PropertyDescriptor property(String name) throws WTException {
		try {
			for (PropertyDescriptor pd : Introspector.getBeanInfo(persistable.getClass()).getPropertyDescriptors()) {
				if (pd.getName().equals(name) && !"class".equals(name)) {
					return pd;
				}
			}
			return null;
		}
		catch (IntrospectionException e) {
			throw new WTException(e);
		}
	}

	private Object read(String name) throws WTException {
		PropertyDescriptor pd = property(name);
		if (pd != null && pd.getReadMethod() != null) {
			return invoke(pd.getReadMethod());
		}
		Map<String, Object> values = attributeMap(false);
		return values == null ? null : values.get(name);
	}

	private void write(String name, Object value) throws WTException {
		PropertyDescriptor pd = property(name);
		if (pd != null && pd.getWriteMethod() != null) {
			Class<?> type = wrapper(pd.getPropertyType());
			if (value == null ? !pd.getPropertyType().isPrimitive() : type.isInstance(value)) {
				invoke(pd.getWriteMethod(), value);
				return;
			}
			throw new WTException("Value " + value + " does not fit attribute " + name + " of type " + type.getName());
		}
		if (pd != null && pd.getReadMethod() != null) {
			throw new WTException("Attribute " + name + " of " + persistable + " is read only");
		}
		Map<String, Object> values = attributeMap(true);
		synchronized (STORED_VALUES) {
			if (value == null) {
				values.remove(name);
			}
			else {
				values.put(name, value);
			}
		}
	}

	private Object invoke(Method method, Object... args) throws WTException {
		try {
			return method.invoke(persistable, args);
		}
		catch (InvocationTargetException e) {
			throw new WTException(e.getTargetException());
		}
		catch (IllegalAccessException e) {
			throw new WTException(e);
		}
	}

	private static Class<?> wrapper(Class<?> type) {
		if (!type.isPrimitive()) {
			return type;
		}
		if (type == boolean.class) {
			return Boolean.class;
		}
		if (type == long.class) {
			return Long.class;
		}
		if (type == int.class) {
			return Integer.class;
		}
		if (type == double.class) {
			return Double.class;
		}
		if (type == float.class) {
			return Float.class;
		}
		if (type == short.class) {
			return Short.class;
		}
		if (type == byte.class) {
			return Byte.class;
		}
		return Character.class;
	}

	/** The attribute map of the object: by object id once stored (taking over values set while it was new). */
	private Map<String, Object> attributeMap(boolean create) {
		ObjectIdentifier oid = persistable.getPersistInfo() == null ? null : persistable.getPersistInfo().getObjectIdentifier();
		synchronized (STORED_VALUES) {
			Map<String, Object> newValues = NEW_VALUES.get(persistable);
			if (oid == null) {
				if (newValues == null && create) {
					newValues = Collections.synchronizedMap(new HashMap<String, Object>());
					NEW_VALUES.put(persistable, newValues);
				}
				return newValues;
			}
			Map<String, Object> values = STORED_VALUES.get(oid);
			if (newValues != null) {
				NEW_VALUES.remove(persistable);
				if (values == null) {
					values = newValues;
				}
				else {
					values.putAll(newValues);
				}
				STORED_VALUES.put(oid, values);
			}
			if (values == null && create) {
				values = Collections.synchronizedMap(new HashMap<String, Object>());
				STORED_VALUES.put(oid, values);
			}
			return values;
		}
	}

	// ---- conversion ----

	private static Object convert(AttributeDefinitionReadView attribute, Object value) throws WTException {
		if (attribute == null || value == null || attribute.getDatatype() == null) {
			return value;
		}
		String type = attribute.getDatatype().getName();
		try {
			if (String.class.getName().equals(type)) {
				return value.toString();
			}
			if (Long.class.getName().equals(type)) {
				return value instanceof Number ? Long.valueOf(((Number) value).longValue()) : Long.valueOf(value.toString().trim());
			}
			if (Boolean.class.getName().equals(type)) {
				return value instanceof Boolean ? value : Boolean.valueOf(value.toString().trim());
			}
			if (FloatingPoint.class.getName().equals(type)) {
				if (value instanceof FloatingPoint) {
					return value;
				}
				return value instanceof Number ? new FloatingPoint(((Number) value).doubleValue(), -1)
						: FloatingPoint.valueOf(value.toString());
			}
			if (FloatingPointWithUnits.class.getName().equals(type)) {
				if (value instanceof FloatingPointWithUnits) {
					return value;
				}
				if (value instanceof Unit) {
					return new FloatingPointWithUnits((Unit) value);
				}
				String baseUnit = attribute.getQoM() == null ? "" : attribute.getQoM().getBaseUnit();
				if (value instanceof FloatingPoint) {
					FloatingPoint fp = (FloatingPoint) value;
					return new FloatingPointWithUnits(new Unit(fp.getValue(), fp.getPrecision(), baseUnit));
				}
				if (value instanceof Number) {
					return new FloatingPointWithUnits(new Unit(((Number) value).doubleValue(), -1, baseUnit));
				}
				FloatingPointWithUnits parsed = FloatingPointWithUnits.valueOf(value.toString());
				if (parsed.getUnits().isEmpty() && !baseUnit.isEmpty()) {
					return new FloatingPointWithUnits(new Unit(parsed.getValue(), parsed.getPrecision(), baseUnit));
				}
				return parsed;
			}
			if (Timestamp.class.getName().equals(type)) {
				if (value instanceof Timestamp) {
					return value;
				}
				return value instanceof Date ? new Timestamp(((Date) value).getTime()) : Timestamp.valueOf(value.toString().trim());
			}
			if (Hyperlink.class.getName().equals(type)) {
				return value instanceof Hyperlink ? value : new Hyperlink(value.toString(), value.toString());
			}
			return value;
		}
		catch (IllegalArgumentException e) {
			throw new WTException(e, "Value '" + value + "' does not fit attribute " + attribute.getName() + " of type " + type);
		}
	}
}
