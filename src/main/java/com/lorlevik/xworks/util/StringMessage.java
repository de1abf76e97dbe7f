/*
 * Wraps a single text as a LocalizableMessage whose localized form ignores the locale and returns
 * the text unchanged. Equality and hash code depend only on the text, and null is allowed: two
 * messages with null text are equal and both hash to 0.
 */
package com.lorlevik.xworks.util;

import java.io.Serializable;
import java.util.Locale;

import wt.util.LocalizableMessage;

/**
 * A {@link LocalizableMessage} holding one text, the same for every locale.
 */
public class StringMessage implements LocalizableMessage, Serializable {

	private static final long serialVersionUID = 2370565212386870587L;

	private final String text;

	public StringMessage(String text) {
		this.text = text;
	}

	@Override
	public String getLocalizedMessage(Locale locale) {
		return text;
	}

	@Override
	public int hashCode() {
		return (text == null) ? 0 : text.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		StringMessage other = (StringMessage) obj;
		return (text == null) ? other.text == null : text.equals(other.text);
	}

	@Override
	public String toString() {
		return text;
	}
}
