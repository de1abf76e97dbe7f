/*
 * Drives the ACL command-line tool through its main, one verb per run, and then reads the
 * resulting access rules back from the access-control service. rules() flattens a domain's rules
 * into sorted strings, so expected lists can be compared as plain values. Each test makes freshly
 * named products, users and groups through ToolTestSupport, and writes its CSV input to a per-test
 * temp directory. The verbs covered are import, export, clean, import_to_domain,
 * import_to_container, mapping_domain and sync, plus the usage and login paths.
 */
package com.lorlevik.xworks.tools;

import static com.lorlevik.xworks.tools.ToolTestSupport.containerPath;
import static com.lorlevik.xworks.tools.ToolTestSupport.csv;
import static com.lorlevik.xworks.tools.ToolTestSupport.defaultDomainPath;
import static com.lorlevik.xworks.tools.ToolTestSupport.group;
import static com.lorlevik.xworks.tools.ToolTestSupport.product;
import static com.lorlevik.xworks.tools.ToolTestSupport.runClient;
import static com.lorlevik.xworks.tools.ToolTestSupport.unique;
import static com.lorlevik.xworks.tools.ToolTestSupport.user;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.lorlevik.xworks.ServerTestBase;
import com.lorlevik.xworks.tools.acl.AclToolBox;

import wt.access.AccessControlHelper;
import wt.access.AccessControlRule;
import wt.access.AccessPermission;
import wt.access.AccessPermissionSet;
import wt.admin.AdminDomainRef;
import wt.admin.AdministrativeDomainHelper;
import wt.folder.FolderHelper;
import wt.folder.FolderNotFoundException;
import wt.inf.container.WTContainerRef;
import wt.inf.team.ContainerTeamHelper;
import wt.org.WTGroup;
import wt.org.WTPrincipalReference;
import wt.pdmlink.PDMLinkProduct;
import wt.util.WTException;

/** The ACL toolbox, one verb per run, from its main as the windchill shell starts it. */
public class AclToolBoxTest extends ServerTestBase {

	/**
	 * Used as both user name and password for every tool login.
	 */
	private static final String ADMIN = "wcadmin";
	private static final String DOC = "wt.doc.WTDocument";
	private static final String FOLDER = "wt.folder.SubFolder";

	/**
	 * JUnit creates a new directory for each test; the CSV inputs and the export output are
	 * written here.
	 */
	@TempDir
	Path dir;

	/**
	 * Login options go after the verb's own arguments. The printed output that runClient returns
	 * is thrown away here; tests that need it call runClient directly.
	 */
	private static void acl(String... args) throws Exception {
		List<String> all = new ArrayList<>(Arrays.asList(args));
		all.addAll(Arrays.asList("-u", ADMIN, "-p", ADMIN));
		runClient(() -> AclToolBox.main(all.toArray(new String[0])));
	}

	/** The rules of a domain as "type,state,principal,+grant,-deny,!absolute deny" ("!" before the principal: all except). */
	private static List<String> rules(String domainPath) throws WTException {
		List<String> result = new ArrayList<>();
		AdminDomainRef ref = AdminDomainRef.newAdminDomainRef(AdministrativeDomainHelper.manager.getDomain(domainPath));
		for (AccessControlRule r : AccessControlHelper.manager.getAccessControlRules(ref)) {
			// A null state is shown as ALL, and an all-except rule gets "!" before the principal.
			// A rule granting 0 and 1 and denying 5 on documents for user u reads
			// "wt.doc.WTDocument,ALL,u,+0/1,-5,!", with an empty absolute-deny part after the last
			// "!".
			result.add(r.getTypeId() + "," + (r.getState() == null ? "ALL" : r.getState()) + ","
					+ (r.isAllExceptPrincipal() ? "!" : "") + r.getPrincipalRef().getName() + ",+"
					+ r.getGrantPermissions().getKeys() + ",-" + r.getDenyPermissions().getKeys() + ",!"
					+ r.getAbsoluteDenyPermissions().getKeys());
		}
		// Sorting makes the comparisons independent of the order in which the service returns
		// rules.
		Collections.sort(result);
		return result;
	}

	/**
	 * Creates a rule granting only READ on the type for a null (all) state, with the all-except
	 * flag false and null deny and absolute-deny sets.
	 */
	private static void readRule(String domainPath, String type, WTPrincipalReference principal) throws WTException {
		AccessPermissionSet read = new AccessPermissionSet();
		read.add(AccessPermission.READ);
		AccessControlHelper.manager.createAccessControlRule(
				AdminDomainRef.newAdminDomainRef(AdministrativeDomainHelper.manager.getDomain(domainPath)), type, null,
				principal, false, read, null, null);
	}

