// Stand-in for Windchill's com.lorlevik.mvc.client.feedback.ClientFeedback: a message (and its kind) sent back to the browser with data.
package com.lorlevik.mvc.client.feedback;

import java.io.Serializable;

public class ClientFeedback implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String type;
	private final String message;

	public ClientFeedback(String type, String message) {
		this.type = type;
		this.message = message;
	}

	public String getType() {
		return type;
	}

	public String getMessage() {
		return message;
	}

	@Override
	public String toString() {
		return type + ": " + message;
	}
}
