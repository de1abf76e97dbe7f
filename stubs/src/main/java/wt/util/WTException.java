// Stand-in for Windchill's wt.util.WTException: the checked exception of the Windchill API, with a
// localizable message and additional messages.
package wt.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class WTException extends Exception implements LocalizableMessage {

	private static final long serialVersionUID = 1L;

	private LocalizableMessage message;
	private final List<LocalizableMessage> additionalMessages = new ArrayList<>();

	public WTException() {
	}

	public WTException(String message) {
		super(message);
	}

	public WTException(Throwable cause) {
		super(cause);
	}

	public WTException(Throwable cause, String message) {
		super(message, cause);
	}

	public WTException(String message, LocalizableMessage[] additionalMessages) {
		super(message);
		if (additionalMessages != null) {
			this.additionalMessages.addAll(Arrays.asList(additionalMessages));
		}
	}

	public WTException(String resourceBundle, String key, Object[] args) {
		this((Throwable) null, resourceBundle, key, args);
	}

	public WTException(Throwable cause, String resourceBundle, String key, Object[] args) {
		super(WTMessage.getLocalizedMessage(resourceBundle, key, args), cause);
		this.message = new WTMessage(resourceBundle, key, args);
	}

	@Override
	public String getLocalizedMessage(Locale locale) {
		return message != null ? message.getLocalizedMessage(locale) : getMessage();
	}

	public LocalizableMessage[] getAdditionalMessages() {
		return additionalMessages.toArray(new LocalizableMessage[additionalMessages.size()]);
	}
}
