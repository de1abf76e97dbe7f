/*
 * Reads an ACL CSV file into a list of rows, each row a map of string keys to string values.
 */
package com.lorlevik.xworks.tools.acl;

import java.io.IOException;
import java.util.Hashtable;
import java.util.List;

public interface AclCsvFileParser {
	List<Hashtable<String, String>> parse(String csvFilePath) throws IOException;
}
