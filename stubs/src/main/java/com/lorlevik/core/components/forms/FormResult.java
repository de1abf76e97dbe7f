// Stand-in for Windchill's com.lorlevik.core.components.forms.FormResult: status, feedback, exceptions, refresh infos and next action of a form action.
package com.lorlevik.core.components.forms;

import com.lorlevik.core.components.util.FeedbackMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FormResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private FormProcessingStatus status;
	private FormResultAction nextAction;
	private String javascript;
	private String url;
	private final List<FeedbackMessage> feedbackMessages = new ArrayList<FeedbackMessage>();
	private final List<Throwable> exceptions = new ArrayList<Throwable>();
	private final List<DynamicRefreshInfo> dynamicRefreshInfos = new ArrayList<DynamicRefreshInfo>();
	private final HashMap<String, Object> extraData = new HashMap<String, Object>();

	public FormResult() {
		this(FormProcessingStatus.SUCCESS);
	}

	public FormResult(FormProcessingStatus status) {
		this.status = status;
	}

	public FormProcessingStatus getStatus() {
		return status;
	}

	public void setStatus(FormProcessingStatus status) {
		this.status = status;
	}

	public FormResultAction getNextAction() {
		return nextAction;
	}

	public void setNextAction(FormResultAction nextAction) {
		this.nextAction = nextAction;
	}

	public String getJavascript() {
		return javascript;
	}

	public void setJavascript(String javascript) {
		this.javascript = javascript;
	}

	public String getURL() {
		return url;
	}

	public void setURL(String url) {
		this.url = url;
	}

	public List<FeedbackMessage> getFeedbackMessages() {
		return feedbackMessages;
	}

	public void addFeedbackMessage(FeedbackMessage message) {
		if (message != null) {
			feedbackMessages.add(message);
		}
	}

	public List<Throwable> getExceptions() {
		return exceptions;
	}

	public void addException(Throwable exception) {
		if (exception != null) {
			exceptions.add(exception);
		}
	}

	public List<DynamicRefreshInfo> getDynamicRefreshInfos() {
		return dynamicRefreshInfos;
	}

	public void addDynamicRefreshInfo(DynamicRefreshInfo info) {
		if (info != null) {
			dynamicRefreshInfos.add(info);
		}
	}

	/** Free-form data the processors hand to each other and to the page. */
	public Map<String, Object> getExtraData() {
		return extraData;
	}

	/**
	 * Adds another result to this one: the worse status wins, messages, exceptions and refresh infos are joined,
	 * extra data missing here is copied, and the other's next action is taken when this one has none.
	 */
	public void mergeResults(FormResult other) {
		if (other == null || other == this) {
			return;
		}
		status = FormProcessingStatus.worst(status, other.status);
		feedbackMessages.addAll(other.feedbackMessages);
		exceptions.addAll(other.exceptions);
		for (DynamicRefreshInfo info : other.dynamicRefreshInfos) {
			if (!dynamicRefreshInfos.contains(info)) {
				dynamicRefreshInfos.add(info);
			}
		}
		for (Map.Entry<String, Object> e : other.extraData.entrySet()) {
			if (!extraData.containsKey(e.getKey())) {
				extraData.put(e.getKey(), e.getValue());
			}
		}
		if (nextAction == null) {
			nextAction = other.nextAction;
		}
		if (javascript == null) {
			javascript = other.javascript;
		}
		if (url == null) {
			url = other.url;
		}
	}

	@Override
	public String toString() {
		return "FormResult[status=" + status + ", nextAction=" + nextAction + ", feedback=" + feedbackMessages
				+ ", exceptions=" + exceptions + ", refresh=" + dynamicRefreshInfos + "]";
	}
}
