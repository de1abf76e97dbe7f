// Stand-in for Windchill's wt.admin.StandardAdministrativeDomainManager: domains kept through the persistence manager, found by path.
package wt.admin;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import wt.fc.Persistable;
import wt.folder.Folder;
import wt.folder.FolderEntry;
import wt.folder.FolderHelper;
import wt.inf.container.StandInStore;
import wt.inf.container.StandardWTContainerService;
import wt.inf.container.WTContained;
import wt.inf.container.WTContainer;
import wt.inf.container.WTContainerHelper;
import wt.inf.container.WTContainerRef;
import wt.util.WTException;
import wt.util.WTPropertyVetoException;

public class StandardAdministrativeDomainManager implements AdministrativeDomainManager {

	protected StandardAdministrativeDomainManager() {
	}

	public static StandardAdministrativeDomainManager newStandardAdministrativeDomainManager() {
		return new StandardAdministrativeDomainManager();
	}

	/** Path of the domain inside its container: "/" for the root, "/Default/Sub" below. */
	static String containerRelativePath(AdministrativeDomain domain) {
		List<String> names = new ArrayList<String>();
		AdministrativeDomain d = domain;
		while (d != null) {
			AdministrativeDomain parent = d.getParentDomain();
			if (parent == null) {
				break; // the root domain has no name in paths
			}
			names.add(0, d.getName());
			if (!sameContainer(parent, d)) {
				break;
			}
			d = parent;
		}
		StringBuilder sb = new StringBuilder();
		for (String n : names) {
			sb.append('/').append(n);
		}
		return sb.length() == 0 ? "/" : sb.toString();
	}

	static String pathOf(AdministrativeDomain domain) {
		String relative = containerRelativePath(domain);
		WTContainer container = domain.getContainer();
		String containerPath = WTContainerHelper.getPath(container);
		if (container == null || "/".equals(containerPath)) {
			return relative;
		}
		return "[" + containerPath + "]" + relative;
	}

	private static boolean sameContainer(AdministrativeDomain a, AdministrativeDomain b) {
		WTContainerRef ca = a.getContainerReference();
		WTContainerRef cb = b.getContainerReference();
		return ca == null ? cb == null : ca.equals(cb);
	}

	private static String normalize(String path) {
		String p = path.trim();
		while (p.length() > 1 && p.endsWith("/")) {
			p = p.substring(0, p.length() - 1);
		}
		return p.isEmpty() ? "/" : p;
	}

	@Override
	public AdministrativeDomain getDomain(String path) throws WTException {
		StandardWTContainerService.ensureInstallation();
		if (path == null) {
			return null;
		}
		String p = path.trim();
		WTContainerRef containerRef;
		if (p.startsWith("[")) {
			int close = p.indexOf(']');
			if (close < 0) {
				return null;
			}
			try {
				containerRef = WTContainerHelper.service.getByPath(p.substring(1, close));
			} catch (wt.inf.container.ContainerPathException e) {
				return null;
			}
			p = p.substring(close + 1);
		} else {
			containerRef = WTContainerHelper.service.getExchangeRef();
		}
		return getDomain(p, containerRef);
	}

	@Override
	public AdministrativeDomain getDomain(String path, WTContainerRef containerRef) throws WTException {
		StandardWTContainerService.ensureInstallation();
		if (path == null) {
			return null;
		}
		WTContainerRef ref = containerRef == null ? WTContainerHelper.service.getExchangeRef() : containerRef;
		String wanted = normalize(path);
		for (AdministrativeDomain d : getDomains(ref)) {
			if (wanted.equals(containerRelativePath(d))) {
				return d;
			}
		}
		return null;
	}

	@Override
	public AdministrativeDomain createDomain(AdminDomainRef parent, String name, String description,
			WTContainerRef containerRef) throws WTException {
		StandardWTContainerService.ensureInstallation();
		if (name == null || name.isEmpty()) {
			throw new WTException("A domain needs a name.");
		}
		WTContainerRef ref = containerRef != null ? containerRef
				: parent != null ? parent.getDomain().getContainerReference() : WTContainerHelper.service.getExchangeRef();
		for (AdministrativeDomain d : getDomains(ref)) {
			AdminDomainRef p = d.getDomainRef();
			if (name.equals(d.getName()) && (p == null ? parent == null : p.equals(parent))) {
				throw new WTException("Domain \"" + pathOf(d) + "\" already exists.");
			}
		}
		AdministrativeDomain domain = AdministrativeDomain.newAdministrativeDomain(name, parent, ref);
		domain.setDescription(description);
		return StandInStore.save(domain);
	}

