// Stand-in for Windchill's com.lorlevik.windchill.enterprise.maturity.PromotionRequestHelper: helpers of the promotion
// request wizard (attribute lengths, turning an exception into a failed form result).
package com.lorlevik.windchill.enterprise.maturity;

import com.lorlevik.core.components.forms.FormProcessingStatus;
import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.core.components.util.FeedbackMessage;
import com.lorlevik.core.ui.resources.FeedbackType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import wt.util.LocalizableMessage;
import wt.util.WTException;

public class PromotionRequestHelper {

	private static final int DEFAULT_MAX_LENGTH = 200;

	private static final Map<String, Integer> MAX_LENGTHS = new HashMap<String, Integer>();

	static {
		MAX_LENGTHS.put("name", 200);
		MAX_LENGTHS.put("number", 32);
		MAX_LENGTHS.put("description", 2000);
	}

	/** The longest value the attribute of the class can hold. */
	public static int getAttributeMaxLength(Class<?> clazz, String attributeName) throws WTException {
		if (clazz == null || attributeName == null) {
			throw new WTException("Class and attribute name are required");
		}
		Integer length = MAX_LENGTHS.get(attributeName);
		return length == null ? DEFAULT_MAX_LENGTH : length;
	}

	/**
	 * Marks the result as failed and adds a failure message (title, the exception's message and any further messages)
	 * and the exception itself.
	 */
	public static FormResult handleFormResultException(FormResult result, Locale locale, Exception exception,
			LocalizableMessage title, List<LocalizableMessage> additionalMessages) {
		FormResult failed = result == null ? new FormResult() : result;
		failed.setStatus(FormProcessingStatus.FAILURE);
		List<LocalizableMessage> messages = new ArrayList<LocalizableMessage>();
		if (exception instanceof LocalizableMessage) {
			messages.add((LocalizableMessage) exception);
		}
		if (additionalMessages != null) {
			messages.addAll(additionalMessages);
		}
		FeedbackMessage message = new FeedbackMessage(FeedbackType.FAILURE, locale, title, null,
				messages.toArray(new LocalizableMessage[messages.size()]));
		if (!(exception instanceof LocalizableMessage) && exception != null && exception.getMessage() != null) {
			message.addMessage(exception.getMessage());
		}
		failed.addFeedbackMessage(message);
		if (exception != null) {
			failed.addException(exception);
		}
		return failed;
	}
}
