package com.lorlevik.xworks.xmlobject.web.form;

import com.lorlevik.core.components.forms.FormProcessingStatus;
import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;

import java.lang.reflect.InvocationTargetException;
import java.rmi.RemoteException;

import wt.method.RemoteAccess;
import wt.method.RemoteMethodServer;
import wt.pom.Transaction;
import wt.util.WTException;

/**
 * Runs web action commands on the method server.
 */
public class XmlObjectWebCommands implements RemoteAccess {

	public static final String CLASSNAME = XmlObjectWebCommands.class.getName();

	/**
	 * Executes the WindchillActionCommand in a transaction, invoking the method server when called from a client.
	 * 
	 * @param clientData
	 * @param actionCommand
	 * @return
	 * @exception WTException
	 */
	public static FormResult executeCommandInTransaction(NmCommandBean clientData, WindchillActionCommand actionCommand) throws WTException {
		FormResult result = new FormResult(FormProcessingStatus.SUCCESS);

		// Outside the method server, the call is forwarded to this same static method there, with
		// a null target. On the server it runs directly inside a transaction.
		if (!RemoteMethodServer.ServerFlag) {
			try {
				return (FormResult) RemoteMethodServer.getDefault()
						.invoke("executeCommandInTransaction", CLASSNAME, null, new Class[] { NmCommandBean.class, WindchillActionCommand.class }, new Object[] { clientData, actionCommand });
			} catch (RemoteException e) {
				// Remote call failures come back as a FAILURE result instead of being thrown.
				result = new FormResult(FormProcessingStatus.FAILURE);
				result.addException(e);
				return result;
			} catch (InvocationTargetException e) {
				result = new FormResult(FormProcessingStatus.FAILURE);
				result.addException(e);
				return result;
			}
		}

		Transaction tx = null;
		try {
			tx = new Transaction();
			tx.start();

			result = actionCommand.executeCommand(clientData);

			tx.commit();
			// Clearing tx after commit keeps the finally block from rolling back. An exception
			// from the command or the commit rolls back and propagates, while a FAILURE status
			// returned normally is still committed.
			tx = null;
		} finally {
			if (tx != null)
				tx.rollback();
		}

		return result;
	}

	/**
	 * Deletes XmlObjects by running a DeleteXmlObjectActionCommand in a transaction.
	 * 
	 * @param cb
	 * @return
	 * @exception WTException
	 */
	public static FormResult delete(NmCommandBean cb) throws WTException {
		return executeCommandInTransaction(cb, new DeleteXmlObjectActionCommand());
	}

}
