// Stand-in for Windchill's wt.util.WTMessage: a message taken from a resource bundle by key and
// formatted with its arguments in the caller's locale.
package wt.util;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class WTMessage implements LocalizableMessage, Serializable {

	private static final long serialVersionUID = 1L;

	private final String resourceBundle;
	private final String key;
	private final Object[] args;

	public WTMessage(String resourceBundle, String key, Object[] args) {
		this.resourceBundle = resourceBundle;
		this.key = key;
		this.args = args;
	}

	@Override
	public String getLocalizedMessage(Locale locale) {
		return getLocalizedMessage(resourceBundle, key, args, locale);
	}

	public String getLocalizedMessage() {
		return getLocalizedMessage(Locale.getDefault());
	}

	public static String getLocalizedMessage(String resourceBundle, String key, Object[] args) {
		return getLocalizedMessage(resourceBundle, key, args, Locale.getDefault());
	}

	public static String getLocalizedMessage(String resourceBundle, String key, Object[] args, Locale locale) {
		String pattern;
		try {
			pattern = ResourceBundle.getBundle(resourceBundle, locale == null ? Locale.getDefault() : locale).getString(key);
		} catch (MissingResourceException e) {
			pattern = key;
		}
		if (args == null || args.length == 0) {
			return pattern;
		}
		Object[] texts = new Object[args.length];
		for (int i = 0; i < args.length; i++) {
			texts[i] = (args[i] instanceof LocalizableMessage) ? ((LocalizableMessage) args[i]).getLocalizedMessage(locale) : args[i];
		}
		return new MessageFormat(pattern, locale == null ? Locale.getDefault() : locale).format(texts);
	}

	@Override
	public String toString() {
		return getLocalizedMessage();
	}
}
