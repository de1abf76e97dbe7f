// Stand-in for Windchill's wt.access.StandardAccessControlManager: rules and ad-hoc entries kept through the persistence manager; access decided from them.
package wt.access;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import wt.admin.AdminDomainRef;
import wt.admin.AdministrativeDomain;
import wt.admin.AdministrativeDomainHelper;
import wt.fc.ObjectReference;
import wt.fc.WTReference;
import wt.inf.container.StandInStore;
import wt.inf.container.StandardWTContainerService;
import wt.inf.container.WTContained;
import wt.inf.container.WTContainer;
import wt.inf.container.WTContainerHelper;
import wt.inf.team.ContainerTeam;
import wt.inf.team.ContainerTeamHelper;
import wt.inf.team.ContainerTeamManaged;
import wt.lifecycle.LifeCycleManaged;
import wt.lifecycle.State;
import wt.org.WTGroup;
import wt.org.WTOrganization;
import wt.org.WTPrincipal;
import wt.org.WTPrincipalReference;
import wt.org.WTRolePrincipal;
import wt.org.WTUser;
import wt.ownership.Ownable;
import wt.ownership.Ownership;
import wt.session.SessionHelper;
import wt.session.SessionServerHelper;
import wt.util.WTException;

public class StandardAccessControlManager implements AccessControlManager, AccessControlServerManager {

	protected StandardAccessControlManager() {
	}

	public static StandardAccessControlManager newStandardAccessControlManager() {
		return new StandardAccessControlManager();
	}

	// ---- policy rules

	@Override
	public List<AccessControlRule> getAccessControlRules(AdminDomainRef domainRef) throws WTException {
		StandardWTContainerService.ensureInstallation();
		List<AccessControlRule> result = new ArrayList<AccessControlRule>();
		if (domainRef == null) {
			return result;
		}
		for (AccessControlRule rule : StandInStore.all(AccessControlRule.class)) {
			if (domainRef.equals(rule.getDomainRef())) {
				result.add(rule);
			}
		}
		return result;
	}

	@Override
	public AccessControlRule getAccessControlRule(AdminDomainRef domainRef, String typeId, State state,
			WTPrincipalReference principalRef, boolean allExceptPrincipal) throws WTException {
		for (AccessControlRule rule : getAccessControlRules(domainRef)) {
			if (rule.matches(domainRef, typeId, state, principalRef, allExceptPrincipal)) {
				return rule;
			}
		}
		return null;
	}

	@Override
	public AccessControlRule createAccessControlRule(AdminDomainRef domainRef, String typeId, State state,
			WTPrincipalReference principalRef, boolean allExceptPrincipal, AccessPermissionSet grantPermissions,
			AccessPermissionSet denyPermissions, AccessPermissionSet absoluteDenyPermissions) throws WTException {
		if (domainRef == null || typeId == null || principalRef == null) {
			throw new WTException("A rule needs a domain, a type and a principal.");
		}
		if (getAccessControlRule(domainRef, typeId, state, principalRef, allExceptPrincipal) != null) {
			throw new WTException("Rule already exists in " + domainRef.getPath() + " for " + typeId + ", "
					+ (state == null ? "ALL" : state) + ", " + principalRef.getName());
		}
		AccessControlRule rule = new AccessControlRule(domainRef, typeId, state, principalRef, allExceptPrincipal);
		rule.setGrantPermissions(grantPermissions);
		rule.setDenyPermissions(denyPermissions);
		rule.setAbsoluteDenyPermissions(absoluteDenyPermissions);
		return StandInStore.save(rule);
	}

	@Override
	public AccessControlRule updateAccessControlRule(AdminDomainRef domainRef, String typeId, State state,
			WTPrincipalReference principalRef, boolean allExceptPrincipal, AccessPermissionSet grantPermissions,
			AccessPermissionSet denyPermissions, AccessPermissionSet absoluteDenyPermissions) throws WTException {
		AccessControlRule rule = getAccessControlRule(domainRef, typeId, state, principalRef, allExceptPrincipal);
		if (rule == null) {
			return createAccessControlRule(domainRef, typeId, state, principalRef, allExceptPrincipal, grantPermissions,
					denyPermissions, absoluteDenyPermissions);
		}
		rule.setGrantPermissions(grantPermissions);
		rule.setDenyPermissions(denyPermissions);
		rule.setAbsoluteDenyPermissions(absoluteDenyPermissions);
		return StandInStore.save(rule);
	}

	@Override
	public void deleteAccessControlRule(AdminDomainRef domainRef, String typeId, State state,
			WTPrincipalReference principalRef, boolean allExceptPrincipal) throws WTException {
		AccessControlRule rule = getAccessControlRule(domainRef, typeId, state, principalRef, allExceptPrincipal);
		if (rule != null) {
			StandInStore.delete(rule);
		}
	}

