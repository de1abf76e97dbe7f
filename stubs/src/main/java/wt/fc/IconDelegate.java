// Stand-in for Windchill's wt.fc.IconDelegate: the icon and tooltip of a type (or of an object's type).
package wt.fc;

import java.io.Serializable;
import java.util.Locale;

import wt.util.LocalizableMessage;

public class IconDelegate implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String typeName;
	private final String iconPath;
	private final LocalizableMessage tooltip;

	public IconDelegate(String typeName, String iconPath, LocalizableMessage tooltip) {
		this.typeName = typeName;
		this.iconPath = iconPath;
		this.tooltip = tooltip;
	}

	public String getTypeName() {
		return typeName;
	}

	/** "wtcore/images/<simple class name in lower case>.gif" by default. */
	public String getStandardIconPath() {
		return iconPath;
	}

	public String getTooltip(Locale locale) {
		return tooltip.getLocalizedMessage(locale);
	}
}
