// Stand-in for Windchill's com.lorlevik.core.components.forms.ObjectFormProcessorDelegate: one part of a form's processing, called in each phase.
package com.lorlevik.core.components.forms;

import com.lorlevik.core.components.beans.ObjectBean;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;

import java.util.List;

import wt.util.WTException;

public interface ObjectFormProcessorDelegate {

	FormResult preProcess(NmCommandBean clientData, List<ObjectBean> objectBeans) throws WTException;

	FormResult doOperation(NmCommandBean clientData, List<ObjectBean> objectBeans) throws WTException;

	FormResult postProcess(NmCommandBean clientData, List<ObjectBean> objectBeans) throws WTException;

	FormResult postTransactionProcess(NmCommandBean clientData, List<ObjectBean> objectBeans) throws WTException;
}
