// Stand-in for Windchill's wt.org.AmbiguousPrincipalException: a principal name matched more than one principal.
package wt.org;

import wt.util.WTException;

public class AmbiguousPrincipalException extends WTException {

	private static final long serialVersionUID = 1L;

	public AmbiguousPrincipalException(String message) {
		super(message);
	}

	public AmbiguousPrincipalException(Throwable cause, String resourceBundle, String key, Object[] args) {
		super(cause, resourceBundle, key, args);
	}
}
