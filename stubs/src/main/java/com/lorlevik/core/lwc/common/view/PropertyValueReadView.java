// Stand-in for Windchill's com.lorlevik.core.lwc.common.view.PropertyValueReadView: a property value (master text plus localized texts) of a type, attribute, layout group or enumeration entry.
package com.lorlevik.core.lwc.common.view;

import com.lorlevik.core.lwc.common.LayoutProperty;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class PropertyValueReadView implements LayoutProperty, Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;
	private final String value;
	private final Map<Locale, String> localizedValues = new LinkedHashMap<Locale, String>();

	public PropertyValueReadView(String name, String value) {
		this(name, value, null);
	}

	public PropertyValueReadView(String name, String value, Map<Locale, String> localizedValues) {
		this.name = name;
		this.value = value;
		if (localizedValues != null) {
			this.localizedValues.putAll(localizedValues);
		}
	}

	@Override
	public String getName() {
		return name;
	}

	public Object getValue() {
		return value;
	}

	@Override
	public String getValueAsString() {
		return value;
	}

	@Override
	public String getValueAsString(Locale locale, boolean fallback) {
		if (locale != null) {
			String text = localizedValues.get(locale);
			if (text == null) {
				text = localizedValues.get(new Locale(locale.getLanguage()));
			}
			if (text != null) {
				return text;
			}
		}
		return fallback ? value : null;
	}

	/** The localized texts by locale (a copy). */
	public Map<Locale, String> getLocalizedValues() {
		return new LinkedHashMap<Locale, String>(localizedValues);
	}

	public PropertyValueReadView addLocalizedValue(Locale locale, String text) {
		localizedValues.put(locale, text);
		return this;
	}

	@Override
	public String toString() {
		return name + "=" + value;
	}
}