	@Override
	public void deleteAccessControlRules(AdminDomainRef domainRef) throws WTException {
		for (AccessControlRule rule : getAccessControlRules(domainRef)) {
			StandInStore.delete(rule);
		}
	}

	// ---- access checks

	@Override
	public boolean hasAccess(Object object, AccessPermission permission) throws WTException {
		if (!SessionServerHelper.manager.isAccessEnforced()) {
			return true;
		}
		return hasAccess(SessionHelper.getPrincipal(), object, permission);
	}

	@Override
	public boolean hasAccess(WTPrincipal principal, Object object, AccessPermission permission) throws WTException {
		if (principal == null || object == null || permission == null) {
			return false;
		}
		if (WTContainerHelper.service.isAdministrator(WTContainerHelper.service.getExchangeRef(), principal)) {
			return true;
		}
		return getPermissions(principal, object).includes(permission);
	}

	@Override
	public void checkAccess(Object object, AccessPermission permission) throws WTException {
		if (!hasAccess(object, permission)) {
			throw new NotAuthorizedException("You do not have " + permission.getDisplay() + " permission for " + object);
		}
	}

	@Override
	public AccessPermissionSet getPermissions(WTPrincipal principal, Object object) throws WTException {
		StandardWTContainerService.ensureInstallation();
		AccessPermissionSet grants = new AccessPermissionSet();
		AccessPermissionSet denies = new AccessPermissionSet();
		AccessPermissionSet absoluteDenies = new AccessPermissionSet();
		AdminDomainRef domainRef = AdministrativeDomainHelper.manager.getDomainRef(object);
		WTContainer container = containerOf(object, domainRef);
		for (AdministrativeDomain domain = domainRef == null ? null : domainRef.getDomain(); domain != null; domain = domain
				.getParentDomain()) {
			for (AccessControlRule rule : getAccessControlRules(AdminDomainRef.of(domain))) {
				if (typeMatches(rule.getTypeId(), object) && stateMatches(rule.getState(), object)
						&& principalMatches(rule.getPrincipalRef(), rule.isAllExceptPrincipal(), principal, object,
								container)) {
					grants.addAll(rule.getGrantPermissions());
					denies.addAll(rule.getDenyPermissions());
					absoluteDenies.addAll(rule.getAbsoluteDenyPermissions());
				}
			}
		}
		AccessPermissionSet result = subtract(grants, denies);
		if (object instanceof AdHocControlled) {
			for (WTAclEntry entry : getEntries((AdHocControlled) object)) {
				if (principalMatches(entry.getPrincipalReference(), false, principal, object, container)) {
					result.addAll(entry.getPermissions());
				}
			}
		}
		return subtract(result, absoluteDenies);
	}

	private static AccessPermissionSet subtract(AccessPermissionSet from, AccessPermissionSet minus) {
		AccessPermissionSet result = new AccessPermissionSet();
		if (minus.contains(AccessPermission.ALL)) {
			return result;
		}
		if (from.contains(AccessPermission.ALL)) {
			if (minus.isEmpty()) {
				result.add(AccessPermission.ALL);
				return result;
			}
			for (AccessPermission p : AccessPermission.getAccessPermissionSet()) {
				if (p != AccessPermission.ALL) {
					result.add(p);
				}
			}
		} else {
			result.addAll(from);
		}
		result.removeAll(minus);
		return result;
	}

	private static WTContainer containerOf(Object object, AdminDomainRef domainRef) {
		if (object instanceof WTContainer) {
			return (WTContainer) object;
		}
		if (object instanceof WTContained && ((WTContained) object).getContainer() != null) {
			return ((WTContained) object).getContainer();
		}
		return domainRef == null || domainRef.getDomain() == null ? null : domainRef.getDomain().getContainer();
	}

