// Stand-in for Windchill's wt.fc.delete.DeleteHelper: the delete manager.
package wt.fc.delete;

public class DeleteHelper {

	/**
	 * Built directly here, not obtained through ServiceFactory as in Windchill.
	 */
	public static final DeleteManager manager = new StandardDeleteManager();
}
