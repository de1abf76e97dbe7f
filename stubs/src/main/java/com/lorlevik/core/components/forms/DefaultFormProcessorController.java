// Stand-in for Windchill's com.lorlevik.core.components.forms.DefaultFormProcessorController: runs the phases of the form processor named by the form's action class.
package com.lorlevik.core.components.forms;

import com.lorlevik.core.components.beans.ObjectBean;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;

import java.util.ArrayList;
import java.util.List;

import wt.pom.Transaction;
import wt.services.ServiceDelegates;
import wt.util.WTException;

/**
 * The processor class is {@link NmCommandBean#getActionClass()} (a {@link ObjectFormProcessor}; otherwise
 * {@link DefaultObjectFormProcessor}); its delegates are the classes listed, comma separated, in the text parameter
 * {@value #DELEGATES_PARAMETER} (a delegate registered in service.properties under the listed name, type
 * ObjectFormProcessorDelegate, is used in its place, as an xconf registration replaces a wizard's delegate).
 * The form's object bean holds the action (else primary, else page) object.
 * preProcess runs first; doOperation and postProcess run in one transaction, rolled back when they fail;
 * postTransactionProcess runs after the commit.
 */
public class DefaultFormProcessorController implements FormProcessorController {

	public static final String DELEGATES_PARAMETER = "formProcessorDelegates";

	public FormResult execute(NmCommandBean clientData) throws WTException {
		ObjectFormProcessor processor = createProcessor(clientData);
		List<ObjectBean> objectBeans = createObjectBeans(clientData);

		FormResult result = processor.preProcess(clientData, objectBeans);
		if (!continueProcessing(result)) {
			return processor.setResultNextAction(result, clientData, objectBeans);
		}

		Transaction tx = new Transaction();
		boolean committed = false;
		try {
			tx.start();
			FormResult doResult = processor.doOperation(clientData, objectBeans);
			result = merge(result, doResult);
			if (continueProcessing(result)) {
				FormResult postResult = processor.postProcess(clientData, objectBeans);
				result = merge(result, postResult);
			}
			if (continueProcessing(result)) {
				tx.commit();
				committed = true;
			}
		} finally {
			if (!committed) {
				tx.rollback();
			}
		}

		if (committed) {
			FormResult afterResult = processor.postTransactionProcess(clientData, objectBeans);
			result = merge(result, afterResult);
		}
		return processor.setResultNextAction(result, clientData, objectBeans);
	}

	protected ObjectFormProcessor createProcessor(NmCommandBean clientData) throws WTException {
		ObjectFormProcessor processor = null;
		String className = clientData.getActionClass();
		if (className != null && className.trim().length() > 0) {
			Object instance = newInstance(className.trim());
			if (instance instanceof ObjectFormProcessor) {
				processor = (ObjectFormProcessor) instance;
			}
		}
		if (processor == null) {
			processor = new DefaultObjectFormProcessor();
		}
		List<ObjectFormProcessorDelegate> delegates = new ArrayList<ObjectFormProcessorDelegate>();
		String delegateNames = clientData.getTextParameter(DELEGATES_PARAMETER);
		if (delegateNames != null) {
			for (String name : delegateNames.split(",")) {
				if (name.trim().length() > 0) {
					String registered = ServiceDelegates.getClassName(ObjectFormProcessorDelegate.class, name.trim());
					Object delegate = newInstance(registered != null ? registered : name.trim());
					if (!(delegate instanceof ObjectFormProcessorDelegate)) {
						throw new WTException("Not an ObjectFormProcessorDelegate: " + name);
					}
					delegates.add((ObjectFormProcessorDelegate) delegate);
				}
			}
		}
		processor.setDelegates(delegates);
		return processor;
	}

	protected List<ObjectBean> createObjectBeans(NmCommandBean clientData) throws WTException {
		ObjectBean bean = new ObjectBean(clientData);
		NmOid oid = clientData.getActionOid();
		if (oid == null) {
			oid = clientData.getPrimaryOid();
		}
		if (oid == null) {
			oid = clientData.getPageOid();
		}
		if (oid != null && oid.isA(wt.fc.Persistable.class)) {
			bean.setObject(oid.getRefObject());
		}
		List<ObjectBean> beans = new ArrayList<ObjectBean>();
		beans.add(bean);
		return beans;
	}

	private static Object newInstance(String className) throws WTException {
		try {
			return Class.forName(className).newInstance();
		} catch (Exception e) {
			throw new WTException(e);
		}
	}

	private static boolean continueProcessing(FormResult result) {
		return result == null || result.getStatus() != FormProcessingStatus.FAILURE;
	}

	private static FormResult merge(FormResult earlier, FormResult later) {
		if (later == null) {
			return earlier;
		}
		later.mergeResults(earlier);
		return later;
	}
}
