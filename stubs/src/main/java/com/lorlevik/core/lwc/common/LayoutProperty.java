// Stand-in for Windchill's com.lorlevik.core.lwc.common.LayoutProperty: a named property value with localized texts.
package com.lorlevik.core.lwc.common;

import java.util.Locale;

public interface LayoutProperty {

	String getName();

	/** The master (non localized) value. */
	String getValueAsString();

	/**
	 * The value for the locale (exact locale, then its language); null when none, unless {@code fallback} asks for
	 * the master value.
	 */
	String getValueAsString(Locale locale, boolean fallback);
}
