// Stand-in for Windchill's com.lorlevik.core.meta.common.EnumeratedSet: a discrete set whose elements are the keys of entries of an enumerated type.
package com.lorlevik.core.meta.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EnumeratedSet extends DiscreteSet {

	private static final long serialVersionUID = 1L;

	private final Map<Object, EnumerationEntryIdentifier> entries = new LinkedHashMap<Object, EnumerationEntryIdentifier>();

	public EnumeratedSet(EnumerationEntryIdentifier[] entries) {
		this(Arrays.asList(entries));
	}

	public EnumeratedSet(List<EnumerationEntryIdentifier> entries) {
		super(keys(entries));
		for (EnumerationEntryIdentifier entry : entries) {
			this.entries.put(entry.getKey(), entry);
		}
	}

	private static List<Object> keys(List<EnumerationEntryIdentifier> entries) {
		List<Object> keys = new ArrayList<Object>();
		for (EnumerationEntryIdentifier entry : entries) {
			keys.add(entry.getKey());
		}
		return keys;
	}

	/** The entry of that key, or null. */
	public EnumerationEntryIdentifier getElementByKey(Object key) {
		return key == null ? null : entries.get(key.toString());
	}

	@Override
	protected DiscreteSet filter(DataSet other) {
		List<EnumerationEntryIdentifier> kept = new ArrayList<EnumerationEntryIdentifier>();
		for (EnumerationEntryIdentifier entry : entries.values()) {
			if (other.contains(entry.getKey())) {
				kept.add(entry);
			}
		}
		return new EnumeratedSet(kept);
	}
}
