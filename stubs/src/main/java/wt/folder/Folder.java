// Stand-in for Windchill's wt.folder.Folder: a cabinet or sub-folder of a container, tied to an administrative domain.
package wt.folder;

import wt.admin.AdminDomainRef;
import wt.admin.DomainAdministered;
import wt.fc.Persistable;
import wt.inf.container.WTContained;

public interface Folder extends FolderEntry, WTContained, DomainAdministered, Persistable {

	String getName();

	/** "/Cabinet/Sub/Sub". */
	String getFolderPath();

	@Override
	CabinetReference getCabinetReference();

	/** The domain of the folder (a sub-folder without its own domain inherits its parent's). */
	@Override
	AdminDomainRef getDomainRef();

	boolean isInheritedDomain();
}
