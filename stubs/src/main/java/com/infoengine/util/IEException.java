// Stand-in for Windchill's com.infoengine.util.IEException: failure of an Info*Engine task.
package com.infoengine.util;

public class IEException extends wt.util.WTException {

	private static final long serialVersionUID = 1L;

	public IEException(String message) {
		super(message);
	}

	public IEException(Throwable cause) {
		super(cause);
	}
}
