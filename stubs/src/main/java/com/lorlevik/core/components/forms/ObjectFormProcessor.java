// Stand-in for Windchill's com.lorlevik.core.components.forms.ObjectFormProcessor: processes a submitted form in phases around a transaction.
package com.lorlevik.core.components.forms;

import com.lorlevik.core.components.beans.ObjectBean;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;

import java.util.List;

import wt.util.WTException;

public interface ObjectFormProcessor extends ObjectFormProcessorDelegate {

	void setDelegates(List<ObjectFormProcessorDelegate> delegates);

	List<ObjectFormProcessorDelegate> getDelegates();

	FormResult setResultNextAction(FormResult result, NmCommandBean clientData, List<ObjectBean> objectBeans)
			throws WTException;
}
