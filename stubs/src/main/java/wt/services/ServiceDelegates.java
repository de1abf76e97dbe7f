// Stand-in for Windchill's xconf delegate registrations: every class path resource service.properties
// holds lines <type FQN>/<selector>=<implementation FQN>; the host finds the class registered for a
// type under a selector (a data utility id, a validator key, a form processor or action name...); a line
// <type FQN>/<selector>/<requestor>=<implementation FQN> registers it for one requestor only (e.g. a table id).
package wt.services;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import wt.util.WTException;

public final class ServiceDelegates {

	public static final String RESOURCE = "service.properties";

	private static volatile Map<String, String> registrations;

	private ServiceDelegates() {
	}

	/** The implementation class name registered for the type under the selector, or null. */
	public static String getClassName(Class<?> type, String selector) throws WTException {
		// This stub reads plain <type>/<selector> keys; Windchill's keys read
		// wt.services/svc/default/<type>/<selector>/<requestor>/<priority>, and the value adds
		// /singleton or /duplicate.
		return load().get(type.getName() + "/" + selector);
	}

	/** The class registered for the type under the selector for the requestor, else the one registered for any. */
	public static String getClassName(Class<?> type, String selector, String requestor) throws WTException {
		String className = requestor == null ? null : load().get(type.getName() + "/" + selector + "/" + requestor);
		return className != null ? className : getClassName(type, selector);
	}

	/** A new instance of the class registered for the type under the selector, or null if none is. */
	public static <T> T newInstance(Class<T> type, String selector) throws WTException {
		String className = getClassName(type, selector);
		if (className == null) {
			return null;
		}
		try {
			return type.cast(Class.forName(className).newInstance());
		} catch (ReflectiveOperationException | ClassCastException e) {
			throw new WTException(e, "Cannot create " + className + " registered as " + type.getName() + "/" + selector);
		}
	}

	private static Map<String, String> load() throws WTException {
		if (registrations == null) {
			synchronized (ServiceDelegates.class) {
				if (registrations == null) {
					Map<String, String> all = new ConcurrentHashMap<>();
					try {
						Enumeration<URL> urls = Thread.currentThread().getContextClassLoader().getResources(RESOURCE);
						while (urls.hasMoreElements()) {
							Properties one = new Properties();
							try (InputStream in = urls.nextElement().openStream()) {
								one.load(in);
							}
							for (String name : one.stringPropertyNames()) {
								all.putIfAbsent(name, one.getProperty(name).trim());
							}
						}
					} catch (IOException e) {
						throw new WTException(e);
					}
					registrations = all;
				}
			}
		}
		return registrations;
	}
}
