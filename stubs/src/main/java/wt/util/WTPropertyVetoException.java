// Stand-in for Windchill's wt.util.WTPropertyVetoException: a property value that was refused (a
// java.beans.PropertyVetoException, not a WTException), with a localizable message.
package wt.util;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.util.Locale;

public class WTPropertyVetoException extends PropertyVetoException implements LocalizableMessage {

	private static final long serialVersionUID = 1L;

	private final LocalizableMessage message;

	public WTPropertyVetoException() {
		this((String) null);
	}

	public WTPropertyVetoException(String message) {
		super(message, null);
		this.message = null;
	}

	public WTPropertyVetoException(Throwable cause) {
		super(cause == null ? null : cause.toString(), null);
		this.message = null;
		initCause(cause);
	}

	public WTPropertyVetoException(String message, PropertyChangeEvent event) {
		super(message, event);
		this.message = null;
	}

	public WTPropertyVetoException(String resourceBundle, String key, Object[] args) {
		this(resourceBundle, key, args, null);
	}

	public WTPropertyVetoException(String resourceBundle, String key, Object[] args, PropertyChangeEvent event) {
		super(WTMessage.getLocalizedMessage(resourceBundle, key, args), event);
		this.message = new WTMessage(resourceBundle, key, args);
	}

	@Override
	public String getLocalizedMessage(Locale locale) {
		return message != null ? message.getLocalizedMessage(locale) : getMessage();
	}
}
