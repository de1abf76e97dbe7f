package com.lorlevik.xworks.chain;

import java.util.Map;

/**
 * MapBasedContext is based on Map to provide key-value access in Commands.
 *
 * @param <K>
 *            the Class type of key
 * @param <V>
 *            the Class type of value
 */
public interface MapBasedContext<K, V> extends CommandContext, Map<K, V> {

}