	/** The rule type ("wt.part.WTPart", "WCTYPE|wt.part.WTPart|sub") applies to instances of its modeled class. */
	static boolean typeMatches(String typeId, Object object) {
		if (typeId == null) {
			return false;
		}
		String t = typeId.startsWith("WCTYPE|") ? typeId.substring("WCTYPE|".length()) : typeId;
		int bar = t.indexOf('|');
		String modeled = bar > 0 ? t.substring(0, bar) : t;
		if (object.getClass().getName().equals(modeled)) {
			return true;
		}
		try {
			return Class.forName(modeled).isInstance(object);
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	private static boolean stateMatches(State state, Object object) {
		if (state == null) {
			return true;
		}
		return object instanceof LifeCycleManaged && state.equals(((LifeCycleManaged) object).getLifeCycleState());
	}

	private boolean principalMatches(WTPrincipalReference ruleRef, boolean allExcept, WTPrincipal principal,
			Object object, WTContainer container) throws WTException {
		boolean matches = principalMatches(ruleRef, principal, object, container);
		return allExcept ? !matches : matches;
	}

	private boolean principalMatches(WTPrincipalReference ruleRef, WTPrincipal principal, Object object,
			WTContainer container) throws WTException {
		if (ruleRef == null) {
			return false;
		}
		if (WTPrincipalReference.ALL.equals(ruleRef)) {
			return true;
		}
		if (WTPrincipalReference.OWNER.equals(ruleRef)) {
			if (object instanceof Ownable) {
				Ownership ownership = ((Ownable) object).getOwnership();
				WTPrincipalReference owner = ownership == null ? null : ownership.getOwner();
				return owner != null && StandInStore.sameObject(owner.getObject(), principal);
			}
			return false;
		}
		WTPrincipal rulePrincipal = ruleRef.getPrincipal();
		if (rulePrincipal == null) {
			return false;
		}
		if (StandInStore.sameObject(rulePrincipal, principal)) {
			return true;
		}
		if (rulePrincipal instanceof WTGroup) {
			return ((WTGroup) rulePrincipal).isMember(principal);
		}
		if (rulePrincipal instanceof WTOrganization) {
			return principal instanceof WTUser
					&& StandInStore.sameObject(((WTUser) principal).getOrganization(), rulePrincipal);
		}
		if (rulePrincipal instanceof WTRolePrincipal) {
			WTContainer c = container;
			while (c != null && !(c instanceof ContainerTeamManaged)) {
				c = c.getContainer();
			}
			if (c == null) {
				return false;
			}
			ContainerTeam team = ContainerTeamHelper.service.getContainerTeam((ContainerTeamManaged) c);
			return team != null && team.hasPrincipal(((WTRolePrincipal) rulePrincipal).getRole(), principal);
		}
		return false;
	}

	// ---- ad-hoc permissions

	@Override
	public WTAclEntry addPermissions(AdHocControlled object, WTPrincipalReference principalRef,
			AccessPermissionSet permissions, AdHocAccessKey key, long ownerId) throws WTException {
		if (object == null || principalRef == null || key == null) {
			throw new WTException("Ad-hoc permissions need an object, a principal and a key.");
		}
		if (object.getPersistInfo().getObjectIdentifier() == null) {
			throw new WTException("Ad-hoc permissions need a stored object.");
		}
		String owner = key.getOwner(ownerId);
		for (WTAclEntry entry : getEntries(object)) {
			if (owner.equals(entry.getOwner()) && principalRef.equals(entry.getPrincipalReference())) {
				entry.getPermissions().addAll(permissions);
				return StandInStore.save(entry);
			}
		}
		WTAclEntry entry = new WTAclEntry();
		entry.setAclReference(ObjectReference.newObjectReference(object));
		entry.setPrincipalReference(principalRef);
		AccessPermissionSet copy = new AccessPermissionSet();
		copy.addAll(permissions);
		entry.setPermissions(copy);
		entry.setOwner(owner);
		return StandInStore.save(entry);
	}

	@Override
	public void removePermissions(Collection<?> objects, AdHocAccessKey key, long ownerId) throws WTException {
		if (objects == null) {
			return;
		}
		String owner = key.getOwner(ownerId);
		for (Object o : objects) {
			Object target = o instanceof WTReference ? ((WTReference) o).getObject() : o;
			if (target instanceof AdHocControlled) {
				for (WTAclEntry entry : getEntries((AdHocControlled) target)) {
					if (owner.equals(entry.getOwner())) {
						StandInStore.delete(entry);
					}
				}
			}
		}
	}

	@Override
	public void removePermissions(AdHocControlled object, WTPrincipalReference principalRef, AdHocAccessKey key,
			long ownerId) throws WTException {
		String owner = key.getOwner(ownerId);
		for (WTAclEntry entry : getEntries(object)) {
			if (owner.equals(entry.getOwner()) && (principalRef == null || principalRef.equals(entry.getPrincipalReference()))) {
				StandInStore.delete(entry);
			}
		}
	}

	@Override
	public List<WTAclEntry> getEntries(AdHocControlled object) throws WTException {
		List<WTAclEntry> result = new ArrayList<WTAclEntry>();
		if (object == null || object.getPersistInfo().getObjectIdentifier() == null) {
			return result;
		}
		for (WTAclEntry entry : StandInStore.all(WTAclEntry.class)) {
			ObjectReference ref = entry.getAclReference();
			if (ref != null && object.getPersistInfo().getObjectIdentifier().equals(ref.getKey())) {
				result.add(entry);
			}
		}
		return result;
	}
}
