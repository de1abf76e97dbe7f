// Stand-in for Windchill's wt.access.PolicyAccessControlled: an object whose access is decided by the domain's access-control rules.
package wt.access;

import wt.fc.Persistable;

public interface PolicyAccessControlled extends Persistable {
}
