// Stand-in for Windchill's wt.folder.FolderNotFoundException: no folder at the path in the container.
package wt.folder;

import wt.util.WTException;

public class FolderNotFoundException extends WTException {

	private static final long serialVersionUID = 1L;

	public FolderNotFoundException(String message) {
		super(message);
	}
}
