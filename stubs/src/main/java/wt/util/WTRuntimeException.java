// Stand-in for Windchill's wt.util.WTRuntimeException: the unchecked exception of the Windchill API.
package wt.util;

public class WTRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public WTRuntimeException(Throwable cause) {
		super(cause);
	}

	public WTRuntimeException(Throwable cause, String message) {
		super(message, cause);
	}
}
