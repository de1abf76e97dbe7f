package com.lorlevik.xworks.validation;

import com.lorlevik.core.components.util.FeedbackMessage;
import com.lorlevik.core.ui.resources.FeedbackType;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

import wt.util.LocalizableMessage;
import wt.util.WTException;

/**
 * 
 * <pre>
 * Represents a message, and contains its component parts - the title and the list of messages as
 * {@link LocalizableMessage}.
 * 
 *</pre>
 *
 */
public interface FeedbackMsg extends LocalizableMessage, Serializable {

	/**
	 * Gets this FeedbackMsg's message title
	 * 
	 * @return
	 */
	public LocalizableMessage getTitle();

	
	/**
	 * Sets this FeedbackMsg's message title.
	 * 
	 * @param message a LocalizableMessage
	 */
	public void setTitle(LocalizableMessage message);
	

	/**
	 * Sets this FeedbackMsg's message title.
	 * 
	 * @param message a String
	 */
	public void setTitle(String message);
	

	/**
	 * Adds the error message to the list of messages on
	 * this FeedbackMsg.
	 * 
	 * @param message An i18n message
	 */
	public void addMessage(LocalizableMessage message);

	
	/**
	 * Adds the error message to the list of messages on
	 * this FeedbackMsg.
	 * 
	 * @param message A string message
	 */
	public void addMessage(String message);


	/**
	 * Gets the list of this FeedbackMsg's messages.
	 * @return the Collection of messages
	 */
	public List<LocalizableMessage> getMessages();
	
	/**
     * Returns this message as a localized String
     * 
     * @param locale
     * @return
     */
    public String getLocalizedMessage(Locale locale, String delimiter);

	/**
	 * Converts this FeedbackMsg to a FeedbackMessage.
	 * 
	 * @param feedbackType
	 * @return
	 * @throws WTException
	 */
	public FeedbackMessage convertToFeedbackMessage( FeedbackType feedbackType) throws WTException;

}
