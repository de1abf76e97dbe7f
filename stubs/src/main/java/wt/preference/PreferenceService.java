// Stand-in for Windchill's wt.preference.PreferenceService: preference values by path, per user or for
// everyone.
package wt.preference;

import wt.org.WTUser;
import wt.util.WTException;

public interface PreferenceService {

	/** The user's value, else the value set for everyone, else the default (a wt.properties entry named by the path). */
	Object getValue(WTUser user, String path, String client) throws WTException;

	Object getValue(String path, String client) throws WTException;

	/** Sets the value for a user, or for everyone when the user is null. */
	void setValue(WTUser user, String path, String client, Object value) throws WTException;
}
