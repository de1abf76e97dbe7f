// Stand-in for Windchill's wt.org.DirectoryContextProvider: the directory services (and optional organization) a principal lookup searches.
package wt.org;

import java.io.Serializable;

public interface DirectoryContextProvider extends Serializable {

	String[] getServiceNames();

	/** The organization the lookups are limited to, or null for the whole directory. */
	WTOrganization getOrganizationScope();
}