	@Test
	void importedRulesExportCleanAndImportBackTheSame() throws Exception {
		PDMLinkProduct product = product(unique("AclP"));
		String domain = defaultDomainPath(product);
		String sub = domain + "/Sub";
		// Creates the Sub domain under the product's Default domain, so the "sub" path used in the
		// CSV resolves.
		AdministrativeDomainHelper.manager.createDomainPath("/Default/Sub", WTContainerRef.newWTContainerRef(product));
		String userName = user(unique("aclu")).getName();
		String groupName = group(unique("aclg")).getName();
		// Two rows for the same domain, type, state and user merge into one rule with grant 0/1
		// and deny 5. allExceptPrincipal true yields the "!" principal prefix. The "!" permission
		// column fills the absolute-deny set, so "OWNER,!,5" becomes "+,-,!5".
		Path in = csv(dir, "acl.csv", "domainPath,typeId,state,principal,permission,permissionList,allExceptPrincipal",
				domain + "," + DOC + ",ALL," + userName + ",+,0/1,false",
				domain + "," + DOC + ",ALL," + userName + ",-,5,false",
				domain + "," + DOC + ",INWORK," + groupName + ",+,0,true",
				sub + "," + FOLDER + ",ALL,OWNER,!,5,false",
				sub + "," + FOLDER + ",ALL,ALL,+,0,false");

		acl("import", "-f", in.toString());
		List<String> domainRules = Arrays.asList(DOC + ",ALL," + userName + ",+0/1,-5,!",
				DOC + ",INWORK,!" + groupName + ",+0,-,!");
		List<String> subRules = Arrays.asList(FOLDER + ",ALL,ALL,+0,-,!", FOLDER + ",ALL,OWNER,+,-,!5");
		assertEquals(domainRules, rules(domain));
		assertEquals(subRules, rules(sub));

		Path out = dir.resolve("export.csv");
		// With -r the export takes in the Sub domain too. Six lines are the header plus five rows:
		// the merged user rule comes out again as separate "+" and "-" rows, and each row carries
		// the extra domain column, such as "/Default".
		acl("export", "-d", domain, "-f", out.toString(), "-r");
		List<String> exported = Files.readAllLines(out, StandardCharsets.UTF_8);
		assertEquals("domainPath,domain,typeId,state,principal,permission,permissionList,allExceptPrincipal", exported.get(0));
		assertEquals(6, exported.size());
		assertTrue(exported.contains(domain + ",/Default," + DOC + ",ALL," + userName + ",-,5,false"), exported.toString());

		// Both domains are emptied first, so the equality checks after the re-import prove that
		// the import recreated every rule.
		acl("clean", "-d", domain);
		acl("clean", "-d", sub);
		assertEquals(Collections.emptyList(), rules(domain));
		assertEquals(Collections.emptyList(), rules(sub));

		acl("import", "-f", out.toString(), "-P");
		assertEquals(domainRules, rules(domain));
		assertEquals(subRules, rules(sub));
	}

	@Test
	void importToDomainPurgesAndFillsEveryTarget() throws Exception {
		// The first domain starts with a READ rule on documents. After the -P import it holds only
		// the CSV's folder rule, so existing rules were purged. The CSV has no domain column; the
		// targets come from the comma-separated -t value.
		String first = defaultDomainPath(product(unique("AclT")));
		String second = defaultDomainPath(product(unique("AclT")));
		readRule(first, DOC, WTPrincipalReference.ALL);
		Path in = csv(dir, "rules.csv", "typeId,state,principal,permission,permissionList", FOLDER + ",ALL,OWNER,+,0/1");

		acl("import_to_domain", "-f", in.toString(), "-t", first + "," + second, "-P");

		List<String> expected = Collections.singletonList(FOLDER + ",ALL,OWNER,+0/1,-,!");
		assertEquals(expected, rules(first));
		assertEquals(expected, rules(second));
	}

	@Test
	void importToContainerPutsRulesInTheContainersDomainsAndSkipsAbsentOnes() throws Exception {
		PDMLinkProduct product = product(unique("AclC"));
		Path in = csv(dir, "container.csv", "domain,typeId,state,principal,permission,permissionList",
				"/Default," + DOC + ",RELEASED,ALL,+,0", "/Missing," + DOC + ",ALL,ALL,+,0");

		String printed = runClient(() -> AclToolBox.main(new String[] { "import_to_container", "-f", in.toString(), "-c",
				"[" + containerPath(product) + "]", "-u", ADMIN, "-p", ADMIN }));

		assertEquals(Collections.singletonList(DOC + ",RELEASED,ALL,+0,-,!"), rules(defaultDomainPath(product)));
		assertTrue(printed.contains("domain path not exists:[" + containerPath(product) + "]/Missing"), printed);
	}

