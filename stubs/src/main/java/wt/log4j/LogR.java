// Stand-in for Windchill's wt.log4j.LogR: hands out log4j 1.2 loggers by name.
package wt.log4j;

import org.apache.log4j.Logger;

public final class LogR {

	private LogR() {
	}

	public static Logger getLogger(String name) {
		return Logger.getLogger(name);
	}
}
