// Stand-in for Windchill's wt.query.PropertyPath: (query engine helper) reads a dotted bean property path ("containerReference.key.id",
// "thePersistInfo.createStamp") from an object through getters (a "theX" segment also finds getX()),
// maps, or fields.
package wt.query;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;

public final class PropertyPath {

	private PropertyPath() {
	}

	public static Object read(Object bean, String path) throws QueryException {
		Object current = bean;
		for (String segment : path.split("\\.")) {
			if (current == null) {
				return null;
			}
			current = readOne(current, segment);
		}
		return current;
	}

	private static Object readOne(Object bean, String name) throws QueryException {
		if (bean instanceof Map) {
			return ((Map<?, ?>) bean).get(name);
		}
		Method getter = findGetter(bean.getClass(), name);
		if (getter == null && name.length() > 3 && name.startsWith("the") && Character.isUpperCase(name.charAt(3))) {
			getter = findGetter(bean.getClass(), name.substring(3));
		}
		try {
			if (getter != null) {
				getter.setAccessible(true);
				return getter.invoke(bean);
			}
			for (Class<?> c = bean.getClass(); c != null; c = c.getSuperclass()) {
				for (Field field : c.getDeclaredFields()) {
					if (field.getName().equals(name) && !Modifier.isStatic(field.getModifiers())) {
						field.setAccessible(true);
						return field.get(bean);
					}
				}
			}
		} catch (IllegalAccessException | RuntimeException e) {
			throw new QueryException(e, "Cannot read " + name + " of " + bean.getClass().getName());
		} catch (InvocationTargetException e) {
			throw new QueryException(e.getTargetException(), "Cannot read " + name + " of " + bean.getClass().getName());
		}
		throw new QueryException("No attribute " + name + " in " + bean.getClass().getName());
	}

	private static Method findGetter(Class<?> type, String name) {
		String cap = Character.toUpperCase(name.charAt(0)) + name.substring(1);
		for (String candidate : new String[] { "get" + cap, "is" + cap, "get" + name }) {
			try {
				Method method = type.getMethod(candidate);
				if (method.getReturnType() != void.class) {
					return method;
				}
			} catch (NoSuchMethodException e) {
				// next form
			}
		}
		return null;
	}
}