	@Test
	void mappingDomainRelinksFoldersAndCreatesAbsentOnesOnlyWhenAsked() throws Exception {
		PDMLinkProduct product = product(unique("AclM"));
		WTContainerRef containerRef = WTContainerRef.newWTContainerRef(product);
		FolderHelper.service.createSubFolder("/Default/Existing", containerRef);
		Path in = csv(dir, "folders.csv", "folder,domain", "/Default/Existing,/Default/ExistingDomain",
				"/Default/New/Deep,/Default/NewDomain");

		acl("mapping_domain", "-f", in.toString(), "-c", "[" + containerPath(product) + "]", "-A");

		assertEquals(domainRef("/Default/ExistingDomain", containerRef),
				FolderHelper.service.getFolder("/Default/Existing", containerRef).getDomainRef());
		assertEquals(domainRef("/Default/NewDomain", containerRef),
				FolderHelper.service.getFolder("/Default/New/Deep", containerRef).getDomainRef());

		Path absent = csv(dir, "absent.csv", "folder,domain", "/Default/Absent,/Default/NewDomain");
		acl("mapping_domain", "-f", absent.toString(), "-c", "[" + containerPath(product) + "]");
		assertThrows(FolderNotFoundException.class, () -> FolderHelper.service.getFolder("/Default/Absent", containerRef));
	}

	/**
	 * Resolves the domain path inside the given container, not as a global path.
	 */
	private static AdminDomainRef domainRef(String path, WTContainerRef containerRef) throws WTException {
		return AdminDomainRef.newAdminDomainRef(AdministrativeDomainHelper.manager.getDomain(path, containerRef));
	}

	@Test
	void syncReplacesTargetRulesAndMapsTeamRoleGroupsToTheTargetContainer() throws Exception {
		PDMLinkProduct source = product(unique("AclS"));
		List<PDMLinkProduct> targets = Arrays.asList(product(unique("AclS")), product(unique("AclS")));
		WTGroup designers = ContainerTeamHelper.service.findContainerTeamGroup(source, "roleGroups", "DESIGNER");
		readRule(defaultDomainPath(source), DOC, WTPrincipalReference.newWTPrincipalReference(designers));
		readRule(defaultDomainPath(source), FOLDER, WTPrincipalReference.ALL);
		readRule(defaultDomainPath(targets.get(0)), DOC, WTPrincipalReference.OWNER);

		acl("sync", "-s", defaultDomainPath(source), "-t",
				defaultDomainPath(targets.get(0)) + "," + defaultDomainPath(targets.get(1)));

		for (PDMLinkProduct target : targets) {
			String domain = defaultDomainPath(target);
			assertEquals(rules(defaultDomainPath(source)), rules(domain));
			WTGroup targetDesigners = ContainerTeamHelper.service.findContainerTeamGroup(target, "roleGroups", "DESIGNER");
			AdminDomainRef ref = AdminDomainRef.newAdminDomainRef(AdministrativeDomainHelper.manager.getDomain(domain));
			assertTrue(AccessControlHelper.manager.getAccessControlRule(ref, DOC, null,
					WTPrincipalReference.newWTPrincipalReference(targetDesigners), false) != null);
		}
	}

	@Test
	void helpUnknownVerbOrMissingLoginPrintTheUsageAndAWrongPasswordIsRefused() throws Exception {
		String usage = "windchill " + AclToolBox.class.getName() + " COMMAND [OPTIONS]";
		assertTrue(runClient(() -> AclToolBox.main(new String[] { "help", "-u", ADMIN, "-p", ADMIN })).contains(usage));
		assertTrue(runClient(() -> AclToolBox.main(new String[] { "unknown", "-u", ADMIN, "-p", ADMIN })).contains(usage));

		String domain = defaultDomainPath(product(unique("AclL")));
		readRule(domain, DOC, WTPrincipalReference.ALL);
		assertTrue(runClient(() -> AclToolBox.main(new String[] { "clean", "-d", domain })).contains(usage));
		assertThrows(RemoteException.class,
				() -> runClient(() -> AclToolBox.main(new String[] { "clean", "-d", domain, "-u", ADMIN, "-p", "wrong" })));
		assertEquals(1, rules(domain).size());
	}
}
