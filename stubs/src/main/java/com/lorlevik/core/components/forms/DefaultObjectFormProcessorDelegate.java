// Stand-in for Windchill's com.lorlevik.core.components.forms.DefaultObjectFormProcessorDelegate: a delegate doing nothing in each phase (subclasses override).
package com.lorlevik.core.components.forms;

import com.lorlevik.core.components.beans.ObjectBean;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;

import java.util.List;

import wt.util.WTException;

public class DefaultObjectFormProcessorDelegate implements ObjectFormProcessorDelegate {

	public FormResult preProcess(NmCommandBean clientData, List<ObjectBean> objectBeans) throws WTException {
		return new FormResult(FormProcessingStatus.SUCCESS);
	}

	public FormResult doOperation(NmCommandBean clientData, List<ObjectBean> objectBeans) throws WTException {
		return new FormResult(FormProcessingStatus.SUCCESS);
	}

	public FormResult postProcess(NmCommandBean clientData, List<ObjectBean> objectBeans) throws WTException {
		return new FormResult(FormProcessingStatus.SUCCESS);
	}

	public FormResult postTransactionProcess(NmCommandBean clientData, List<ObjectBean> objectBeans)
			throws WTException {
		return new FormResult(FormProcessingStatus.SUCCESS);
	}
}
