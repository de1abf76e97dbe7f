/*
 * Turns each data line of a CSV stream into one container path and one role-principal pair of a
 * single ContainerRoleMap, so every role read applies to every container listed.
 */
package com.lorlevik.xworks.tools.container;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.commons.lang.StringUtils;

/**
 * Reads a CSV file (UTF-8, a header line first) of the columns container path, role, principal name.
 */
public class CsvContainerRoleMapParser implements ContainerRoleMapParser {

    @Override
    public ContainerRoleMap parse(InputStream is) throws IOException {
        ContainerRoleMap roleMap = new ContainerRoleMap();
        BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        // The first line is dropped as the header; an empty stream yields an empty map.
        String line = reader.readLine(); // the header
        while ((line = reader.readLine()) != null) {
            if (StringUtils.isBlank(line) || line.startsWith("#")) {
                continue;
            }
            // The -1 limit keeps trailing empty fields, so the line 'x,y,' gives three values and
            // fails the blank check.
            String[] values = StringUtils.stripAll(line.split(",", -1));
            if (values.length < 3 || StringUtils.isBlank(values[0]) || StringUtils.isBlank(values[1])
                    || StringUtils.isBlank(values[2])) {
                System.out.println("Invalid line ignored:" + line);
                continue;
            }
            roleMap.addContainerPath(values[0]);
            roleMap.addPrincipal(values[1], values[2]);
        }
        return roleMap;
    }
}
