// Stand-in for Windchill's wt.iba.value.service.IBAValueService: loads and stores the IBA values of holders.
package wt.iba.value.service;

import java.rmi.RemoteException;
import java.util.Locale;

import wt.iba.value.IBAHolder;
import wt.util.WTException;

public interface IBAValueService {

	/** Reloads each holder's attribute container from the stored values. */
	IBAHolder[] refreshAttributeContainer(IBAHolder[] holders) throws WTException, RemoteException;

	/** Gives the holder a container (loading it when missing) bound to the constraint parameter. */
	IBAHolder refreshAttributeConstraint(IBAHolder holder, Object constraintParameter, Locale locale)
			throws WTException, RemoteException;

	/** Stores the values of the holder's container in place of its stored values. */
	IBAHolder updateIBAHolder(IBAHolder holder, Object constraintParameter, Locale locale, Object measurementSystemCache)
			throws WTException, RemoteException;
}
