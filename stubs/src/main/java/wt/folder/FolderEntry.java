// Stand-in for Windchill's wt.folder.FolderEntry: an object that can be located in a folder.
package wt.folder;

import wt.fc.ObjectReference;
import wt.inf.container.StandInStore;

/**
 * The folder of an entry is kept by the folder service ({@link FolderHelper#assignLocation}, {@code changeFolder}); the
 * default methods read it from the stand-in's attribute table.
 */
public interface FolderEntry {

	String FOLDER_ATTRIBUTE = "wt.folder.FolderEntry.folder";

	/** Reference to the folder the entry is in (null when not located). */
	default ObjectReference getParentFolderReference() {
		return (ObjectReference) StandInStore.getAttribute(this, FOLDER_ATTRIBUTE);
	}

	default void setParentFolderReference(ObjectReference folderReference) {
		StandInStore.setAttribute(this, FOLDER_ATTRIBUTE, folderReference);
	}

	/** Path of the folder the entry is in, e.g. "/Default/Design". */
	default String getLocation() {
		ObjectReference ref = getParentFolderReference();
		Folder folder = ref == null ? null : (Folder) ref.getObject();
		return folder == null ? null : folder.getFolderPath();
	}

	default CabinetReference getCabinetReference() {
		ObjectReference ref = getParentFolderReference();
		Folder folder = ref == null ? null : (Folder) ref.getObject();
		return folder == null ? null : folder.getCabinetReference();
	}

	default String getCabinetName() {
		CabinetReference ref = getCabinetReference();
		return ref == null ? null : ref.getName();
	}
}
