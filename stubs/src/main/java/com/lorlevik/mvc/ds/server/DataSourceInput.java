// Stand-in for Windchill's com.lorlevik.mvc.ds.server.DataSourceInput: the sink an async builder pushes row chunks and feedback into (kept in memory).
package com.lorlevik.mvc.ds.server;

import com.lorlevik.mvc.client.feedback.ClientFeedback;

import java.util.ArrayList;
import java.util.List;

public class DataSourceInput {

	private final List<Object> data = new ArrayList<Object>();
	private final List<ClientFeedback> feedback = new ArrayList<ClientFeedback>();
	private boolean complete;

	/** Adds a chunk of rows; {@code more} tells whether further chunks follow. */
	public void add(List<?> rows, boolean more, List<? extends ClientFeedback> feedbacks) {
		if (rows != null) {
			data.addAll(rows);
		}
		if (feedbacks != null) {
			feedback.addAll(feedbacks);
		}
		if (!more) {
			complete = true;
		}
	}

	public void add(List<?> rows) {
		add(rows, true, null);
	}

	public List<Object> getData() {
		return data;
	}

	public List<ClientFeedback> getFeedback() {
		return feedback;
	}

	public boolean isComplete() {
		return complete;
	}

	public void setComplete(boolean complete) {
		this.complete = complete;
	}
}
