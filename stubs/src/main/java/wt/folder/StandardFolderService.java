// Stand-in for Windchill's wt.folder.StandardFolderService: folders kept through the persistence manager, found by path per container.
package wt.folder;

import java.util.ArrayList;
import java.util.List;

import wt.admin.AdminDomainRef;
import wt.fc.ObjectReference;
import wt.fc.Persistable;
import wt.inf.container.StandInStore;
import wt.inf.container.StandardWTContainerService;
import wt.inf.container.WTContainerHelper;
import wt.inf.container.WTContainerRef;
import wt.util.WTException;

/**
 * Keeps no folder table of its own: every lookup scans all stored folders, filtering by container
 * (the exchange container when none is given) and comparing normalized paths. Creating a
 * sub-folder first finds or creates each missing parent through saveFolderPath, which recurses
 * back into createSubFolder until it reaches an existing cabinet.
 */
public class StandardFolderService implements FolderService {

	protected StandardFolderService() {
	}

	public static StandardFolderService newStandardFolderService() {
		return new StandardFolderService();
	}

	private static String normalize(String path) throws WTException {
		if (path == null || path.trim().isEmpty()) {
			throw new WTException("Folder path is empty.");
		}
		String p = path.trim().replace('\\', '/');
		if (!p.startsWith("/")) {
			p = "/" + p;
		}
		while (p.length() > 1 && p.endsWith("/")) {
			p = p.substring(0, p.length() - 1);
		}
		return p;
	}

	private static WTContainerRef orSite(WTContainerRef ref) throws WTException {
		return ref != null ? ref : WTContainerHelper.service.getExchangeRef();
	}

	@Override
	public Folder getFolder(FolderEntry entry) throws WTException {
		if (entry == null) {
			return null;
		}
		ObjectReference ref = entry.getParentFolderReference();
		return ref == null ? null : (Folder) ref.getObject();
	}

	private Folder findFolder(String folderPath, WTContainerRef containerRef) throws WTException {
		String p = normalize(folderPath);
		for (Folder f : getFolders(orSite(containerRef))) {
			if (p.equals(f.getFolderPath())) {
				return f;
			}
		}
		return null;
	}

	@Override
	public Folder getFolder(String folderPath, WTContainerRef containerRef) throws WTException {
		Folder folder = findFolder(folderPath, containerRef);
		if (folder == null) {
			throw new FolderNotFoundException("Folder \"" + folderPath + "\" not found in "
					+ WTContainerHelper.getPath(orSite(containerRef)));
		}
		return folder;
	}

	@Override
	public FolderEntry changeFolder(FolderEntry entry, Folder folder) throws WTException {
		if (entry instanceof Folder && folder != null) {
			for (Folder f = folder; f != null; f = getFolder(f)) {
				if (StandInStore.sameObject(f, entry)) {
					throw new WTException("Cannot move folder " + ((Folder) entry).getFolderPath() + " into itself.");
				}
			}
		}
		FolderHelper.assignLocation(entry, folder);
		if (entry instanceof Persistable && ((Persistable) entry).getPersistInfo().getObjectIdentifier() != null) {
			return (FolderEntry) StandInStore.save((Persistable) entry);
		}
		return entry;
	}

	@Override
	public Cabinet createCabinet(String name, AdminDomainRef domainRef, WTContainerRef containerRef) throws WTException {
		StandardWTContainerService.ensureInstallation();
		WTContainerRef ref = orSite(containerRef);
		if (getCabinet(name, ref) != null) {
			throw new WTException("Cabinet \"" + name + "\" already exists.");
		}
		return StandInStore.save(Cabinet.newCabinet(name, domainRef, ref));
	}

	@Override
	public SubFolder createSubFolder(String folderPath, AdminDomainRef domainRef, WTContainerRef containerRef)
			throws WTException {
		String p = normalize(folderPath);
		if (findFolder(p, containerRef) != null) {
			throw new WTException("Folder \"" + p + "\" already exists.");
		}
		int slash = p.lastIndexOf('/');
		if (slash <= 0) {
			throw new WTException("\"" + p + "\" names a cabinet, not a sub-folder.");
		}
		Folder parent = saveFolderPath(p.substring(0, slash), containerRef);
		SubFolder folder = SubFolder.newSubFolder(p.substring(slash + 1));
		folder.setDomainRef(domainRef);
		folder.setContainerReference(orSite(containerRef));
		folder.setParentFolderReference(ObjectReference.newObjectReference(parent));
		return StandInStore.save(folder);
	}

	@Override
	public SubFolder createSubFolder(String folderPath, WTContainerRef containerRef) throws WTException {
		return createSubFolder(folderPath, null, containerRef);
	}

	@Override
	public Folder saveFolderPath(String folderPath, WTContainerRef containerRef) throws WTException {
		String p = normalize(folderPath);
		Folder existing = findFolder(p, containerRef);
		if (existing != null) {
			return existing;
		}
		if (p.lastIndexOf('/') <= 0) {
			throw new FolderNotFoundException("Cabinet \"" + p + "\" not found.");
		}
		return createSubFolder(p, null, containerRef);
	}

	@Override
	public List<Cabinet> getCabinets(WTContainerRef containerRef) throws WTException {
		StandardWTContainerService.ensureInstallation();
		List<Cabinet> result = new ArrayList<Cabinet>();
		WTContainerRef ref = orSite(containerRef);
		for (Cabinet c : StandInStore.all(Cabinet.class)) {
			if (ref.equals(c.getContainerReference())) {
				result.add(c);
			}
		}
		return result;
	}

	@Override
	public Cabinet getCabinet(String name, WTContainerRef containerRef) throws WTException {
		for (Cabinet c : getCabinets(containerRef)) {
			if (c.getName() != null && c.getName().equals(name)) {
				return c;
			}
		}
		return null;
	}

	@Override
	public List<SubFolder> findSubFolders(Folder folder) throws WTException {
		List<SubFolder> result = new ArrayList<SubFolder>();
		for (SubFolder f : StandInStore.all(SubFolder.class)) {
			if (StandInStore.sameObject(f.getParentFolder(), folder)) {
				result.add(f);
			}
		}
		return result;
	}

	@Override
	public List<Folder> getFolders(WTContainerRef containerRef) throws WTException {
		StandardWTContainerService.ensureInstallation();
		WTContainerRef ref = orSite(containerRef);
		List<Folder> result = new ArrayList<Folder>();
		for (Folder f : StandInStore.all(Folder.class)) {
			if (ref.equals(f.getContainerReference())) {
				result.add(f);
			}
		}
		return result;
	}

	@Override
	public List<FolderEntry> getFolderContents(Folder folder) throws WTException {
		List<FolderEntry> result = new ArrayList<FolderEntry>();
		for (FolderEntry e : StandInStore.all(FolderEntry.class)) {
			if (StandInStore.sameObject(getFolder(e), folder)) {
				result.add(e);
			}
		}
		return result;
	}
}
