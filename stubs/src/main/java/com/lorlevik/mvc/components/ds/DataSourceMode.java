// Stand-in for Windchill's com.lorlevik.mvc.components.ds.DataSourceMode: how a table gets its rows (all at once, async chunks, or off).
package com.lorlevik.mvc.components.ds;

public enum DataSourceMode {
	SYNCHRONOUS, ASYNCHRONOUS, DISABLED
}
