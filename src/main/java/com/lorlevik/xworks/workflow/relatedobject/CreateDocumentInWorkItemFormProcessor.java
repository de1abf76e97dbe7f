/*
 * Document-creation form processor that runs the parent's next-action handling and then puts the
 * created object beans into the command bean's map under OBJECT_BEAN_LSIT. It runs
 * AddNewCreateObjectInWorkitemCommand with that same bean and returns the command's result.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import com.lorlevik.core.components.beans.ObjectBean;
import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.windchill.enterprise.doc.forms.CreateDocFormProcessor;

import java.util.List;

import wt.util.WTException;

public class CreateDocumentInWorkItemFormProcessor extends CreateDocFormProcessor {

	@Override
	public FormResult setResultNextAction(FormResult formResult,
			NmCommandBean clientData, List<ObjectBean> objectBeans)
			throws WTException {
		// The FormResult returned by the parent call is discarded; the client receives the
		// command's result instead.
		super.setResultNextAction(formResult, clientData, objectBeans);
		clientData.getMap().put("OBJECT_BEAN_LSIT", objectBeans);
		AddNewCreateObjectInWorkitemCommand command = new AddNewCreateObjectInWorkitemCommand();
		return command.executeCommand(clientData);
	}
	
	
}