	@Override
	public AdministrativeDomain createDomainPath(String path, WTContainerRef containerRef) throws WTException {
		StandardWTContainerService.ensureInstallation();
		WTContainerRef ref = containerRef == null ? WTContainerHelper.service.getExchangeRef() : containerRef;
		String p = normalize(path);
		if ("/".equals(p)) {
			return getDomain(p, ref);
		}
		AdministrativeDomain current = null;
		StringBuilder sofar = new StringBuilder();
		for (String segment : p.split("/")) {
			if (segment.isEmpty()) {
				continue;
			}
			sofar.append('/').append(segment);
			AdministrativeDomain existing = getDomain(sofar.toString(), ref);
			if (existing == null) {
				AdminDomainRef parentRef;
				if (current != null) {
					parentRef = AdminDomainRef.of(current);
				} else {
					// a new top-level domain hangs below the parent of the container's /Default domain
					WTContainer container = ref.getReferencedContainer();
					AdminDomainRef def = container.getDefaultDomainReference();
					parentRef = def == null ? null : def.getDomain().getDomainRef();
				}
				existing = createDomain(parentRef, segment, null, ref);
			}
			current = existing;
		}
		return current;
	}

	@Override
	public void deleteDomain(AdministrativeDomain domain) throws WTException {
		if (!getChildDomains(AdminDomainRef.of(domain)).isEmpty()) {
			throw new WTException("Domain \"" + pathOf(domain) + "\" has child domains.");
		}
		StandInStore.delete(domain);
	}

	@Override
	public List<AdministrativeDomain> getChildDomains(AdminDomainRef parent) throws WTException {
		StandardWTContainerService.ensureInstallation();
		List<AdministrativeDomain> result = new ArrayList<AdministrativeDomain>();
		for (AdministrativeDomain d : StandInStore.all(AdministrativeDomain.class)) {
			if (parent != null && parent.equals(d.getDomainRef())) {
				result.add(d);
			}
		}
		return result;
	}

	@Override
	public List<AdministrativeDomain> getDomainTree(AdminDomainRef top) throws WTException {
		List<AdministrativeDomain> result = new ArrayList<AdministrativeDomain>();
		if (top == null || top.getDomain() == null) {
			return result;
		}
		result.add(top.getDomain());
		for (int i = 0; i < result.size(); i++) {
			result.addAll(getChildDomains(AdminDomainRef.of(result.get(i))));
		}
		return result;
	}

	@Override
	public List<AdministrativeDomain> getDomains(WTContainerRef containerRef) throws WTException {
		StandardWTContainerService.ensureInstallation();
		List<AdministrativeDomain> result = new ArrayList<AdministrativeDomain>();
		for (AdministrativeDomain d : StandInStore.all(AdministrativeDomain.class)) {
			if (containerRef != null && containerRef.equals(d.getContainerReference())) {
				result.add(d);
			}
		}
		return result;
	}

	@Override
	public String getDomainPath(AdministrativeDomain domain) throws WTException {
		return domain == null ? null : pathOf(domain);
	}

	@Override
	public AdminDomainRef getDomainRef(Object object) throws WTException {
		StandardWTContainerService.ensureInstallation();
		if (object instanceof AdministrativeDomain) {
			return AdminDomainRef.of((AdministrativeDomain) object);
		}
		if (object instanceof DomainAdministered) {
			AdminDomainRef own = ((DomainAdministered) object).getDomainRef();
			if (own != null) {
				return own;
			}
		}
		if (object instanceof wt.org.WTPrincipal && ((wt.org.WTPrincipal) object).getDomainRef() != null) {
			return ((wt.org.WTPrincipal) object).getDomainRef();
		}
		if (object instanceof FolderEntry && !(object instanceof Folder)) {
			Folder folder = FolderHelper.service.getFolder((FolderEntry) object);
			if (folder != null && folder.getDomainRef() != null) {
				return folder.getDomainRef();
			}
		}
		if (object instanceof WTContainer) {
			return ((WTContainer) object).getDefaultDomainReference();
		}
		if (object instanceof WTContained) {
			WTContainer container = ((WTContained) object).getContainer();
			if (container != null && container.getDefaultDomainReference() != null) {
				return container.getDefaultDomainReference();
			}
		}
		// everything else: the site's root domain
		return AdminDomainRef.of(getDomain("/", WTContainerHelper.service.getExchangeRef()));
	}

	@Override
	public void changeAdministrativeDomain(DomainAdministered object, AdminDomainRef domainRef) throws WTException {
		try {
			object.setDomainRef(domainRef);
		} catch (WTPropertyVetoException e) {
			throw new WTException(e);
		}
		if (object instanceof Persistable && ((Persistable) object).getPersistInfo().getObjectIdentifier() != null) {
			StandInStore.save((Persistable) object);
		}
	}

	@Override
	public Hashtable<String, Class<?>> getClassHierarchy(String className) throws WTException {
		Hashtable<String, Class<?>> table = new Hashtable<String, Class<?>>();
		Class<?> top;
		try {
			top = Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new WTException("Unknown class " + className);
		}
		table.put(className, top);
		// the classes of stored objects that are of the named class, and their persistent superclasses
		for (Persistable p : StandInStore.all(Persistable.class)) {
			if (!top.isInstance(p)) {
				continue;
			}
			for (Class<?> c = p.getClass(); c != null && Persistable.class.isAssignableFrom(c); c = c.getSuperclass()) {
				table.put(c.getName(), c);
			}
		}
		return table;
	}
}
