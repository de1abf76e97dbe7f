// Stand-in for Windchill's wt.util.InstalledProperties: which optional host modules are installed
// (listed, comma separated, in the property wt.installed.modules; none by default).
package wt.util;

import java.io.IOException;

public class InstalledProperties {

	public static boolean isInstalled(String module) {
		try {
			String modules = WTProperties.getLocalProperties().getProperty("wt.installed.modules", "");
			for (String one : modules.split(",")) {
				if (one.trim().equals(module)) {
					return true;
				}
			}
			return false;
		} catch (IOException e) {
			return false;
		}
	}
}
