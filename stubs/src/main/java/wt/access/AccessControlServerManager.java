// Stand-in for Windchill's wt.access.AccessControlServerManager: ad-hoc permissions granted to principals on objects under an owner key.
package wt.access;

import java.util.Collection;
import java.util.List;

import wt.org.WTPrincipalReference;
import wt.util.WTException;

public interface AccessControlServerManager {

	/** Grants ad-hoc permissions (merged into the principal's entry of that owner). */
	WTAclEntry addPermissions(AdHocControlled object, WTPrincipalReference principalRef, AccessPermissionSet permissions,
			AdHocAccessKey key, long ownerId) throws WTException;

	/** Removes the ad-hoc permissions of that owner from the objects (persistables or references). */
	void removePermissions(Collection<?> objects, AdHocAccessKey key, long ownerId) throws WTException;

	void removePermissions(AdHocControlled object, WTPrincipalReference principalRef, AdHocAccessKey key, long ownerId)
			throws WTException;

	List<WTAclEntry> getEntries(AdHocControlled object) throws WTException;
}
