// Stand-in for Windchill's wt.admin.AdministrativeDomainHelper: holds the administrative domain manager.
package wt.admin;

public class AdministrativeDomainHelper {

	public static final AdministrativeDomainManager manager = StandardAdministrativeDomainManager
			.newStandardAdministrativeDomainManager();
}
