/*
 * The two databases that XpathFilter builds SQL for.
 */
package com.lorlevik.xworks.xmlobject.store;

public enum DatabaseType {
	ORACLE, SQLSERVER 
}
