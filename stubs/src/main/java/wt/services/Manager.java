// Stand-in for Windchill's wt.services.Manager: a service that the method server creates and starts.
package wt.services;

public interface Manager {

	String getConceptualClassname();

	void startup() throws ManagerException;
}
