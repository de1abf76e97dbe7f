// Stand-in for Windchill's wt.services.ManagerService: the registry of the running services, of the
// event branches they declare, and of the listeners per event key; dispatch calls each listener in
// turn, and a listener's exception vetoes the event.
package wt.services;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import wt.events.KeyedEvent;
import wt.util.WTException;

public class ManagerService {

	private final Map<Class<?>, Manager> managers = new LinkedHashMap<>();
	private final Map<String, String[]> eventBranches = new ConcurrentHashMap<>();
	private final Map<String, List<ServiceEventListenerAdapter>> listeners = new ConcurrentHashMap<>();

	public synchronized void registerManager(Class<?> serviceInterface, Manager manager) {
		managers.put(serviceInterface, manager);
	}

	public synchronized List<Manager> getManagers() {
		return new ArrayList<>(managers.values());
	}

	/** The running service registered for this interface (or implementing it), else null. */
	public synchronized Manager getManager(Class<?> serviceInterface) {
		Manager manager = managers.get(serviceInterface);
		if (manager == null) {
			for (Manager candidate : managers.values()) {
				if (serviceInterface.isInstance(candidate)) {
					return candidate;
				}
			}
		}
		return manager;
	}

	public void addEventBranch(String eventKey, String eventClassName, String eventType) {
		eventBranches.put(eventKey, new String[] { eventClassName, eventType });
	}

	public void addEventListener(ServiceEventListenerAdapter listener, String eventKey) {
		listeners.computeIfAbsent(eventKey, k -> new CopyOnWriteArrayList<>()).add(listener);
	}

	public void dispatchVetoableEvent(KeyedEvent event, String eventKey) throws WTException {
		dispatch(event, eventKey, false);
	}

	public void dispatchVetoableMultiObjectEvent(KeyedEvent event, String eventKey) throws WTException {
		dispatch(event, eventKey, true);
	}

	private void dispatch(KeyedEvent event, String eventKey, boolean multiObject) throws WTException {
		List<ServiceEventListenerAdapter> registered = listeners.get(eventKey);
		if (registered == null) {
			return;
		}
		for (ServiceEventListenerAdapter listener : registered) {
			try {
				if (multiObject) {
					listener.notifyVetoableMultiObjectEvent(event);
				} else {
					listener.notifyVetoableEvent(event);
				}
			} catch (WTException e) {
				throw e;
			} catch (RuntimeException e) {
				throw e;
			} catch (Exception e) {
				throw new WTException(e);
			}
		}
	}
}
