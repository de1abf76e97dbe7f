// Stand-in for Windchill's wt.services.ManagerException: a service failed to start or to work.
package wt.services;

import wt.util.WTException;

public class ManagerException extends WTException {

	private static final long serialVersionUID = 1L;

	public ManagerException(Object manager, Throwable cause, String message) {
		super(cause, manager + ": " + message);
	}
}
