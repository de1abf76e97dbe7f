// Stand-in for Windchill's wt.access.AdHocControlled: an object that can carry ad-hoc (per-principal) permissions.
package wt.access;

import wt.fc.Persistable;

public interface AdHocControlled extends Persistable {
}
