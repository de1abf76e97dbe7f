// Stand-in for Windchill's wt.fc.ObjectNoLongerExistsException: the referenced object is not (or no
// longer) in the store.
package wt.fc;

public class ObjectNoLongerExistsException extends wt.util.WTException {

	private static final long serialVersionUID = 1L;

	public ObjectNoLongerExistsException(String message) {
		super(message);
	}
}
