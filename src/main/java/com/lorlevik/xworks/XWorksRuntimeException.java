package com.lorlevik.xworks;

/**
 * Unchecked exception for Xworks code; each constructor passes straight to the matching
 * RuntimeException constructor.
 */
public class XWorksRuntimeException extends RuntimeException {

	/**
	 * The serial version UID for this class.
	 */
  private static final long serialVersionUID = 5481440629147794160L;

  /**
	 * Constructor.
	 */
	public XWorksRuntimeException() {
	}

    /**
     * Constructor.
     * @param message
     * @param cause
     * @param enableSuppression
     * @param writableStackTrace
     */
	public XWorksRuntimeException(String message, Throwable cause,
			boolean enableSuppression, boolean writableStackTrace) {
		// Passing false for enableSuppression or writableStackTrace turns off suppressed-exception
		// recording or stack trace capture.
		super(message, cause, enableSuppression, writableStackTrace);
	}

    /**
     * Constructor.
     * @param message
     * @param cause
     */
	public XWorksRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}

    /**
     * Constructor.
     * @param message
     */
	public XWorksRuntimeException(String message) {
		super(message);
	}

    /**
     * Constructor.
     * @param cause
     */
	public XWorksRuntimeException(Throwable cause) {
		super(cause);
	}
}
