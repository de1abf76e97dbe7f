// Stand-in for Windchill's com.lorlevik.core.meta.common.EnumerationEntryIdentifier: one entry (key) of an enumerated type; the context names the enumerated type (e.g. its class name).
package com.lorlevik.core.meta.common;

import com.lorlevik.core.meta.common.impl.WCTypeIdentifier;

public class EnumerationEntryIdentifier implements DefinitionIdentifier {

	private static final long serialVersionUID = 1L;

	private final TypeIdentifier context;
	private final String key;

	public EnumerationEntryIdentifier(String enumeratedTypeName, String key) {
		this(new WCTypeIdentifier(enumeratedTypeName), key);
	}

	public EnumerationEntryIdentifier(TypeIdentifier context, String key) {
		this.context = context;
		this.key = key;
	}

	public TypeIdentifier getContext() {
		return context;
	}

	public String getKey() {
		return key;
	}

	@Override
	public String getName() {
		return key;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof EnumerationEntryIdentifier)) {
			return false;
		}
		EnumerationEntryIdentifier other = (EnumerationEntryIdentifier) obj;
		return key.equals(other.key) && context.equals(other.context);
	}

	@Override
	public int hashCode() {
		return key.hashCode() * 31 + context.hashCode();
	}

	@Override
	public String toString() {
		return context.getName() + "." + key;
	}
}
