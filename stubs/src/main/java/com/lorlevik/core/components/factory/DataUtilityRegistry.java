// Stand-in for Windchill's data utility lookup (DataUtilityRegistry): finds the data utility registered under an id.
package com.lorlevik.core.components.factory;

import com.lorlevik.core.components.descriptor.DataUtility;
import com.lorlevik.core.components.factory.dataUtilities.DefaultDataUtility;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import wt.services.ServiceDelegates;
import wt.util.WTException;

/**
 * Registrations are made with {@link #register(String, String)} or read from service.properties
 * ({@link ServiceDelegates}, type {@link DataUtility}, the requesting table id as requestor). An unregistered id that
 * names a DataUtility class is used as that class; anything else gets the default data utility.
 */
public class DataUtilityRegistry {

	public static final String DEFAULT_ID = "default";

	private static final Map<String, String> REGISTRATIONS = new ConcurrentHashMap<String, String>();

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
		return getDataUtility(id, null);
	}

	/** A new instance of the data utility registered under the id for the requesting table, else for any table. */
	public static DataUtility getDataUtility(String id, String tableId) throws WTException {
		String className = id == null ? null : REGISTRATIONS.get(id);
		if (className == null && id != null) {
			className = ServiceDelegates.getClassName(DataUtility.class, id, tableId);
		}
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
}
