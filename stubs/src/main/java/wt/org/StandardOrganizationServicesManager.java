// Stand-in for Windchill's wt.org.StandardOrganizationServicesManager: the stand-in directory; principals kept through the persistence manager, users register with a password.
package wt.org;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import java.util.regex.Pattern;

import wt.inf.container.StandInStore;
import wt.inf.container.StandardWTContainerService;
import wt.inf.container.WTContainerRef;
import wt.project.Role;
import wt.util.WTException;

public class StandardOrganizationServicesManager implements OrganizationServicesManager {

	/** Base of the DNs the stand-in gives principals. */
	public static final String DN_SUFFIX = "cn=" + DIRECTORY_SERVICE + ",cn=Windchill,o=xworks";

	protected StandardOrganizationServicesManager() {
	}

	public static StandardOrganizationServicesManager newStandardOrganizationServicesManager() {
		return new StandardOrganizationServicesManager();
	}

	private static void ready() throws WTException {
		StandardWTContainerService.ensureInstallation();
	}

	// ---- matching

	private static Pattern wildcard(String pattern) {
		StringBuilder regex = new StringBuilder();
		for (char ch : pattern.toCharArray()) {
			if (ch == '*') {
				regex.append(".*");
			} else if (ch == '?') {
				regex.append('.');
			} else {
				regex.append(Pattern.quote(String.valueOf(ch)));
			}
		}
		return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
	}

	private static boolean matches(String value, String pattern) {
		if (pattern == null) {
			return true;
		}
		return value != null && wildcard(pattern).matcher(value).matches();
	}

	private static boolean inScope(WTPrincipal principal, DirectoryContextProvider context) {
		WTOrganization scope = context == null ? null : context.getOrganizationScope();
		if (scope == null || principal instanceof WTOrganization) {
			return scope == null || StandInStore.sameObject(scope, principal);
		}
		WTPrincipalReference orgRef = principal instanceof WTUser ? ((WTUser) principal).getOrganizationReference()
				: principal instanceof WTGroup ? ((WTGroup) principal).getOrganizationReference() : null;
		return orgRef != null && StandInStore.sameObject(orgRef.getObject(), scope);
	}

	/** Directory principals (not internal container groups, not role principals) of a kind in the context. */
	private static <T extends WTPrincipal> List<T> directory(Class<T> kind, DirectoryContextProvider context)
			throws WTException {
		ready();
		List<T> result = new ArrayList<T>();
		for (T p : StandInStore.all(kind)) {
			if (p instanceof WTGroup && ((WTGroup) p).isInternal()) {
				continue;
			}
			if (inScope(p, context)) {
				result.add(p);
			}
		}
		return result;
	}

	private static String attribute(WTPrincipal p, String attribute) {
		String a = attribute == null ? "name" : attribute.trim();
		if ("name".equalsIgnoreCase(a) || "uid".equalsIgnoreCase(a) || "cn".equalsIgnoreCase(a)) {
			return p.getName();
		}
		if ("dn".equalsIgnoreCase(a)) {
			return p.getDn();
		}
		if ("description".equalsIgnoreCase(a)) {
			return p.getDescription();
		}
		if (p instanceof WTUser) {
			WTUser u = (WTUser) p;
			if ("fullName".equalsIgnoreCase(a)) {
				return u.getFullName();
			}
			if ("eMail".equalsIgnoreCase(a) || "mail".equalsIgnoreCase(a) || "email".equalsIgnoreCase(a)) {
				return u.getEMail();
			}
		}
		return null;
	}

	private static <T extends WTPrincipal> Enumeration<T> like(List<T> candidates, String attribute, String pattern,
			boolean includeDisabled) {
		Vector<T> result = new Vector<T>();
		for (T p : candidates) {
			if ((includeDisabled || !p.isDisabled()) && matches(attribute(p, attribute), pattern)) {
				result.add(p);
			}
		}
		return result.elements();
	}

	private static <T extends WTPrincipal> T exact(List<T> candidates, String name) {
		if (name == null) {
			return null;
		}
		for (T p : candidates) {
			if (name.equals(p.getName())) {
				return p;
			}
		}
		for (T p : candidates) {
			if (name.equalsIgnoreCase(p.getName())) {
				return p;
			}
		}
		return null;
	}

	// ---- lookups

	@Override
	public String[] getDirectoryServiceNames() throws WTException {
		// This stub always gives the one fixed service name, unlike Windchill, which gives the
		// names of the directory services configured for the site.
		return new String[] { DIRECTORY_SERVICE };
	}

	@Override
	public DirectoryContextProvider newDirectoryContextProvider(String[] services, String[] searchScopes)
			throws WTException {
		// The searchScopes argument is ignored in this stub and the context has no organization
		// scope, unlike Windchill, which uses the scopes to limit the search.
		return new StandardDirectoryContextProvider(services == null ? getDirectoryServiceNames() : services, null);
	}

