// Stand-in for Windchill's com.lorlevik.core.meta.common.impl.WCTypeInstanceIdentifier: an instance of a type, by type and object id (id <= 0: a new, not yet stored object).
package com.lorlevik.core.meta.common.impl;

import com.lorlevik.core.meta.common.DefinitionIdentifier;
import com.lorlevik.core.meta.common.TypeInstanceIdentifier;

public class WCTypeInstanceIdentifier implements TypeInstanceIdentifier {

	private static final long serialVersionUID = 1L;

	private final WCTypeIdentifier definitionIdentifier;
	private final long id;

	public WCTypeInstanceIdentifier(WCTypeIdentifier definitionIdentifier, long id) {
		this.definitionIdentifier = definitionIdentifier;
		this.id = id;
	}

	@Override
	public DefinitionIdentifier getDefinitionIdentifier() {
		return definitionIdentifier;
	}

	public long getId() {
		return id;
	}

	@Override
	public boolean isInitialized() {
		return id > 0;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof WCTypeInstanceIdentifier)) {
			return false;
		}
		WCTypeInstanceIdentifier other = (WCTypeInstanceIdentifier) obj;
		return id == other.id && definitionIdentifier.equals(other.definitionIdentifier);
	}

	@Override
	public int hashCode() {
		return definitionIdentifier.hashCode() * 31 + Long.hashCode(id);
	}

	@Override
	public String toString() {
		return definitionIdentifier + ":" + id;
	}
}
