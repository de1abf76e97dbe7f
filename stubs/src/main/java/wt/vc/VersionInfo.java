// Stand-in for Windchill's wt.vc.VersionInfo: holds the version identifier of a Versioned object.
package wt.vc;

import java.io.Serializable;

public class VersionInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private VersionIdentifier identifier = VersionIdentifier.newVersionIdentifier("A");

	public VersionIdentifier getIdentifier() {
		return identifier;
	}

	public void setIdentifier(VersionIdentifier identifier) {
		this.identifier = identifier;
	}
}
