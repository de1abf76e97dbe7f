// Stand-in for Windchill's wt.fc.EnumeratedType: a value of a closed list (key, display text, selectable
// flag); subclasses declare their values as public static final fields.
package wt.fc;

import java.io.Serializable;
import java.util.Locale;

import wt.util.LocalizableMessage;

public abstract class EnumeratedType implements LocalizableMessage, Serializable {

	private static final long serialVersionUID = 1L;

	private final String stringValue;
	private final String display;
	private final boolean selectable;

	protected EnumeratedType(String stringValue, String display, boolean selectable) {
		this.stringValue = stringValue;
		this.display = display;
		this.selectable = selectable;
	}

	protected EnumeratedType(String stringValue, String display) {
		this(stringValue, display, true);
	}

	public String getStringValue() {
		return stringValue;
	}

	public String getDisplay() {
		return display;
	}

	public String getDisplay(Locale locale) {
		return getLocalizedMessage(locale);
	}

	@Override
	public String getLocalizedMessage(Locale locale) {
		// The locale is ignored here: every locale gets the same display text, or the key when
		// that is null, unlike Windchill, which looks the text up per locale.
		return display != null ? display : stringValue;
	}

	public boolean isSelectable() {
		return selectable;
	}

	@Override
	public boolean equals(Object obj) {
		return obj != null && obj.getClass() == getClass() && ((EnumeratedType) obj).stringValue.equals(stringValue);
	}

	@Override
	public int hashCode() {
		return stringValue.hashCode();
	}

	@Override
	public String toString() {
		return stringValue;
	}
}
