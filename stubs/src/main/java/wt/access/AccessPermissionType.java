// Stand-in for Windchill's wt.access.AccessPermissionType: whether a rule's permissions grant, deny or absolutely deny.
package wt.access;

public enum AccessPermissionType {
	GRANT("+"), DENY("-"), ABSOLUTE_DENY("!");

	private final String symbol;

	AccessPermissionType(String symbol) {
		this.symbol = symbol;
	}

	/** "+", "-" or "!" (the load-file notation). */
	public String getSymbol() {
		return symbol;
	}

	public static AccessPermissionType toAccessPermissionType(String symbol) {
		for (AccessPermissionType t : values()) {
			if (t.symbol.equals(symbol) || t.name().equalsIgnoreCase(symbol)) {
				return t;
			}
		}
		throw new IllegalArgumentException("Unknown AccessPermissionType: " + symbol);
	}
}
