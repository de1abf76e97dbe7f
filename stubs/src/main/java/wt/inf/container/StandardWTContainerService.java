// Stand-in for Windchill's wt.inf.container.StandardWTContainerService: containers kept through the persistence manager; creates the site, the default organization and wcadmin on first use.
package wt.inf.container;

import java.util.ArrayList;
import java.util.List;

import wt.access.AccessControlHelper;
import wt.access.AccessPermission;
import wt.access.AccessPermissionSet;
import wt.admin.AdminDomainRef;
import wt.admin.AdministrativeDomain;
import wt.admin.AdministrativeDomainHelper;
import wt.fc.ObjectIdentifier;
import wt.folder.Cabinet;
import wt.folder.CabinetReference;
import wt.folder.FolderHelper;
import wt.inf.team.ContainerTeamHelper;
import wt.inf.team.ContainerTeamManaged;
import wt.org.OrganizationServicesHelper;
import wt.org.WTGroup;
import wt.org.WTOrganization;
import wt.org.WTPrincipal;
import wt.org.WTPrincipalReference;
import wt.org.WTUser;
import wt.session.SessionHelper;
import wt.util.WTException;

/**
 * The real service finds the site, its organizations and their administrators already made when
 * the system was installed. This stub builds them itself the first time ensureInstallation runs,
 * and again whenever the stored site can no longer be resolved.
 */
public class StandardWTContainerService implements WTContainerService {

	public static final String SITE_NAME = "Site";
	public static final String DEFAULT_ORGANIZATION_NAME = "Demo Organization";
	public static final String ADMINISTRATOR_NAME = "wcadmin";
	public static final String ADMINISTRATOR_PASSWORD = "wcadmin";
	public static final String ADMINISTRATORS_GROUP_NAME = "Administrators";

	private static ObjectIdentifier siteId;
	private static boolean installing;

	protected StandardWTContainerService() {
	}

	public static StandardWTContainerService newStandardWTContainerService() {
		return new StandardWTContainerService();
	}

	/**
	 * Creates what every installation has, once (again after the store lost it): the site with its domains "/", "/Default",
	 * "/System", "/User", "/Private" and cabinets, the "Administrators" group with the user wcadmin (password wcadmin), and
	 * the organization "Demo Organization" with its container.
	 */
	public static synchronized void ensureInstallation() throws WTException {
		if (installing) {
			return;
		}
		if (siteId != null) {
			try {
				if (StandInStore.resolve(siteId) != null) {
					return;
				}
			} catch (WTException | RuntimeException e) {
				// gone: install again
			}
			siteId = null;
		}
		installing = true;
		try {
			List<ExchangeContainer> sites = StandInStore.all(ExchangeContainer.class);
			if (!sites.isEmpty()) {
				siteId = StandInStore.idOf(sites.get(0));
				return;
			}
			install();
		} finally {
			installing = false;
		}
	}

	private static void install() throws WTException {
		ExchangeContainer site = ExchangeContainer.newExchangeContainer();
		site.setName(SITE_NAME);
		site.setDescription("The site");
		site = StandInStore.save(site);
		siteId = StandInStore.idOf(site);
		WTContainerRef siteRef = WTContainerRef.of(site);

		AdministrativeDomain root = AdministrativeDomainHelper.manager.createDomain(null, "/", "Root domain", siteRef);
		AdminDomainRef rootRef = AdminDomainRef.of(root);
		AdministrativeDomain def = AdministrativeDomainHelper.manager.createDomain(rootRef, "Default", "Default domain", siteRef);
		AdministrativeDomain sys = AdministrativeDomainHelper.manager.createDomain(rootRef, "System", "System domain", siteRef);
		AdministrativeDomainHelper.manager.createDomain(rootRef, "User", "User domain", siteRef);
		AdministrativeDomainHelper.manager.createDomain(rootRef, "Private", "Private domain", siteRef);
		site.setDefaultDomainReference(AdminDomainRef.of(def));
		site.setSystemDomainReference(AdminDomainRef.of(sys));
		createCabinets(site);

		WTGroup admins = WTGroup.newWTGroup(ADMINISTRATORS_GROUP_NAME);
		admins.setDescription("Site administrators");
		admins = (WTGroup) OrganizationServicesHelper.manager.createPrincipal(admins);
		site.setAdministratorsReference(WTPrincipalReference.newWTPrincipalReference(admins));
		site = StandInStore.save(site);

		WTOrganization org = WTOrganization.newWTOrganization(DEFAULT_ORGANIZATION_NAME);
		org.setDescription("Default organization");
		org = (WTOrganization) OrganizationServicesHelper.manager.createPrincipal(org);

		WTUser admin = OrganizationServicesHelper.manager.registerUser(ADMINISTRATOR_NAME, "Windchill Administrator", null,
				ADMINISTRATOR_PASSWORD, DEFAULT_ORGANIZATION_NAME);
		OrganizationServicesHelper.manager.addMember(admins, admin);

		OrgContainer orgContainer = OrgContainer.newOrgContainer();
		orgContainer.setName(DEFAULT_ORGANIZATION_NAME);
		orgContainer.setOrganizationReference(WTPrincipalReference.newWTPrincipalReference(org));
		orgContainer.setContainerReference(siteRef);
		WTContainerHelper.service.create(orgContainer);

		// principals are readable by everyone
		AccessPermissionSet read = new AccessPermissionSet();
		read.add(AccessPermission.READ);
		AccessControlHelper.manager.createAccessControlRule(rootRef, WTPrincipal.class.getName(), null,
				WTPrincipalReference.ALL, false, read, null, null);
	}

