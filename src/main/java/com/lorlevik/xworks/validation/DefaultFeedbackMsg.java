/*
 * Holds one titled feedback entry: a non-null title plus an ordered list of localizable messages,
 * rendered either as a single string or copied into a FeedbackMessage. The title comes first and
 * the messages follow in insertion order in both forms.
 */
package com.lorlevik.xworks.validation;

import com.lorlevik.core.components.util.FeedbackMessage;
import com.lorlevik.core.ui.resources.FeedbackType;
import com.lorlevik.xworks.util.StringMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.springframework.util.Assert;

import wt.util.LocalizableMessage;
import wt.util.WTException;

public class DefaultFeedbackMsg implements FeedbackMsg {
	
	/**
	 * Shared by every instance built with the no-argument constructor, so those instances hold the
	 * same title object until setTitle replaces it.
	 */
	private static final LocalizableMessage BLANK_TITLE = new StringMessage("");

	private static final long serialVersionUID = -5515637002528581060L;

	private LocalizableMessage title;

    private List<LocalizableMessage> messages = new ArrayList<>();
    
    public DefaultFeedbackMsg() {
        this.title = BLANK_TITLE;
    }
    
	public DefaultFeedbackMsg(String title) {
		Assert.notNull(title, "LocalizableMessage title cannot be null!");
		this.title = new StringMessage(title);
	}
	
	public DefaultFeedbackMsg(LocalizableMessage title) {
		Assert.notNull(title, "LocalizableMessage title cannot be null!");
		this.title = title;
	}
	
	public String getLocalizedMessage(Locale locale) {
		return getLocalizedMessage(locale, "");
	}
	
	@Override
	public String getLocalizedMessage(Locale locale, String delimiter) {
		// The delimiter goes before each message, not between them: title "T", messages "a" and
		// "b", delimiter "," give "T,a,b"; with no messages only "T" is returned.
		final StringBuilder sb = new StringBuilder();
		sb.append(title.getLocalizedMessage(locale));
		for ( LocalizableMessage msg : messages ) {
			sb.append(delimiter);
			sb.append(msg.getLocalizedMessage(locale));
		}
		return sb.toString();
	}

	@Override
	public LocalizableMessage getTitle() {
		return title;
	}

	@Override
	public void setTitle(LocalizableMessage title) {
		Assert.notNull(title, "LocalizableMessage title cannot be null!");
		this.title = title;
	}

	@Override
	public void setTitle(String title) {
		this.title = new StringMessage(title);
	}

	@Override
	public void addMessage(LocalizableMessage message) {
		Assert.notNull(message, "message cannot be null!");
		this.messages.add(message);
	}

	@Override
	public void addMessage(String message) {
		addMessage(new StringMessage(message));
	}

	@Override
	public List<LocalizableMessage> getMessages() {
		// Returns the backing list itself, so changes made by the caller alter this message and
		// whatever later rendering and conversion produce.
		return messages;
	}

	@Override
	public FeedbackMessage convertToFeedbackMessage(FeedbackType feedbackType) throws WTException {
		// Built with the title and no initial messages; the loop then adds each message in order.
		FeedbackMessage feedbackMessage = new FeedbackMessage( feedbackType, null, getTitle(), null, (LocalizableMessage[]) null);

		List<LocalizableMessage> msgs = getMessages();
		for (LocalizableMessage msg : msgs) {
			feedbackMessage.addMessage(msg);
		}
		return feedbackMessage;
	}

}
