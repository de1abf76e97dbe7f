// Stand-in for Windchill's com.lorlevik.mvc.util.MVCUtil: small MVC helpers (feedback for an exception).
package com.lorlevik.mvc.util;

import com.lorlevik.mvc.client.feedback.ClientFeedback;

public class MVCUtil {

	public static final String FEEDBACK_ERROR = "ERROR";

	public static ClientFeedback getExceptionFeedBack(Throwable t) {
		String message = t.getLocalizedMessage();
		if (message == null) {
			message = t.getClass().getName();
		}
		return new ClientFeedback(FEEDBACK_ERROR, message);
	}
}
