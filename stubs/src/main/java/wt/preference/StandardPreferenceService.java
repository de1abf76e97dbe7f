// Stand-in for Windchill's wt.preference.StandardPreferenceService: values kept in memory per (user, client, path);
// defaults come from wt.properties (key: the preference path).
package wt.preference;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import wt.fc.ObjectIdentifier;
import wt.org.WTUser;
import wt.util.WTException;
import wt.util.WTProperties;

public class StandardPreferenceService implements PreferenceService {

	private final Map<String, Object> values = new ConcurrentHashMap<>();

	private static String key(WTUser user, String path, String client) {
		ObjectIdentifier id = user == null ? null : user.getPersistInfo().getObjectIdentifier();
		String owner = user == null ? "*" : (id != null ? id.toString() : user.getName());
		return owner + "|" + (client == null ? "" : client) + "|" + path;
	}

	@Override
	public Object getValue(WTUser user, String path, String client) throws WTException {
		if (user != null) {
			Object value = values.get(key(user, path, client));
			if (value != null) {
				return value;
			}
		}
		return getValue(path, client);
	}

	@Override
	public Object getValue(String path, String client) throws WTException {
		Object value = values.get(key(null, path, client));
		if (value != null) {
			return value;
		}
		try {
			return WTProperties.getLocalProperties().getProperty(path);
		} catch (IOException e) {
			throw new WTException(e);
		}
	}

	@Override
	public void setValue(WTUser user, String path, String client, Object value) throws WTException {
		if (value == null) {
			values.remove(key(user, path, client));
		} else {
			values.put(key(user, path, client), value);
		}
	}
}
