// Stand-in for Windchill's wt.util.WTProperties: the host's properties, loaded once from every
// wt.properties on the class path (the first one found wins per key); a System property of the same
// name takes precedence.
package wt.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

public class WTProperties extends Properties {

	private static final long serialVersionUID = 1L;

	public static final String RESOURCE = "wt.properties";

	private static WTProperties local;

	protected WTProperties() {
	}

	public static synchronized WTProperties getLocalProperties() throws IOException {
		if (local == null) {
			WTProperties properties = new WTProperties();
			ClassLoader loader = Thread.currentThread().getContextClassLoader();
			if (loader == null) {
				loader = WTProperties.class.getClassLoader();
			}
			Enumeration<URL> resources = loader.getResources(RESOURCE);
			while (resources.hasMoreElements()) {
				Properties one = new Properties();
				try (InputStream in = resources.nextElement().openStream()) {
					one.load(in);
				}
				for (String name : one.stringPropertyNames()) {
					if (!properties.containsKey(name)) {
						properties.put(name, one.getProperty(name));
					}
				}
			}
			local = properties;
		}
		return local;
	}

	public static WTProperties getServerProperties() throws IOException {
		return getLocalProperties();
	}

	@Override
	public String getProperty(String key) {
		String value = System.getProperty(key);
		return value != null ? value : super.getProperty(key);
	}

	@Override
	public String getProperty(String key, String defaultValue) {
		String value = getProperty(key);
		return value != null ? value : defaultValue;
	}

	public boolean getProperty(String key, boolean defaultValue) {
		String value = getProperty(key);
		return value == null || value.trim().isEmpty() ? defaultValue : Boolean.parseBoolean(value.trim());
	}

	public int getProperty(String key, int defaultValue) {
		String value = getProperty(key);
		if (value == null || value.trim().isEmpty()) {
			return defaultValue;
		}
		try {
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	/** The names of the file's properties and of the System properties. */
	@Override
	public Set<String> stringPropertyNames() {
		Set<String> names = new TreeSet<>(super.stringPropertyNames());
		names.addAll(System.getProperties().stringPropertyNames());
		return names;
	}
}