	@Override
	public WTUser getUser(String name) throws WTException {
		return getUser(name, null);
	}

	@Override
	public WTUser getUser(String name, DirectoryContextProvider context) throws WTException {
		return exact(directory(WTUser.class, context), name);
	}

	@Override
	public Enumeration<WTUser> getUsers(String name, DirectoryContextProvider context) throws WTException {
		return like(directory(WTUser.class, context), "name", name, true);
	}

	@Override
	public Enumeration<WTUser> findLikeUsers(String attribute, String pattern, DirectoryContextProvider context)
			throws WTException {
		return like(directory(WTUser.class, context), attribute, pattern, true);
	}

	@Override
	public WTGroup getGroup(String name, DirectoryContextProvider context) throws WTException {
		return exact(directory(WTGroup.class, context), name);
	}

	@Override
	public Enumeration<WTGroup> getGroups(String name, DirectoryContextProvider context) throws WTException {
		return like(directory(WTGroup.class, context), "name", name, true);
	}

	@Override
	public Enumeration<WTGroup> findLikeGroups(String filter, DirectoryContextProvider context) throws WTException {
		String attribute = "name";
		String pattern = filter;
		if (filter != null && filter.indexOf('=') > 0) {
			attribute = filter.substring(0, filter.indexOf('='));
			pattern = filter.substring(filter.indexOf('=') + 1);
		}
		return like(directory(WTGroup.class, context), attribute, pattern, true);
	}

	@Override
	public WTOrganization getOrganization(String name, DirectoryContextProvider context) throws WTException {
		return exact(directory(WTOrganization.class, context), name);
	}

	@Override
	public Enumeration<WTOrganization> getOrganizations(String name, DirectoryContextProvider context)
			throws WTException {
		return like(directory(WTOrganization.class, context), "name", name, true);
	}

	@Override
	public Enumeration<WTOrganization> findLikeOrganizations(String attribute, String pattern,
			DirectoryContextProvider context, boolean includeDisabled) throws WTException {
		return like(directory(WTOrganization.class, context), attribute, pattern, includeDisabled);
	}

	@Override
	public WTPrincipal getPrincipalByDN(String dn) throws WTException {
		ready();
		if (dn == null) {
			return null;
		}
		String wanted = dn.replace(" ", "");
		for (WTPrincipal p : StandInStore.all(WTPrincipal.class)) {
			if (p.getDn() != null && p.getDn().replace(" ", "").equalsIgnoreCase(wanted)) {
				return p;
			}
		}
		return null;
	}

	@Override
	public WTPrincipal getPrincipal(String name) throws WTException {
		WTPrincipal p = getUser(name, null);
		if (p == null) {
			p = getGroup(name, null);
		}
		if (p == null) {
			p = getOrganization(name, null);
		}
		return p;
	}

	@Override
	public WTRolePrincipal getRolePrincipal(String roleName, WTContainerRef containerRef, boolean create, Locale locale)
			throws WTException {
		ready();
		if (roleName == null) {
			return null;
		}
		Role role = null;
		for (Role r : Role.getRoleSet()) {
			if (roleName.equals(r.toString()) || roleName.equalsIgnoreCase(r.getDisplay(locale))) {
				role = r;
				break;
			}
		}
		if (role == null) {
			return null;
		}
		for (WTRolePrincipal p : StandInStore.all(WTRolePrincipal.class)) {
			if (role.equals(p.getRole()) && (containerRef == null ? p.getContainerReference() == null
					: containerRef.equals(p.getContainerReference()))) {
				return p;
			}
		}
		if (!create) {
			return null;
		}
		WTRolePrincipal p = WTRolePrincipal.newWTRolePrincipal(role);
		p.setContainerReference(containerRef);
		return (WTRolePrincipal) createPrincipal(p);
	}

	// ---- changes

	@Override
	public WTPrincipal createPrincipal(WTPrincipal principal) throws WTException {
		ready();
		if (principal == null || principal.getName() == null || principal.getName().isEmpty()) {
			throw new WTException("A principal needs a name.");
		}
		if (principal.getPersistInfo().getObjectIdentifier() != null) {
			throw new WTException("Principal " + principal.getName() + " is already stored.");
		}
		boolean directory = !(principal instanceof WTRolePrincipal)
				&& !(principal instanceof WTGroup && ((WTGroup) principal).isInternal());
		if (directory) {
			for (WTPrincipal other : StandInStore.all(principal.getClass())) {
				boolean otherDirectory = !(other instanceof WTGroup && ((WTGroup) other).isInternal());
				if (otherDirectory && principal.getName().equalsIgnoreCase(other.getName())) {
					throw new WTException("A " + principal.getClass().getSimpleName() + " named \"" + principal.getName()
							+ "\" already exists.");
				}
			}
			if (principal.getDn() == null) {
				String rdn = principal instanceof WTUser ? "uid=" + principal.getName() + ",ou=people"
						: principal instanceof WTGroup ? "cn=" + principal.getName() + ",ou=groups"
								: "o=" + principal.getName() + ",ou=organizations";
				principal.setDn(rdn + "," + DN_SUFFIX);
			}
		}
		if (principal.getDomainRef() == null) {
			principal.setDomainRef(userDomain());
		}
		return StandInStore.save(principal);
	}

