// Stand-in for Windchill's wt.org.OrganizationServicesHelper: holds the organization services manager.
package wt.org;

public class OrganizationServicesHelper {

	public static final OrganizationServicesManager manager = StandardOrganizationServicesManager
			.newStandardOrganizationServicesManager();
}
