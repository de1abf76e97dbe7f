/*
 * Message whose text is looked up by exact Locale in a mutable map, falling back to a fixed
 * default text when that locale has no entry. Equality and hash code cover both the default text
 * and the map.
 */
package com.lorlevik.xworks.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import wt.util.LocalizableMessage;

public class LocalizableTextMessage implements LocalizableMessage {
	
	private String defaultText;
	/**
	 * Keys match only by Locale.equals, so an entry for French does not serve Canadian French.
	 */
	private Map<Locale, String> localizedText = new HashMap<>();
	
	public LocalizableTextMessage(String defaultText) {
		this.defaultText = defaultText;
	}
	
	@Override
	public String getLocalizedMessage(Locale locale) {
		// A locale with no entry returns defaultText, which may itself be null.
		String text = localizedText.get(locale);
		if(text != null)
			return text;
		else
			return defaultText;
	}
	
	/**
	 * Replaces any text already held for the same locale.
	 */
	public void addTextMessage(Locale locale, String message) {
		localizedText.put(locale, message);
	}
	
	/**
	 * A null map is ignored; existing entries for the same locales are overwritten.
	 */
	public void addTextMessage(Map<Locale, String> textMap) {
		if(textMap != null)
			localizedText.putAll(textMap);
	}
	
	public Map<Locale, String> getTextMessages() {
		// Read-only view over the live map, so later additions show through it.
		return Collections.unmodifiableMap(localizedText);
	}

	@Override
    public int hashCode() {
	    final int prime = 31;
	    int result = 1;
	    result = prime * result
	            + ((defaultText == null) ? 0 : defaultText.hashCode());
	    result = prime * result
	            + ((localizedText == null) ? 0 : localizedText.hashCode());
	    return result;
    }

	@Override
    public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		LocalizableTextMessage other = (LocalizableTextMessage) obj;
		if (defaultText == null) {
			if (other.defaultText != null)
				return false;
		} else if (!defaultText.equals(other.defaultText))
			return false;
		if (localizedText == null) {
			if (other.localizedText != null)
				return false;
		} else if (!localizedText.equals(other.localizedText))
			return false;
		return true;
    }

	@Override
    public String toString() {
	    return "LocalizableTextMessage [defaultText=" + defaultText
	            + ", localizedText=" + localizedText + "]";
    }
	

}
