// Stand-in for Windchill's com.lorlevik.core.meta.common.impl.WCTypeIdentifier: a type identified by its name, external ("WCTYPE|wt.part.WTPart|com.x.MyPart") or internal ("com.x.MyPart").
package com.lorlevik.core.meta.common.impl;

import com.lorlevik.core.meta.common.TypeIdentifier;

public class WCTypeIdentifier implements TypeIdentifier {

	private static final long serialVersionUID = 1L;

	private final String typename;

	public WCTypeIdentifier(String typename) {
		if (typename == null || typename.trim().isEmpty()) {
			throw new IllegalArgumentException("type name cannot be blank");
		}
		this.typename = typename.trim();
	}

	@Override
	public String getTypename() {
		return typename;
	}

	/** The internal name: the last segment of the type name. */
	@Override
	public String getName() {
		return typename.substring(typename.lastIndexOf('|') + 1);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof WCTypeIdentifier && getName().equals(((WCTypeIdentifier) obj).getName());
	}

	@Override
	public int hashCode() {
		return getName().hashCode();
	}

	@Override
	public String toString() {
		return typename;
	}
}
