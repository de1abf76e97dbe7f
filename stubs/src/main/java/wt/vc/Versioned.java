// Stand-in for Windchill's wt.vc.Versioned: an iterated object that also carries a version (revision) identifier.
package wt.vc;

public interface Versioned extends Iterated {

	VersionInfo getVersionInfo();

	default VersionIdentifier getVersionIdentifier() {
		return getVersionInfo().getIdentifier();
	}
}
