package com.lorlevik.xworks.chain;

import java.util.HashMap;

/**
 * The default implementation of the {@code MapBasedContext} interface.
 *
 * @param <K>
 *            the class type of keys.
 * @param <V>
 *            the class type of values.
 */
public class DefaultMapBasedContext<K, V> extends HashMap<K, V> implements
        MapBasedContext<K, V> {

    /**
     * Fixed id keeps the serialized form of this HashMap subclass stable across recompiles.
     */
    private static final long serialVersionUID = 5730499291723464121L;

    /**
     * Constructor.
     */
    public DefaultMapBasedContext() {

    }
}
