// Stand-in for Windchill's wt.folder.FolderHelper: the folder service and locating a new object in a folder.
package wt.folder;

import wt.fc.ObjectReference;
import wt.inf.container.WTContained;
import wt.inf.container.WTContainerRef;
import wt.util.WTException;
import wt.util.WTPropertyVetoException;

public class FolderHelper {

	public static final FolderService service = StandardFolderService.newStandardFolderService();

	/** Sets the folder (and the container) of an entry that is not stored yet; nothing is saved. */
	public static FolderEntry assignLocation(FolderEntry entry, Folder folder) throws WTException {
		if (entry == null) {
			return null;
		}
		try {
			entry.setParentFolderReference(folder == null ? null : ObjectReference.newObjectReference(folder));
			if (folder != null && entry instanceof WTContained && folder.getContainerReference() != null) {
				((WTContained) entry).setContainerReference(folder.getContainerReference());
			}
		} catch (WTPropertyVetoException e) {
			throw new WTException(e);
		}
		return entry;
	}

	public static FolderEntry assignLocation(FolderEntry entry, String folderPath, WTContainerRef containerRef)
			throws WTException {
		return assignLocation(entry, service.getFolder(folderPath, containerRef));
	}

	/** Path of the folder the entry is in. */
	public static String getLocation(FolderEntry entry) throws WTException {
		Folder folder = service.getFolder(entry);
		return folder == null ? null : folder.getFolderPath();
	}
}
