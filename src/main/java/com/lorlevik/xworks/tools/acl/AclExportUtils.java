/*
 * Collects access control rules from one domain or its whole tree and writes them as UTF-8 CSV: a
 * header row from COLUMNS, then up to three rows per rule, one each for its grant, deny and
 * absolute-deny permission sets, marked +, - and !. Empty sets give no row, so a rule with no
 * permissions leaves nothing in the file.
 */
package com.lorlevik.xworks.tools.acl;

import com.lorlevik.xworks.ConfigurationException;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import wt.access.AccessControlHelper;
import wt.access.AccessControlRule;
import wt.access.AccessPermission;
import wt.access.AccessPermissionSet;
import wt.admin.AdminDomainRef;
import wt.admin.AdministrativeDomain;
import wt.admin.AdministrativeDomainHelper;
import wt.org.WTPrincipal;
import wt.org.WTPrincipalReference;
import wt.org.WTRolePrincipal;
import wt.util.WTException;

/**
 * Exports the ACL rules of domains to a CSV file that {@link DefaultAclCsvFileParser} reads back: one row per granted,
 * denied and absolutely denied permission set of a rule.
 */
public class AclExportUtils {

	/**
	 * The header order must match the order of the values built in writeRow.
	 */
	static final String[] COLUMNS = { "domainPath", "domain", "typeId", "state", "principal", "permission",
			"permissionList", "allExceptPrincipal" };

	public static List<AccessControlRule> getAccessControlRules(String domainPath, boolean includeChildDomains)
			throws WTException {
		AdministrativeDomain domain = AdministrativeDomainHelper.manager.getDomain(domainPath);
		if (domain == null) {
			throw new ConfigurationException("Cannot get domain by domain path:" + domainPath);
		}
		AdminDomainRef domainRef = AdminDomainRef.newAdminDomainRef(domain);
		// Without child domains the list holds just the named domain.
		List<AdministrativeDomain> domains = includeChildDomains
				? AdministrativeDomainHelper.manager.getDomainTree(domainRef) : Collections.singletonList(domain);

		List<AccessControlRule> rules = new ArrayList<AccessControlRule>();
		for (AdministrativeDomain d : domains) {
			rules.addAll(AccessControlHelper.manager.getAccessControlRules(AdminDomainRef.newAdminDomainRef(d)));
		}
		return rules;
	}

	public static void exportAclToCsvFile(List<AccessControlRule> rules, String csvFilePath)
			throws IOException, WTException {
		// try-with-resources closes the writer even when a rule fails midway; an existing file at
		// that path is overwritten.
		try (PrintWriter writer = new PrintWriter(csvFilePath, "UTF-8")) {
			writer.println(StringUtils.join(COLUMNS, ","));
			for (AccessControlRule rule : rules) {
				writeRow(writer, rule, "+", rule.getGrantPermissions());
				writeRow(writer, rule, "-", rule.getDenyPermissions());
				writeRow(writer, rule, "!", rule.getAbsoluteDenyPermissions());
			}
		}
	}

	private static void writeRow(PrintWriter writer, AccessControlRule rule, String permission,
			AccessPermissionSet permissions) throws WTException {
		// Null or empty sets write nothing, so one rule yields zero to three rows.
		if (permissions == null || permissions.isEmpty()) {
			return;
		}
		AdministrativeDomain domain = (AdministrativeDomain) rule.getDomainRef().getObject();
		// A path without a leading '[' is copied unchanged into the second column as well.
		String domainPath = AdministrativeDomainHelper.manager.getDomainPath(domain);
		// the path inside the container: "[/container]/Default" -> "/Default"
		String containerDomainPath = StringUtils.startsWith(domainPath, "[")
				? StringUtils.substringAfter(domainPath, "]") : domainPath;

		List<String> keys = new ArrayList<String>();
		for (AccessPermission p : permissions) {
			keys.add(p.getKey());
		}
		// A null state is written as ALL.
		String state = rule.getState() == null ? "ALL" : rule.getState().toString();

		// Permission keys are joined with '/' so the whole set fits one CSV column; for example,
		// keys k1 and k2 become k1/k2.
		String[] values = { domainPath, containerDomainPath, rule.getTypeId(), state, getPrincipalName(rule),
				permission, StringUtils.join(keys, "/"), String.valueOf(rule.isAllExceptPrincipal()) };
		writer.println(StringUtils.join(values, ","));
	}

	private static String getPrincipalName(AccessControlRule rule) throws WTException {
		WTPrincipalReference principalRef = rule.getPrincipalRef();
		// The ALL and OWNER pseudo-principals are written by name before the reference is
		// resolved; a role principal gives its role text, and any other principal gives its name.
		if (WTPrincipalReference.ALL.equals(principalRef)) {
			return "ALL";
		}
		if (WTPrincipalReference.OWNER.equals(principalRef)) {
			return "OWNER";
		}
		WTPrincipal principal = principalRef.getPrincipal();
		if (principal instanceof WTRolePrincipal) {
			return ((WTRolePrincipal) principal).getRole().toString();
		}
		return principal.getName();
	}
}
