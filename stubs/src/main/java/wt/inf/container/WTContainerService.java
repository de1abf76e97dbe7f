// Stand-in for Windchill's wt.inf.container.WTContainerService: container lookup by path, creation, site/organization containers and administrator checks.
package wt.inf.container;

import java.util.List;

import wt.org.WTOrganization;
import wt.org.WTPrincipal;
import wt.org.WTUser;
import wt.util.WTException;

public interface WTContainerService {

	/** The container of a path like "/wt.inf.container.OrgContainer=Org/wt.pdmlink.PDMLinkProduct=P" ("/" is the site). */
	WTContainerRef getByPath(String path) throws WTException;

	ExchangeContainer getExchangeContainer() throws WTException;

	WTContainerRef getExchangeRef() throws WTException;

	OrgContainer getOrgContainer(WTUser user) throws WTException;

	OrgContainer getOrgContainer(WTContained contained) throws WTException;

	WTContainerRef getOrgContainerRef(WTOrganization organization) throws WTException;

	/** Administrator of the container: member of its administrators group or of a parent container's. */
	boolean isAdministrator(WTContainerRef containerRef, WTPrincipal principal) throws WTException;

	boolean isOrgAdministrator(WTContainerRef containerRef, WTPrincipal principal) throws WTException;

	/** Stores a new container under its parent (default: the default organization, or the site for an organization) with its
	 * /Default and /System domains, Default and System cabinets, administrators group and (for team-managed containers) team. */
	WTContainer create(WTContainer container) throws WTException;

	List<WTContainer> getContainers() throws WTException;

	List<WTContainer> getChildContainers(WTContainerRef parent) throws WTException;
}
