package com.lorlevik.xworks.windchill.util;

import org.apache.commons.lang3.StringUtils;

import wt.admin.AdminDomainRef;
import wt.admin.AdministrativeDomain;
import wt.admin.AdministrativeDomainHelper;
import wt.inf.container.WTContainerRef;
import wt.util.WTException;
import wt.util.WTPropertyVetoException;

public class DomainUtils {

	/**
	 * Creates the domains of a path ("/Default/Sub/SubSub") that do not exist yet in the container, each below
	 * the one before it; the first domain of the path must exist.
	 * 
	 * @return the last domain of the path
	 */
	public static AdministrativeDomain createDomain(WTContainerRef containerRef, String domainPath)
			throws WTException, WTPropertyVetoException {
		AdministrativeDomain domain = null;
		StringBuilder path = new StringBuilder();
		for (String name : StringUtils.split(domainPath, '/')) {
			AdministrativeDomain parent = domain;
			path.append('/').append(name);
			domain = AdministrativeDomainHelper.manager.getDomain(path.toString(), containerRef);
			if (domain == null) {
				if (parent == null) {
					throw new WTException("Cannot find domain " + path + " to create " + domainPath + " in");
				}
				domain = AdministrativeDomainHelper.manager.createDomain(AdminDomainRef.newAdminDomainRef(parent), name,
						null, containerRef);
			}
		}
		return domain;
	}
}
