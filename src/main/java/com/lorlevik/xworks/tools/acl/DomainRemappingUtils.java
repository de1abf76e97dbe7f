/*
 * Reads folder-to-domain pairs from a CSV with the shared ACL parser, then walks them in file
 * order inside one container, finding or creating each domain and moving the folder into it. Rows
 * with a blank folder or domain are skipped with a warning, and a later row for the same folder
 * replaces the earlier pair.
 */
package com.lorlevik.xworks.tools.acl;

import java.io.IOException;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

import wt.admin.AdminDomainRef;
import wt.admin.AdministrativeDomain;
import wt.admin.AdministrativeDomainHelper;
import wt.folder.Folder;
import wt.folder.FolderHelper;
import wt.folder.FolderNotFoundException;
import wt.inf.container.WTContainerHelper;
import wt.inf.container.WTContainerRef;
import wt.load.LoadServerHelper;
import wt.util.WTException;

/**
 * Links the folders of a container to domains, from a CSV file with the columns {@code folder} (folder path, e.g.
 * {@code /Default/Design}) and {@code domain} (domain path in the container, e.g. {@code /Default/Design}).
 */
public class DomainRemappingUtils {

	public static Map<String, String> parseDomainRemappingCsvFile(String csvFilePath) throws IOException {
		// LinkedHashMap keeps the row order of the file, so a repeated folder stays at its first
		// position but takes the last domain given for it.
		Map<String, String> folderToDomainMap = new LinkedHashMap<String, String>();
		for (Hashtable<String, String> row : new DefaultAclCsvFileParser().parse(csvFilePath)) {
			String folderPath = row.get("folder");
			String domainPath = row.get("domain");
			if (StringUtils.isBlank(folderPath) || StringUtils.isBlank(domainPath)) {
				LoadServerHelper.printMessage("***Warning*** folder or domain is blank, row ignored:" + row);
				continue;
			}
			folderToDomainMap.put(folderPath, domainPath);
		}
		return folderToDomainMap;
	}

	/**
	 * Absent domains are created; absent folders only when autoCreateFolder is set.
	 */
	public static void remappingDomain(String containerPath, Map<String, String> folderToDomainMap,
			boolean autoCreateFolder) throws WTException {
		// Surrounding brackets are stripped, so '[/path]' and '/path' resolve the same container.
		containerPath = StringUtils.removeEnd(StringUtils.removeStart(containerPath, "["), "]");
		WTContainerRef containerRef = WTContainerHelper.service.getByPath(containerPath);

		for (Map.Entry<String, String> entry : folderToDomainMap.entrySet()) {
			String folderPath = entry.getKey();
			String domainPath = entry.getValue();

			AdministrativeDomain domain = AdministrativeDomainHelper.manager.getDomain(domainPath, containerRef);
			if (domain == null) {
				// A missing domain is created along its path before the folder is looked up, so it
				// exists even when the folder is then skipped.
				domain = AdministrativeDomainHelper.manager.createDomainPath(domainPath, containerRef);
				LoadServerHelper.printMessage("Domain " + domainPath + " created.");
			}
			AdminDomainRef domainRef = AdminDomainRef.newAdminDomainRef(domain);

			Folder folder;
			try {
				folder = FolderHelper.service.getFolder(folderPath, containerRef);
			} catch (FolderNotFoundException e) {
				if (!autoCreateFolder) {
					LoadServerHelper.printMessage("***Warning*** folder not exists:" + folderPath);
					continue;
				}
				// A new folder is created directly in the target domain, so it needs no
				// changeAdministrativeDomain call and the loop moves on.
				FolderHelper.service.createSubFolder(folderPath, domainRef, containerRef);
				LoadServerHelper.printMessage("Folder " + folderPath + " created in domain " + domainPath);
				continue;
			}
			AdministrativeDomainHelper.manager.changeAdministrativeDomain(folder, domainRef);
			LoadServerHelper.printMessage("Folder " + folderPath + " mapped to domain " + domainPath);
		}
	}
}
