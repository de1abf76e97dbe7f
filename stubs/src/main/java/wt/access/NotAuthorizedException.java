// Stand-in for Windchill's wt.access.NotAuthorizedException: the principal lacks a permission.
package wt.access;

import wt.util.WTException;

public class NotAuthorizedException extends WTException {

	private static final long serialVersionUID = 1L;

	public NotAuthorizedException(String message) {
		super(message);
	}
}
