// Stand-in for Windchill's com.lorlevik.core.components.rendering.RenderingException: a GUI component could not be drawn.
package com.lorlevik.core.components.rendering;

public class RenderingException extends wt.util.WTException {

	private static final long serialVersionUID = 1L;

	public RenderingException() {
		super();
	}

	public RenderingException(String message) {
		super(message);
	}

	public RenderingException(Throwable cause) {
		super(cause);
	}

	public RenderingException(Throwable cause, String message) {
		super(cause, message);
	}
}
