/*
 * Collects a validation outcome: a status that starts as SUCCESS, the object that was checked, and
 * an ordered list of FeedbackMsg entries. Results are combined with mergeResult, which only ever
 * raises the severity, and are then rendered as a string, a FeedbackMessage or a WTException built
 * from the collected messages. Setters return this so calls can be chained.
 */
package com.lorlevik.xworks.validation;

import com.lorlevik.core.components.util.FeedbackMessage;
import com.lorlevik.core.ui.resources.FeedbackType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.springframework.util.Assert;

import wt.session.SessionHelper;
import wt.util.LocalizableMessage;
import wt.util.WTException;

/**
 * Default impl of ValidationResult.
 * 
 *
 */
public class DefaultValidationResult implements ValidationResult {

	private static final long serialVersionUID = 6202957684873585994L;

	private ValidationStatus status = ValidationStatus.SUCCESS;

	private Object target;

	private List<FeedbackMsg> messages = new ArrayList<FeedbackMsg>();

        /**
         * Leaves the target null; the same holds for the status-only constructor, whereas the
         * constructors taking a target reject null through setTargetObject.
         */
        public DefaultValidationResult() {}

	public DefaultValidationResult(ValidationStatus status) {
            Assert.notNull(status, "status cannot be null!");
            this.status = status;
	}

	public DefaultValidationResult(Object target) {
            this(ValidationStatus.SUCCESS, target);
	}

	public DefaultValidationResult(ValidationStatus status, Object target) {
            setStatus(status);
            setTargetObject(target);
	}

	@Override
	public ValidationStatus getStatus() {
                return status;
	}

        @Override
        public ValidationResult failed() {
            return setStatus(ValidationStatus.FAILURE);
        }

    @Override
	public ValidationResult success() {
            return setStatus(ValidationStatus.SUCCESS);
	}

	@Override
	public DefaultValidationResult setStatus(ValidationStatus status) {
		Assert.notNull(status, "status cannot be null!");
		this.status = status;
		return this;
	}

	@Override
	public Object getTargetObject() {
            return target;
	}

	@Override
	public DefaultValidationResult setTargetObject(Object target) {
		Assert.notNull(target, "target cannot be null!");
		this.target = target;
		return this;
	}

	@Override
	public List<? extends FeedbackMsg> getFeedbackMsgs() {
		// Read-only view over the live list, so messages added later still show up through a view
		// obtained earlier.
		return Collections.unmodifiableList(this.messages);
	}

	@Override
	public DefaultValidationResult addFeedbackMsg(FeedbackMsg message) {
		Assert.notNull(message, "message cannot be null!");
		this.messages.add(message);
		return this;
	}
	
	@Override
	public DefaultValidationResult addFeedbackMsgs(List<? extends FeedbackMsg> messages) {
		Assert.notNull(messages, "messages cannot be null!");
		this.messages.addAll(messages);
		return this;
	}

	@Override
    public DefaultValidationResult mergeResult(ValidationResult resultToMerge) {
		Assert.notNull(resultToMerge, "ValidationResult resultToMerge cannot be null!");
        // Status only escalates: SUCCESS merged with NON_FATAL_ERROR becomes NON_FATAL_ERROR,
        // NON_FATAL_ERROR merged with FAILURE becomes FAILURE, while FAILURE stays FAILURE and a
        // SUCCESS from the other result never lowers this one.
        if (!resultToMerge.getStatus().equals(getStatus())) {
            if (!ValidationStatus.FAILURE.equals(this.getStatus())) {
                if (ValidationStatus.FAILURE.equals(resultToMerge.getStatus())) {
                    this.setStatus(ValidationStatus.FAILURE);
                } else if (ValidationStatus.NON_FATAL_ERROR.equals(resultToMerge.getStatus()) ) {
                    setStatus(ValidationStatus.NON_FATAL_ERROR);
                }
            }
        }
	    // Messages are appended whatever the status outcome, after this result's own messages.
	    addFeedbackMsgs(resultToMerge.getFeedbackMsgs());
	    return this;
	}

        @Override
        public String getLocalizedMessage(Locale locale) {
            return getLocalizedMessage( locale, "");
            }

	@Override
	public String getLocalizedMessage(Locale locale, String delimiter) {
		final StringBuilder sb = new StringBuilder();
		int i = 0;
		for ( FeedbackMsg msg : messages ) {
			// Unlike DefaultFeedbackMsg, the delimiter goes only between entries: two entries
			// rendering as "a" and "b" with ";" give "a;b", and an empty list gives "".
			if ( i > 0 )
			  sb.append(delimiter);
			sb.append(msg.getLocalizedMessage(locale));
			i++;
		}
		return sb.toString();
	}

	@Override
	public FeedbackMessage toFeedbackMessage(FeedbackType feedbackType, LocalizableMessage newTitle,
			boolean includeTitleAsMessage) throws WTException {
		// The given title heads the result and each entry's messages are flattened into it in
		// order; when includeTitleAsMessage is set, each entry's title is inserted just before its
		// own messages.
		FeedbackMessage windchillFeedbackMsg = new FeedbackMessage( feedbackType, (Locale) null, newTitle, null, (LocalizableMessage[]) null);
		for ( FeedbackMsg feedbackMsg : messages ) {
			if ( includeTitleAsMessage )
				windchillFeedbackMsg.addMessage(feedbackMsg.getTitle());
			List<LocalizableMessage> msgs = feedbackMsg.getMessages();
			for (LocalizableMessage msg : msgs) {
				windchillFeedbackMsg.addMessage(msg);
			}
		}
		return windchillFeedbackMsg;
	}

	@Override
	public WTException toWTException() throws WTException {
		return toWTException(null, false);
	}

	@Override
	public WTException toWTException(LocalizableMessage summary, boolean includeTitleAsMessage) throws WTException  {
		List<LocalizableMessage> messages = new LinkedList<>();
		for ( FeedbackMsg feedbackMsg : this.messages ) {
		    // With no summary given, the first entry's title becomes the summary; once set it is
		    // not replaced by later titles.
		    if ( summary == null ) {
		        summary = feedbackMsg.getTitle();
		    }
                    if ( includeTitleAsMessage )
                            messages.add(feedbackMsg.getTitle());
			List<LocalizableMessage> msgs = feedbackMsg.getMessages();
			for (LocalizableMessage msg : msgs) {
				messages.add(msg);
			}
		}
		LocalizableMessage addMsgs[] = new LocalizableMessage[ messages.size() ];
		messages.toArray(addMsgs);
		final String s;
		// No summary and no entries yields an exception with an empty message; otherwise the
		// summary is localized with the current session locale.
		if ( summary == null )
		    s = "";
		else {
    		Locale locale = SessionHelper.getLocale();
    		s = summary.getLocalizedMessage(locale);
		}
		WTException exception = new WTException(s, addMsgs);
		return exception;
	}
}
