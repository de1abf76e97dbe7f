// Stand-in for Windchill's com.lorlevik.core.meta.common.OperationIdentifier: names an operation (e.g. "STDOP|com.lorlevik.windchill.create") for which constraints are evaluated.
package com.lorlevik.core.meta.common;

import java.io.Serializable;

public class OperationIdentifier implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String CREATE = "STDOP|com.lorlevik.windchill.create";
	public static final String UPDATE = "STDOP|com.lorlevik.windchill.update";

	private final String name;

	protected OperationIdentifier(String name) {
		this.name = name;
	}

	public static OperationIdentifier newOperationIdentifier(String name) {
		if (UPDATE.equals(name)) {
			return new UpdateOperationIdentifier();
		}
		return new OperationIdentifier(name);
	}

	public String getName() {
		return name;
	}

	public boolean isCreate() {
		return CREATE.equals(name);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof OperationIdentifier && name.equals(((OperationIdentifier) obj).name);
	}

	@Override
	public int hashCode() {
		return name.hashCode();
	}

	@Override
	public String toString() {
		return name;
	}
}