	private static wt.admin.AdminDomainRef userDomain() throws WTException {
		wt.admin.AdministrativeDomain user = wt.admin.AdministrativeDomainHelper.manager.getDomain("/User");
		return user == null ? null : wt.admin.AdminDomainRef.newAdminDomainRef(user);
	}

	@Override
	public void deletePrincipal(WTPrincipal principal) throws WTException {
		for (WTGroup g : StandInStore.all(WTGroup.class)) {
			if (g.removeMemberId(principal.getPersistInfo().getObjectIdentifier())) {
				StandInStore.save(g);
			}
		}
		StandInStore.delete(principal);
	}

	@Override
	public boolean addMember(WTGroup group, WTPrincipal member) throws WTException {
		if (group == null || member == null) {
			throw new WTException("Group and member are required.");
		}
		if (member.getPersistInfo().getObjectIdentifier() == null) {
			throw new WTException("Principal " + member.getName() + " is not stored.");
		}
		if (member instanceof WTGroup && ((WTGroup) member).isMember(group)) {
			throw new WTException("Adding " + member.getName() + " to " + group.getName() + " would make a cycle.");
		}
		if (StandInStore.sameObject(group, member)) {
			throw new WTException("A group cannot be a member of itself.");
		}
		boolean added = group.addMemberId(member.getPersistInfo().getObjectIdentifier());
		if (added) {
			StandInStore.save(group);
		}
		return added;
	}

	@Override
	public boolean removeMember(WTGroup group, WTPrincipal member) throws WTException {
		if (group == null || member == null) {
			return false;
		}
		boolean removed = group.removeMemberId(member.getPersistInfo().getObjectIdentifier());
		if (removed) {
			StandInStore.save(group);
		}
		return removed;
	}

	@Override
	public boolean isMember(WTGroup group, WTPrincipal member) throws WTException {
		return group != null && group.isMember(member);
	}

	@Override
	public Enumeration<WTGroup> parentGroups(WTPrincipal principal) throws WTException {
		Vector<WTGroup> result = new Vector<WTGroup>();
		if (principal != null && principal.getPersistInfo().getObjectIdentifier() != null) {
			for (WTGroup g : StandInStore.all(WTGroup.class)) {
				if (g.getMemberIds().contains(principal.getPersistInfo().getObjectIdentifier())) {
					result.add(g);
				}
			}
		}
		return result.elements();
	}

	// ---- logins

	@Override
	public WTUser registerUser(String name, String password) throws WTException {
		return registerUser(name, null, null, password, StandardWTContainerService.DEFAULT_ORGANIZATION_NAME);
	}

	@Override
	public WTUser registerUser(String name, String fullName, String eMail, String password, String organizationName)
			throws WTException {
		ready();
		WTOrganization org = organizationName == null ? null : getOrganization(organizationName, null);
		if (organizationName != null && org == null) {
			throw new WTException("No organization named \"" + organizationName + "\".");
		}
		WTUser user = getUser(name, null);
		boolean isNew = user == null;
		if (isNew) {
			user = WTUser.newWTUser(name);
		}
		if (fullName != null || user.getFullName() == null) {
			user.setFullName(fullName != null ? fullName : name);
		}
		if (eMail != null) {
			user.setEMail(eMail);
		}
		user.setPassword(password);
		if (org != null) {
			user.setOrganizationReference(WTPrincipalReference.newWTPrincipalReference(org));
		}
		if (isNew) {
			return (WTUser) createPrincipal(user);
		}
		if (user.getDn() == null) {
			user.setDn("uid=" + name + ",ou=people," + DN_SUFFIX);
		}
		return StandInStore.save(user);
	}

	@Override
	public WTUser authenticate(String name, String password) {
		try {
			WTUser user = getUser(name, null);
			if (user == null || user.isDisabled() || user.getPassword() == null || password == null) {
				return null;
			}
			return user.getPassword().equals(password) ? user : null;
		} catch (WTException | RuntimeException e) {
			return null;
		}
	}

	@Override
	public boolean isValidLogin(String name, String password) {
		return authenticate(name, password) != null;
	}
}
