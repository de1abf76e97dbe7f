/*
 * Imports ACL rule rows, each a Hashtable of string fields, into administrative domains through
 * LoadAccessControlRuleUtils, optionally deleting the existing rules of the affected domains
 * first. importAcl takes each rule's domain from the row's own "domainPath" field, while
 * importAclToDomain and importAclToDomains put every row into a given target domain. Each copies a
 * row into a new Hashtable before setting its "domain" key, so the caller's rows stay unchanged,
 * and reports how many rules the loader said it created.
 */
package com.lorlevik.xworks.tools.acl;

import java.util.Collection;
import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.apache.commons.lang.StringUtils;

import wt.admin.AdministrativeDomain;
import wt.admin.AdministrativeDomainHelper;
import wt.load.LoadServerHelper;
import wt.util.WTException;

public class AclImportUtils {
	public static void importAcl(List<Hashtable<String, String>> aclRuleList, boolean cleanBeforeImport)
			throws WTException {
		// clean the acl of domain
		if (cleanBeforeImport) {
			// LinkedHashSet drops duplicate paths and keeps first-seen order, so rows for /A, /A,
			// /B clean /A once and then /B.
			Set<String> domainToClean = new LinkedHashSet<String>();
			for (Hashtable<String, String> rule : aclRuleList) {
				String domainPath = rule.get("domainPath");
				if (StringUtils.isBlank(domainPath))
					continue;

				// A path that resolves to no domain only logs a warning and is never passed to
				// cleanAcl, which throws on such paths.
				AdministrativeDomain domain = AdministrativeDomainHelper.manager.getDomain(domainPath);
				if (domain == null) {
					LoadServerHelper.printMessage("***Warning*** Cannot get domain by domain path:" + domainPath);
					continue;
				} else {
					domainToClean.add(domainPath);
				}
			}
			for (String domainPath : domainToClean) {
				LoadServerHelper.printMessage("Clean ACL in domain:" + domainPath);
				AclUtils.cleanAcl(domainPath);
			}
		}

		// import the acl rules
		int importedCount = 0;
		for (Hashtable<String, String> ruleInfo : aclRuleList) {
			Hashtable<String, String> rule = new Hashtable<String, String>();
			rule.putAll(ruleInfo);
			String domainPath = ruleInfo.get("domainPath");
			rule.put("domain", domainPath);

			Hashtable<String, String> cmdLine = new Hashtable<String, String>();
			Vector returnObject = new Vector();
			// Only rules for which the loader returns true are counted; cmdLine and returnObject
			// start empty on each call.
			boolean imported = LoadAccessControlRuleUtils.createAccessControlRule(rule, cmdLine, returnObject);
			if (imported)
				importedCount++;
		}
		LoadServerHelper.printMessage("Total " + importedCount + " ACL rules has been imported!");
	}

	public static void importAclToDomains(List<Hashtable<String, String>> aclRuleList,
			Collection<String> targetDomainPaths, boolean cleanBeforeImport) throws WTException {
		// Each target is handled on its own, including its own clean step when cleanBeforeImport
		// is set.
		for (String domainPath : targetDomainPaths) {
			importAclToDomain(aclRuleList, domainPath, cleanBeforeImport);
		}
	}

	public static void importAclToDomain(List<Hashtable<String, String>> aclRuleList, String targetDomainPath,
			boolean cleanBeforeImport) throws WTException {
		// The domain is resolved before any cleaning, so a missing target logs a warning and
		// leaves its ACL untouched.
		AdministrativeDomain domain = AdministrativeDomainHelper.manager.getDomain(targetDomainPath);
		if (domain == null) {
			LoadServerHelper.printMessage("***Warning*** Cannot get domain by domain path:" + targetDomainPath);
			return;
		}

		// clean the acl of domain
		if (cleanBeforeImport) {
			LoadServerHelper.printMessage("Clean ACL in domain:" + targetDomainPath);
			AclUtils.cleanAcl(targetDomainPath);
		}

		// import the acl rules
		int importedCount = 0;
		for (Hashtable<String, String> ruleInfo : aclRuleList) {
			Hashtable<String, String> rule = new Hashtable<String, String>();
			rule.putAll(ruleInfo);
			// Any "domain" value in the row is overwritten by the target, so the same rows can be
			// reused for every target domain.
			rule.put("domain", targetDomainPath);

			Hashtable<String, String> cmdLine = new Hashtable<String, String>();
			Vector returnObject = new Vector();
			boolean imported = LoadAccessControlRuleUtils.createAccessControlRule(rule, cmdLine, returnObject);
			if (imported)
				importedCount++;
		}
		LoadServerHelper.printMessage("Total " + importedCount + " ACL rules has been imported!");
	}
}