	private static void createCabinets(WTContainer container) throws WTException {
		WTContainerRef ref = WTContainerRef.of(container);
		Cabinet def = FolderHelper.service.createCabinet("Default", container.getDefaultDomainReference(), ref);
		Cabinet sys = FolderHelper.service.createCabinet("System", container.getSystemDomainReference(), ref);
		container.setDefaultCabinetReference(CabinetReference.of(def));
		container.setSystemCabinetReference(CabinetReference.of(sys));
	}

	@Override
	public WTContainer create(WTContainer container) throws WTException {
		ensureInstallation();
		if (container == null || container.getName() == null || container.getName().trim().isEmpty()) {
			throw new WTException("A container needs a name.");
		}
		if (container.getPersistInfo().getObjectIdentifier() != null) {
			throw new WTException("Container " + container.getName() + " is already stored.");
		}
		if (container.getContainerReference() == null && !(container instanceof ExchangeContainer)) {
			container.setContainerReference(container instanceof OrgContainer ? getExchangeRef() : defaultOrgRef());
		}
		String path = WTContainerHelper.getPath(container);
		for (WTContainer other : getContainers()) {
			if (other != container && path.equals(WTContainerHelper.getPath(other))) {
				throw new WTException("A container with the path \"" + path + "\" already exists.");
			}
		}
		WTPrincipal creator = installing ? null : sessionPrincipal();
		if (creator != null) {
			container.setCreator(WTPrincipalReference.newWTPrincipalReference(creator));
		}
		container = StandInStore.save(container);
		WTContainerRef ref = WTContainerRef.of(container);

		WTContainer parent = container.getContainer();
		AdministrativeDomain def = AdministrativeDomainHelper.manager.createDomain(
				parent == null ? null : parent.getDefaultDomainReference(), "Default", "Default domain", ref);
		AdministrativeDomain sys = AdministrativeDomainHelper.manager.createDomain(
				parent == null ? null : parent.getSystemDomainReference(), "System", "System domain", ref);
		container.setDefaultDomainReference(AdminDomainRef.of(def));
		container.setSystemDomainReference(AdminDomainRef.of(sys));
		createCabinets(container);

		WTGroup admins = WTGroup.newWTGroup(ADMINISTRATORS_GROUP_NAME);
		admins.setInternal(true);
		admins.setContainerReference(ref);
		admins.setDescription("Administrators of " + container.getName());
		admins = (WTGroup) OrganizationServicesHelper.manager.createPrincipal(admins);
		container.setAdministratorsReference(WTPrincipalReference.newWTPrincipalReference(admins));
		if (creator instanceof WTUser) {
			OrganizationServicesHelper.manager.addMember(admins, creator);
		}
		container = StandInStore.save(container);

		if (container instanceof ContainerTeamManaged) {
			ContainerTeamHelper.service.getContainerTeam((ContainerTeamManaged) container);
		}
		return container;
	}

	private static WTPrincipal sessionPrincipal() {
		try {
			return SessionHelper.getPrincipal();
		} catch (Exception e) {
			return null;
		}
	}

	private WTContainerRef defaultOrgRef() throws WTException {
		for (OrgContainer org : StandInStore.all(OrgContainer.class)) {
			if (DEFAULT_ORGANIZATION_NAME.equals(org.getName())) {
				return WTContainerRef.of(org);
			}
		}
		List<OrgContainer> orgs = StandInStore.all(OrgContainer.class);
		return orgs.isEmpty() ? getExchangeRef() : WTContainerRef.of(orgs.get(0));
	}

