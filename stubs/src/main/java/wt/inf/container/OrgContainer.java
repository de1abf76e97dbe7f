// Stand-in for Windchill's wt.inf.container.OrgContainer: the container of an organization.
package wt.inf.container;

import wt.org.DirectoryContextProvider;
import wt.org.WTOrganization;
import wt.org.WTPrincipalReference;
import wt.util.WTException;

public class OrgContainer extends WTContainer {

	private static final long serialVersionUID = 1L;

	private WTPrincipalReference organizationReference;

	public OrgContainer() {
	}

	public static OrgContainer newOrgContainer() {
		return new OrgContainer();
	}

	public WTPrincipalReference getOrganizationReference() {
		return organizationReference;
	}

	public void setOrganizationReference(WTPrincipalReference organizationReference) {
		this.organizationReference = organizationReference;
	}

	public WTOrganization getOrganization() {
		return organizationReference == null ? null : (WTOrganization) organizationReference.getObject();
	}

	/** The organization: lookups limited to its members. */
	@Override
	public DirectoryContextProvider getContextProvider() throws WTException {
		WTOrganization org = getOrganization();
		return org != null ? org : super.getContextProvider();
	}
}
