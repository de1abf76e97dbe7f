// Stand-in for Windchill's com.lorlevik.core.lwc.common.view.PropertyHolderReadView: an id, an internal name and named property values ("displayName", "description", "tooltip", layout options ...) (base of the LWC read views).
package com.lorlevik.core.lwc.common.view;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public abstract class PropertyHolderReadView implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final AtomicLong IDS = new AtomicLong();

	private final long id = IDS.incrementAndGet();
	private final String name;
	private final Map<String, PropertyValueReadView> properties = new LinkedHashMap<String, PropertyValueReadView>();

	protected PropertyHolderReadView(String name) {
		this.name = name;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	/** The "displayName" property, else the name. */
	public String getDisplayName() {
		PropertyValueReadView displayName = getPropertyValueByName("displayName");
		return displayName == null || displayName.getValueAsString() == null ? name : displayName.getValueAsString();
	}

	/** The "displayName" property in the locale (falling back to the master text), else the name. */
	public String getDisplayName(Locale locale) {
		PropertyValueReadView displayName = getPropertyValueByName("displayName");
		String text = displayName == null ? null : displayName.getValueAsString(locale, true);
		return text == null ? name : text;
	}

	public PropertyValueReadView getPropertyValueByName(String propertyName) {
		return properties.get(propertyName);
	}

	public Collection<PropertyValueReadView> getAllProperties() {
		return new ArrayList<PropertyValueReadView>(properties.values());
	}

	public PropertyValueReadView setPropertyValue(PropertyValueReadView property) {
		properties.put(property.getName(), property);
		return property;
	}

	/** Sets a property with a master value only. */
	public PropertyValueReadView setPropertyValue(String propertyName, String value) {
		return setPropertyValue(new PropertyValueReadView(propertyName, value));
	}

	public void removePropertyValue(String propertyName) {
		properties.remove(propertyName);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + name + "]";
	}
}
