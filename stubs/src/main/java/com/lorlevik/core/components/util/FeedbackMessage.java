// Stand-in for Windchill's com.lorlevik.core.components.util.FeedbackMessage: a titled feedback message with detail lines, shown to the user after a form action.
package com.lorlevik.core.components.util;

import com.lorlevik.core.ui.resources.FeedbackType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import wt.util.LocalizableMessage;

public class FeedbackMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	private FeedbackType type;
	private Locale locale;
	private Object title;
	private final List<Object> messages = new ArrayList<Object>();
	private final List<String> oids = new ArrayList<String>();

	public FeedbackMessage() {
		this.type = FeedbackType.INFO;
	}

	public FeedbackMessage(FeedbackType type, Locale locale, String title, ArrayList<String> oids, String[] messages) {
		this.type = type;
		this.locale = locale;
		this.title = title;
		if (oids != null) {
			this.oids.addAll(oids);
		}
		if (messages != null) {
			Collections.addAll(this.messages, (Object[]) messages);
		}
	}

	public FeedbackMessage(FeedbackType type, Locale locale, LocalizableMessage title, ArrayList<String> oids,
			LocalizableMessage[] messages) {
		this.type = type;
		this.locale = locale;
		this.title = title;
		if (oids != null) {
			this.oids.addAll(oids);
		}
		if (messages != null) {
			Collections.addAll(this.messages, (Object[]) messages);
		}
	}

	public FeedbackType getType() {
		return type;
	}

	public void setType(FeedbackType type) {
		this.type = type;
	}

	public Locale getLocale() {
		return locale == null ? Locale.getDefault() : locale;
	}

	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	public void addMessage(String message) {
		messages.add(message);
	}

	public void addMessage(LocalizableMessage message) {
		messages.add(message);
	}

	public List<String> getOids() {
		return oids;
	}

	public String getLocalizedTitle() {
		return localize(title);
	}

	/** The detail lines in this message's locale. */
	public List<String> getLocalizedMessages() {
		List<String> result = new ArrayList<String>(messages.size());
		for (Object m : messages) {
			result.add(localize(m));
		}
		return result;
	}

	/** Title and detail lines as one text. */
	public String getLocalizedDisplayMessage() {
		StringBuilder sb = new StringBuilder();
		String t = getLocalizedTitle();
		if (t != null && t.length() > 0) {
			sb.append(t);
		}
		for (String m : getLocalizedMessages()) {
			if (m == null || m.length() == 0) {
				continue;
			}
			if (sb.length() > 0) {
				sb.append('\n');
			}
			sb.append(m);
		}
		return sb.toString();
	}

	private String localize(Object o) {
		if (o == null) {
			return null;
		}
		if (o instanceof LocalizableMessage) {
			return ((LocalizableMessage) o).getLocalizedMessage(getLocale());
		}
		return o.toString();
	}

	@Override
	public String toString() {
		return type + ": " + getLocalizedDisplayMessage();
	}
}
