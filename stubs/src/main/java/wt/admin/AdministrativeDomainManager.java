// Stand-in for Windchill's wt.admin.AdministrativeDomainManager: domains by path, creation, parent/child domains and the domain governing an object.
package wt.admin;

import java.util.Hashtable;
import java.util.List;

import wt.inf.container.WTContainerRef;
import wt.util.WTException;

public interface AdministrativeDomainManager {

	/** A domain by full path "[/container/path]/Default/Sub", or "/Default" for the site; null when none. */
	AdministrativeDomain getDomain(String path) throws WTException;

	/** A domain by its path inside the container ("/Default/Sub"); null when none. */
	AdministrativeDomain getDomain(String path, WTContainerRef containerRef) throws WTException;

	AdministrativeDomain createDomain(AdminDomainRef parent, String name, String description, WTContainerRef containerRef)
			throws WTException;

	/** Creates the missing domains of a path inside the container (the first level under the container's /Default parent). */
	AdministrativeDomain createDomainPath(String path, WTContainerRef containerRef) throws WTException;

	void deleteDomain(AdministrativeDomain domain) throws WTException;

	List<AdministrativeDomain> getChildDomains(AdminDomainRef parent) throws WTException;

	/** The domain and all domains below it. */
	List<AdministrativeDomain> getDomainTree(AdminDomainRef top) throws WTException;

	List<AdministrativeDomain> getDomains(WTContainerRef containerRef) throws WTException;

	String getDomainPath(AdministrativeDomain domain) throws WTException;

	/** The domain that governs an object: its own, its folder's, its container's default domain. */
	AdminDomainRef getDomainRef(Object object) throws WTException;

	void changeAdministrativeDomain(DomainAdministered object, AdminDomainRef domainRef) throws WTException;

	/** Class name to class: the named class, the classes of stored objects of that class, and their persistent superclasses. */
	Hashtable<String, Class<?>> getClassHierarchy(String className) throws WTException;
}
