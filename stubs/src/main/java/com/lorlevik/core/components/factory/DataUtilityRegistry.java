// Stand-in for Windchill's com.lorlevik.core.components.factory.DataUtilityRegistry: finds the data utility registered under an id.
package com.lorlevik.core.components.factory;

import com.lorlevik.core.components.descriptor.DataUtility;
import com.lorlevik.core.components.factory.dataUtilities.DefaultDataUtility;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import wt.util.WTException;

/**
 * Registrations are made with {@link #register(String, String)} or read from every class path resource
 * {@value #RESOURCE} (lines {@code id=class name}). An unregistered id that names a DataUtility class is used as
 * that class; anything else gets the default data utility.
 */
public class DataUtilityRegistry {

	public static final String RESOURCE = "dataUtilities.properties";
	public static final String DEFAULT_ID = "default";

	private static final Map<String, String> REGISTRATIONS = new ConcurrentHashMap<String, String>();
	private static volatile boolean loaded;

	public static void register(String id, String className) {
		REGISTRATIONS.put(id, className);
	}

	public static void register(String id, Class<? extends DataUtility> clazz) {
		register(id, clazz.getName());
	}

	public static void unregister(String id) {
		REGISTRATIONS.remove(id);
	}

	/** A new instance of the data utility registered under the id. */
	public static DataUtility getDataUtility(String id) throws WTException {
		load();
		String className = id == null ? null : REGISTRATIONS.get(id);
		if (className == null && id != null && id.indexOf('.') > 0) {
			className = id;
		}
		if (className == null) {
			className = REGISTRATIONS.get(DEFAULT_ID);
		}
		if (className == null) {
			return new DefaultDataUtility();
		}
		try {
			Object instance = Class.forName(className).newInstance();
			if (instance instanceof DataUtility) {
				return (DataUtility) instance;
			}
		} catch (ClassNotFoundException e) {
			if (REGISTRATIONS.containsKey(id)) {
				throw new WTException(e);
			}
			return new DefaultDataUtility();
		} catch (Exception e) {
			throw new WTException(e);
		}
		throw new WTException("Not a DataUtility: " + className + " (id " + id + ")");
	}

	private static void load() throws WTException {
		if (loaded) {
			return;
		}
		synchronized (DataUtilityRegistry.class) {
			if (loaded) {
				return;
			}
			try {
				ClassLoader cl = Thread.currentThread().getContextClassLoader();
				if (cl == null) {
					cl = DataUtilityRegistry.class.getClassLoader();
				}
				Enumeration<URL> urls = cl.getResources(RESOURCE);
				while (urls.hasMoreElements()) {
					Properties p = new Properties();
					InputStream in = urls.nextElement().openStream();
					try {
						p.load(in);
					} finally {
						in.close();
					}
					for (String name : p.stringPropertyNames()) {
						if (!REGISTRATIONS.containsKey(name)) {
							REGISTRATIONS.put(name, p.getProperty(name).trim());
						}
					}
				}
			} catch (IOException e) {
				throw new WTException(e);
			}
			loaded = true;
		}
	}
}
