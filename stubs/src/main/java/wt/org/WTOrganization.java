// Stand-in for Windchill's wt.org.WTOrganization: an organization principal; as a DirectoryContextProvider it scopes lookups to its members.
package wt.org;

public class WTOrganization extends WTPrincipal implements DirectoryContextProvider {

	private static final long serialVersionUID = 1L;

	public WTOrganization() {
	}

	public static WTOrganization newWTOrganization(String name) {
		WTOrganization org = new WTOrganization();
		org.setName(name);
		return org;
	}

	@Override
	public String[] getServiceNames() {
		return new String[] { getService() };
	}

	@Override
	public WTOrganization getOrganizationScope() {
		return this;
	}
}
