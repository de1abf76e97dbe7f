// Stand-in for Windchill's wt.preference.PreferenceHelper: the preference service.
package wt.preference;

public class PreferenceHelper {

	public static final PreferenceService service = new StandardPreferenceService();
}
