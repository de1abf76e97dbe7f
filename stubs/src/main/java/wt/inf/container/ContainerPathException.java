// Stand-in for Windchill's wt.inf.container.ContainerPathException: a container path that is malformed or names no container.
package wt.inf.container;

import wt.util.WTException;

public class ContainerPathException extends WTException {

	private static final long serialVersionUID = 1L;

	public ContainerPathException(String message) {
		super(message);
	}
}