	@Override
	public List<WTContainer> getContainers() throws WTException {
		ensureInstallation();
		return StandInStore.all(WTContainer.class);
	}

	@Override
	public List<WTContainer> getChildContainers(WTContainerRef parent) throws WTException {
		List<WTContainer> result = new ArrayList<WTContainer>();
		for (WTContainer c : getContainers()) {
			if (parent != null && parent.equals(c.getContainerReference())) {
				result.add(c);
			}
		}
		return result;
	}

	@Override
	public WTContainerRef getByPath(String path) throws WTException {
		if (path == null) {
			throw new ContainerPathException("Container path is null.");
		}
		String p = path.trim();
		if (p.startsWith("[") && p.endsWith("]")) {
			p = p.substring(1, p.length() - 1).trim();
		}
		if (!p.startsWith("/")) {
			throw new ContainerPathException("Container path must start with \"/\": " + path);
		}
		WTContainer current = getExchangeContainer();
		List<WTContainer> all = getContainers();
		for (String segment : p.split("/")) {
			if (segment.isEmpty()) {
				continue;
			}
			int eq = segment.indexOf('=');
			if (eq <= 0) {
				throw new ContainerPathException("Malformed container path segment \"" + segment + "\" in " + path);
			}
			String className = segment.substring(0, eq).trim();
			String name = segment.substring(eq + 1).trim();
			WTContainer found = null;
			for (WTContainer c : all) {
				if (name.equals(c.getName()) && isA(c, className) && StandInStore.sameObject(c.getContainer(), current)) {
					found = c;
					break;
				}
			}
			if (found == null) {
				throw new ContainerPathException("No container found for path " + path);
			}
			current = found;
		}
		return WTContainerRef.of(current);
	}

	private static boolean isA(Object object, String className) {
		if (object.getClass().getName().equals(className)) {
			return true;
		}
		try {
			return Class.forName(className).isInstance(object);
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	@Override
	public ExchangeContainer getExchangeContainer() throws WTException {
		ensureInstallation();
		return (ExchangeContainer) StandInStore.resolve(siteId);
	}

	@Override
	public WTContainerRef getExchangeRef() throws WTException {
		return WTContainerRef.of(getExchangeContainer());
	}

	@Override
	public OrgContainer getOrgContainer(WTUser user) throws WTException {
		if (user == null || user.getOrganization() == null) {
			return null;
		}
		WTContainerRef ref = getOrgContainerRef(user.getOrganization());
		return ref == null ? null : (OrgContainer) ref.getReferencedContainer();
	}

	@Override
	public OrgContainer getOrgContainer(WTContained contained) throws WTException {
		WTContainer c = contained instanceof WTContainer ? (WTContainer) contained
				: contained == null ? null : contained.getContainer();
		while (c != null && !(c instanceof OrgContainer)) {
			c = c.getContainer();
		}
		return (OrgContainer) c;
	}

	@Override
	public WTContainerRef getOrgContainerRef(WTOrganization organization) throws WTException {
		ensureInstallation();
		if (organization == null) {
			return null;
		}
		for (OrgContainer c : StandInStore.all(OrgContainer.class)) {
			if (c.getOrganizationReference() != null
					&& StandInStore.sameObject(c.getOrganizationReference().getObject(), organization)) {
				return WTContainerRef.of(c);
			}
		}
		return null;
	}

	@Override
	public boolean isAdministrator(WTContainerRef containerRef, WTPrincipal principal) throws WTException {
		ensureInstallation();
		if (principal == null) {
			return false;
		}
		WTContainer c = containerRef == null ? getExchangeContainer() : containerRef.getReferencedContainer();
		while (c != null) {
			WTPrincipalReference adminsRef = c.getAdministratorsReference();
			if (adminsRef != null) {
				WTPrincipal admins = adminsRef.getPrincipal();
				if (StandInStore.sameObject(admins, principal)
						|| (admins instanceof WTGroup && ((WTGroup) admins).isMember(principal))) {
					return true;
				}
			}
			c = c.getContainer();
		}
		return false;
	}

	@Override
	public boolean isOrgAdministrator(WTContainerRef containerRef, WTPrincipal principal) throws WTException {
		WTContainer c = containerRef == null ? null : containerRef.getReferencedContainer();
		OrgContainer org = c == null ? null : getOrgContainer(c);
		if (org == null) {
			return isAdministrator(getExchangeRef(), principal);
		}
		return isAdministrator(WTContainerRef.of(org), principal);
	}
}
