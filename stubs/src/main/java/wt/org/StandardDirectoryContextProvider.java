// Stand-in for Windchill's wt.org.StandardDirectoryContextProvider: a directory context over named services, optionally scoped to one organization.
package wt.org;

public class StandardDirectoryContextProvider implements DirectoryContextProvider {

	private static final long serialVersionUID = 1L;

	private final String[] serviceNames;
	private final WTOrganization organization;

	public StandardDirectoryContextProvider(String[] serviceNames, WTOrganization organization) {
		this.serviceNames = serviceNames == null ? new String[0] : serviceNames.clone();
		this.organization = organization;
	}

	@Override
	public String[] getServiceNames() {
		return serviceNames.clone();
	}

	@Override
	public WTOrganization getOrganizationScope() {
		return organization;
	}
}
