// Stand-in for Windchill's wt.fc.EnumeratedTypeUtil: finds the value of an enumerated type class by key,
// among the class's public static fields (or its static to<Class>(String) method).
package wt.fc;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import wt.util.WTException;

public class EnumeratedTypeUtil {

	public static EnumeratedType toEnumeratedType(String className, String value) throws WTException {
		Class<?> type;
		try {
			type = Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new WTException(e, "No enumerated type " + className);
		}
		if (!EnumeratedType.class.isAssignableFrom(type)) {
			throw new WTException(className + " is not an enumerated type");
		}
		try {
			for (Field field : type.getFields()) {
				if (Modifier.isStatic(field.getModifiers()) && type.isAssignableFrom(field.getType())) {
					EnumeratedType one = (EnumeratedType) field.get(null);
					if (one != null && one.getStringValue().equals(value)) {
						return one;
					}
				}
			}
			Method converter = type.getMethod("to" + type.getSimpleName(), String.class);
			if (Modifier.isStatic(converter.getModifiers())) {
				return (EnumeratedType) converter.invoke(null, value);
			}
		} catch (NoSuchMethodException e) {
			// no converter method either
		} catch (IllegalAccessException e) {
			throw new WTException(e);
		} catch (InvocationTargetException e) {
			throw new WTException(e.getTargetException(), "Invalid value " + value + " of " + className);
		}
		throw new WTException("Invalid value " + value + " of " + className);
	}
}
