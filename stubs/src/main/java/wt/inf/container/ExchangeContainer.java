// Stand-in for Windchill's wt.inf.container.ExchangeContainer: the site container, root of all containers.
package wt.inf.container;

import wt.org.DirectoryContextProvider;
import wt.org.OrganizationServicesHelper;
import wt.util.WTException;

public class ExchangeContainer extends WTContainer {

	private static final long serialVersionUID = 1L;

	public ExchangeContainer() {
	}

	public static ExchangeContainer newExchangeContainer() {
		return new ExchangeContainer();
	}

	/** The whole directory. */
	@Override
	public DirectoryContextProvider getContextProvider() throws WTException {
		return OrganizationServicesHelper.manager.newDirectoryContextProvider(
				OrganizationServicesHelper.manager.getDirectoryServiceNames(), null);
	}
}
