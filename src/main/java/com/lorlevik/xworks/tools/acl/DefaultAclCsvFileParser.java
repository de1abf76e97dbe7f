package com.lorlevik.xworks.tools.acl;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Reads a CSV file (UTF-8, comma separated, the first line names the columns) into one map per row: column name to
 * value. Every column the ACL commands read is present in each map (blank when the file lacks it).
 */
public class DefaultAclCsvFileParser implements AclCsvFileParser {

	/** The columns read by the ACL import commands. */
	public static final String[] COLUMNS = { "domainPath", "domain", "typeId", "state", "principal", "permission",
			"permissionList", "allExceptPrincipal", "user" };

	@Override
	public List<Hashtable<String, String>> parse(String csvFilePath) throws IOException {
		List<Hashtable<String, String>> rows = new ArrayList<Hashtable<String, String>>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(csvFilePath), "UTF-8"))) {
			String line = reader.readLine();
			if (line == null) {
				return rows;
			}
			String[] header = split(StringUtils.removeStart(line, "\uFEFF"));
			while ((line = reader.readLine()) != null) {
				if (StringUtils.isBlank(line) || line.startsWith("#")) {
					continue;
				}
				String[] values = split(line);
				Hashtable<String, String> row = new Hashtable<String, String>();
				for (String column : COLUMNS) {
					row.put(column, "");
				}
				for (int i = 0; i < header.length; i++) {
					row.put(header[i], i < values.length ? values[i] : "");
				}
				rows.add(row);
			}
		}
		return rows;
	}

	static String[] split(String line) {
		String[] values = line.split(",", -1);
		for (int i = 0; i < values.length; i++) {
			values[i] = values[i].trim();
		}
		return values;
	}
}
