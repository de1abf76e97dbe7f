package com.lorlevik.xworks.windchill.util;

import org.apache.commons.lang3.StringUtils;

import wt.admin.AdminDomainRef;
import wt.admin.AdministrativeDomain;
import wt.admin.AdministrativeDomainHelper;
import wt.folder.Folder;
import wt.folder.FolderHelper;
import wt.folder.FolderNotFoundException;
import wt.inf.container.WTContainerRef;
import wt.util.WTException;

public class FolderUtils {

	/**
	 * The folder at the path ("/Default/Sub") in the container. A missing folder is created when
	 * {@code autoCreate} is true (in the domain of {@code domainPath} if it names one, else in its parent's domain);
	 * otherwise the FolderNotFoundException is thrown.
	 */
	public static Folder getFolder(WTContainerRef containerRef, String folderPath, String domainPath, boolean autoCreate)
			throws WTException {
		try {
			return FolderHelper.service.getFolder(folderPath, containerRef);
		} catch (FolderNotFoundException e) {
			if (!autoCreate) {
				throw e;
			}
		}
		AdminDomainRef domainRef = null;
		if (StringUtils.isNotBlank(domainPath)) {
			AdministrativeDomain domain = AdministrativeDomainHelper.manager.getDomain(domainPath, containerRef);
			if (domain != null) {
				domainRef = AdminDomainRef.newAdminDomainRef(domain);
			}
		}
		return FolderHelper.service.createSubFolder(folderPath, domainRef, containerRef);
	}
}
