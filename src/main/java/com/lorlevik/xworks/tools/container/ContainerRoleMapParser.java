/*
 * Declares one operation that reads a stream into a container role map and may fail with
 * IOException.
 */
package com.lorlevik.xworks.tools.container;

import java.io.IOException;
import java.io.InputStream;

public interface ContainerRoleMapParser {
    public ContainerRoleMap parse(InputStream is) throws IOException;
}
