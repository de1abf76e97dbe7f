// Stand-in for Windchill's wt.services.StandardManager: base of a service; registers its event
// branches when initialized and runs its start-up process when the method server starts it.
package wt.services;

import java.io.Serializable;

import wt.util.WTException;

public abstract class StandardManager implements Manager, Serializable {

	private static final long serialVersionUID = 1L;

	protected void initialize() throws WTException {
		registerEvents(getManagerService());
	}

	public void registerEvents(ManagerService managerService) {
	}

	protected void performStartupProcess() throws ManagerException {
	}

	@Override
	public void startup() throws ManagerException {
		performStartupProcess();
	}

	public ManagerService getManagerService() {
		return ManagerServiceFactory.getDefault();
	}

	@Override
	public String getConceptualClassname() {
		return getClass().getName();
	}
}
