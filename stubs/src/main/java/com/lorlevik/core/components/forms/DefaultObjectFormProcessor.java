// Stand-in for Windchill's com.lorlevik.core.components.forms.DefaultObjectFormProcessor: runs its delegates in each phase and merges their results.
package com.lorlevik.core.components.forms;

import com.lorlevik.core.components.beans.ObjectBean;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;

import java.util.ArrayList;
import java.util.List;

import wt.util.WTException;

public class DefaultObjectFormProcessor implements ObjectFormProcessor {

	private List<ObjectFormProcessorDelegate> delegates = new ArrayList<ObjectFormProcessorDelegate>();

	/** Keeps the given list itself (not a copy): later additions to it are seen by the phases. */
	public void setDelegates(List<ObjectFormProcessorDelegate> delegates) {
		this.delegates = delegates;
	}

	public List<ObjectFormProcessorDelegate> getDelegates() {
		return delegates;
	}

	public FormResult preProcess(NmCommandBean clientData, List<ObjectBean> objectBeans) throws WTException {
		return runPhase(Phase.PRE_PROCESS, clientData, objectBeans);
	}

	public FormResult doOperation(NmCommandBean clientData, List<ObjectBean> objectBeans) throws WTException {
		return runPhase(Phase.DO_OPERATION, clientData, objectBeans);
	}

	public FormResult postProcess(NmCommandBean clientData, List<ObjectBean> objectBeans) throws WTException {
		return runPhase(Phase.POST_PROCESS, clientData, objectBeans);
	}

	public FormResult postTransactionProcess(NmCommandBean clientData, List<ObjectBean> objectBeans)
			throws WTException {
		return runPhase(Phase.POST_TRANSACTION_PROCESS, clientData, objectBeans);
	}

	/** Sets the next action of a successful result when none is set: refresh the opener page. */
	public FormResult setResultNextAction(FormResult result, NmCommandBean clientData, List<ObjectBean> objectBeans)
			throws WTException {
		if (result != null && result.getNextAction() == null) {
			if (result.getStatus() == FormProcessingStatus.FAILURE) {
				result.setNextAction(FormResultAction.NONE);
			} else if (result.getURL() != null) {
				result.setNextAction(FormResultAction.FORWARD);
			} else if (result.getJavascript() != null) {
				result.setNextAction(FormResultAction.JAVASCRIPT);
			} else {
				result.setNextAction(FormResultAction.REFRESH_OPENER);
			}
		}
		return result;
	}

	/** True unless the result failed. */
	protected boolean continueProcessing(FormResult result) {
		return result == null || result.getStatus() != FormProcessingStatus.FAILURE;
	}

	/** Merges the earlier result into the later one and returns the later one. */
	protected FormResult mergeIntermediateResult(FormResult earlier, FormResult later) {
		if (later == null) {
			return earlier;
		}
		later.mergeResults(earlier);
		return later;
	}

	private enum Phase {
		PRE_PROCESS, DO_OPERATION, POST_PROCESS, POST_TRANSACTION_PROCESS
	}

	private FormResult runPhase(Phase phase, NmCommandBean clientData, List<ObjectBean> objectBeans)
			throws WTException {
		FormResult result = new FormResult(FormProcessingStatus.SUCCESS);
		if (delegates == null) {
			return result;
		}
		for (int i = 0; i < delegates.size(); i++) {
			ObjectFormProcessorDelegate delegate = delegates.get(i);
			FormResult delegateResult;
			switch (phase) {
			case PRE_PROCESS:
				delegateResult = delegate.preProcess(clientData, objectBeans);
				break;
			case DO_OPERATION:
				delegateResult = delegate.doOperation(clientData, objectBeans);
				break;
			case POST_PROCESS:
				delegateResult = delegate.postProcess(clientData, objectBeans);
				break;
			default:
				delegateResult = delegate.postTransactionProcess(clientData, objectBeans);
				break;
			}
			result = mergeIntermediateResult(result, delegateResult);
			if (!continueProcessing(result)) {
				break;
			}
		}
		return result;
	}
}
