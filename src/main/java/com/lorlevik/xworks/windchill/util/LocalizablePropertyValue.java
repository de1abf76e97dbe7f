/*
 * Adapts a LayoutProperty to LocalizableMessage. It answers with the property's text for the
 * requested locale and falls back to the property's main value.
 */
package com.lorlevik.xworks.windchill.util;

import com.lorlevik.core.lwc.common.LayoutProperty;

import java.util.Locale;

import org.springframework.util.Assert;

import wt.util.LocalizableMessage;

public class LocalizablePropertyValue implements LocalizableMessage {
	
	private LayoutProperty property;
	
	public LocalizablePropertyValue(LayoutProperty property){
		Assert.notNull(property, "LayoutProperty cannot be null!");
		this.property = property;
	}

	public String getLocalizedMessage(Locale locale) {
		String mainText = property.getValueAsString();
		String localizedText = property.getValueAsString(locale, false);
		// A null localized text means none is available for this locale, so the locale-independent
		// main value is used.
		if(localizedText != null)
			return localizedText;
		else
			return mainText;
	}
	
	public String toString(){
		return property.getValueAsString();
	}

}
