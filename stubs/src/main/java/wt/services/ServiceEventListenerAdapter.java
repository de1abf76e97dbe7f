// Stand-in for Windchill's wt.services.ServiceEventListenerAdapter: a listener of dispatched events;
// a multi-object event reaches notifyVetoableEvent too unless the listener handles it itself.
package wt.services;

public class ServiceEventListenerAdapter {

	private final String serviceId;

	public ServiceEventListenerAdapter(String serviceId) {
		this.serviceId = serviceId;
	}

	@Override
	public String toString() {
		return serviceId;
	}

	public void notifyVetoableEvent(Object event) throws Exception {
	}

	public void notifyVetoableMultiObjectEvent(Object event) throws Exception {
		notifyVetoableEvent(event);
	}
}
