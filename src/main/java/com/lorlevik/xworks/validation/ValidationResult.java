package com.lorlevik.xworks.validation;

import com.lorlevik.core.components.util.FeedbackMessage;
import com.lorlevik.core.ui.resources.FeedbackType;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

import wt.util.LocalizableMessage;
import wt.util.WTException;

/**
 * This class allows an ObjectValidator to publish any errors that occur.
 * 
 */
public interface ValidationResult extends Serializable, LocalizableMessage {

    /**
     * @return	the current ValidationStatus that was last set on this object.
     */
    public ValidationStatus getStatus();

    /**
     * Sets the current ValidationStatus to store in this object.
     * @param status the validation status to set. if a non-success status is set,
     * it's fine to use this object only for storing that status and not adding any reason messages.
     * @return this object for method chaining.
     */
    public ValidationResult setStatus(ValidationStatus status);

    /**
     * This is the object, or target, that was checked for validity against some
     * criteria.
     * 
     * @return Returns the targetObject.
     */
    public Object getTargetObject();
    
    /** This is the object, or target, that was checked for validity against some
     * criteria.
     * 
     * @return a ValidationResult object.
     */
    public ValidationResult setTargetObject(Object targetObject);

    /**
     * @return the feedback messages that were added to this object in insertion order
     */
    public List<? extends FeedbackMsg> getFeedbackMsgs();

    /**
     * Adds a feedback message to append to the list of feedback messages in this object.
     * 
     * 
     * @param msg
     * @return this object for method chaining
     */
    public ValidationResult addFeedbackMsg(FeedbackMsg msg);
    
    /**
     * Adds a list of feedback messages to append to the list of feedback messages in this object.
     * 
     * 
     * @param msgs
     * @return this object for method chaining
     */
    public ValidationResult addFeedbackMsgs(final List<? extends FeedbackMsg> msgs);

    /**
     * Merge other ValidationResult into this ValidationResult.
     * 1. other.status replaces this.status only if other.status == FAILURE or if this.status == SUCCESS.
     * 2. {@link FeedbackMsg} contained in other, if any, are appended to this.
     * 
     * @param resultToMerge	the ValidationResult to merge into this object.
     */
    public ValidationResult mergeResult(ValidationResult resultToMerge);

    /**
     * Returns this message as a localized String
     * 
     * @param locale
     * @param delimiter
     * @return
     */
    public String getLocalizedMessage(Locale locale, String delimiter);

    /**
     * In DefaultValidationResult, title becomes the FeedbackMessage title. With
     * includeTitleAsMessage, each FeedbackMsg's title is also added as a message ahead of that
     * msg's own messages.
     */
    public FeedbackMessage toFeedbackMessage(FeedbackType feedbackType, LocalizableMessage title,
                    boolean includeTitleAsMessage) throws WTException;

    /**
     * Same as toWTException(null, false) in DefaultValidationResult. The exception is returned,
     * not thrown, so callers decide whether to throw it.
     */
    public WTException toWTException() throws WTException;

    /**
     * In DefaultValidationResult, a null title falls back to the first FeedbackMsg's title. Only
     * that summary is localized, using the session locale.
     */
    public WTException toWTException(LocalizableMessage title, boolean includeTitleAsMessage)
                    throws WTException;
    
    /**
     * Convenience method for {@link #setStatus(ValidationStatus)} with a value of {@link ValidationStatus#FAILURE}
     * @return
     */
    public ValidationResult failed();
    
    /**
     * Convenience method for {@link #setStatus(ValidationStatus)} with a value of {@link ValidationStatus#SUCCESS}
     * @return
     */
    public ValidationResult success();
}
