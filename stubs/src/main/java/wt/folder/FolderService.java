// Stand-in for Windchill's wt.folder.FolderService: cabinets, sub-folders, folder paths and the folder of an entry.
package wt.folder;

import java.util.List;

import wt.admin.AdminDomainRef;
import wt.inf.container.WTContainerRef;
import wt.util.WTException;

public interface FolderService {

	/** The folder the entry is in; null when not located. */
	Folder getFolder(FolderEntry entry) throws WTException;

	/** The folder at "/Cabinet/Sub" in the container; throws FolderNotFoundException when absent. */
	Folder getFolder(String folderPath, WTContainerRef containerRef) throws WTException;

	/** Moves an entry to another folder (and container); persisted entries are saved. */
	FolderEntry changeFolder(FolderEntry entry, Folder folder) throws WTException;

	Cabinet createCabinet(String name, AdminDomainRef domainRef, WTContainerRef containerRef) throws WTException;

	/** Creates the missing folders of the path; the last one gets the domain (null: inherited from its parent). */
	SubFolder createSubFolder(String folderPath, AdminDomainRef domainRef, WTContainerRef containerRef) throws WTException;

	SubFolder createSubFolder(String folderPath, WTContainerRef containerRef) throws WTException;

	/** The folder at the path, created (with inherited domains) when missing. */
	Folder saveFolderPath(String folderPath, WTContainerRef containerRef) throws WTException;

	List<Cabinet> getCabinets(WTContainerRef containerRef) throws WTException;

	Cabinet getCabinet(String name, WTContainerRef containerRef) throws WTException;

	List<SubFolder> findSubFolders(Folder folder) throws WTException;

	/** All folders of the container (cabinets and sub-folders). */
	List<Folder> getFolders(WTContainerRef containerRef) throws WTException;

	/** Stored objects located directly in the folder (sub-folders included). */
	List<FolderEntry> getFolderContents(Folder folder) throws WTException;
}
