// Stand-in for Windchill's wt.util.LocalizableMessage: a message that can be shown in a locale.
package wt.util;

import java.util.Locale;

public interface LocalizableMessage {

	String getLocalizedMessage(Locale locale);
}
