// Stand-in for Windchill's wt.org.OrganizationServicesManager: principal lookups (by name, DN, pattern), creation, group membership and logins.
package wt.org;

import java.util.Enumeration;
import java.util.Locale;

import wt.inf.container.WTContainerRef;
import wt.util.WTException;

public interface OrganizationServicesManager {

	/** The one directory service of the stand-in. */
	String DIRECTORY_SERVICE = "AdministrativeLdap";

	String[] getDirectoryServiceNames() throws WTException;

	DirectoryContextProvider newDirectoryContextProvider(String[] services, String[] searchScopes) throws WTException;

	WTUser getUser(String name) throws WTException;

	WTUser getUser(String name, DirectoryContextProvider context) throws WTException;

	Enumeration<WTUser> getUsers(String name, DirectoryContextProvider context) throws WTException;

	/** Users whose attribute ("name", "fullName", "eMail", "dn") matches the pattern ('*' wildcards, case-insensitive). */
	Enumeration<WTUser> findLikeUsers(String attribute, String pattern, DirectoryContextProvider context) throws WTException;

	WTGroup getGroup(String name, DirectoryContextProvider context) throws WTException;

	Enumeration<WTGroup> getGroups(String name, DirectoryContextProvider context) throws WTException;

	/** Groups matching a filter "attribute=pattern" (a bare pattern matches the name). */
	Enumeration<WTGroup> findLikeGroups(String filter, DirectoryContextProvider context) throws WTException;

	WTOrganization getOrganization(String name, DirectoryContextProvider context) throws WTException;

	Enumeration<WTOrganization> getOrganizations(String name, DirectoryContextProvider context) throws WTException;

	Enumeration<WTOrganization> findLikeOrganizations(String attribute, String pattern, DirectoryContextProvider context,
			boolean includeDisabled) throws WTException;

	/** Any principal by its distinguished name (case-insensitive); null when none. */
	WTPrincipal getPrincipalByDN(String dn) throws WTException;

	/** A user, directory group or organization by name (first found in that order); null when none. */
	WTPrincipal getPrincipal(String name) throws WTException;

	/** The role principal of a role (matched by key or display name) in a container; created when asked. */
	WTRolePrincipal getRolePrincipal(String roleName, WTContainerRef containerRef, boolean create, Locale locale)
			throws WTException;

	/** Stores a new principal (gives users, groups and organizations a default DN). */
	WTPrincipal createPrincipal(WTPrincipal principal) throws WTException;

	void deletePrincipal(WTPrincipal principal) throws WTException;

	boolean addMember(WTGroup group, WTPrincipal member) throws WTException;

	boolean removeMember(WTGroup group, WTPrincipal member) throws WTException;

	boolean isMember(WTGroup group, WTPrincipal member) throws WTException;

	/** Groups the principal is a direct member of. */
	Enumeration<WTGroup> parentGroups(WTPrincipal principal) throws WTException;

	/** Registers (or updates the password of) a user of the default organization. */
	WTUser registerUser(String name, String password) throws WTException;

	WTUser registerUser(String name, String fullName, String eMail, String password, String organizationName)
			throws WTException;

	/** The user when the name/password pair is a valid login, else null (never throws). */
	WTUser authenticate(String name, String password);

	/** True when the name/password pair is a valid login (never throws). */
	boolean isValidLogin(String name, String password);
}
