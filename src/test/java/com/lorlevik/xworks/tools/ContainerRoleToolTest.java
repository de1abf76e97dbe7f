/*
 * Runs the container-team tool's verbs append, fullupdate, update and remove through its main,
 * against a product and three users created fresh before each test. tool() writes a CSV whose
 * container column is the product's bracketed path, so every row targets that product. team() then
 * reads the product's team back as a map from role to sorted principal names, which lets each test
 * compare the whole team with one expected map.
 */
package com.lorlevik.xworks.tools;

import static com.lorlevik.xworks.tools.ToolTestSupport.containerPath;
import static com.lorlevik.xworks.tools.ToolTestSupport.csv;
import static com.lorlevik.xworks.tools.ToolTestSupport.product;
import static com.lorlevik.xworks.tools.ToolTestSupport.runClient;
import static com.lorlevik.xworks.tools.ToolTestSupport.unique;
import static com.lorlevik.xworks.tools.ToolTestSupport.user;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.lorlevik.xworks.ServerTestBase;
import com.lorlevik.xworks.tools.container.ContainerRoleTool;

import wt.inf.team.ContainerTeamHelper;
import wt.org.WTPrincipalReference;
import wt.pdmlink.PDMLinkProduct;
import wt.project.Role;

/** The container-team tool's verbs, from its main with a CSV of container, role, principal. */
public class ContainerRoleToolTest extends ServerTestBase {

	@TempDir
	Path dir;

	/**
	 * Reassigned before every test, so no test sees another's team or users.
	 */
	private PDMLinkProduct product;
	private String a;
	private String b;
	private String c;

	@BeforeEach
	void makeProductAndUsers() throws Exception {
		product = product(unique("TeamP"));
		a = user(unique("ta")).getName();
		b = user(unique("tb")).getName();
		c = user(unique("tc")).getName();
	}

	/**
	 * The file is named after the verb, as in "append.csv", and is overwritten if the same verb
	 * runs again in one test. The row "DESIGNER,ta1" becomes "[<product path>],DESIGNER,ta1".
	 */
	private void tool(String verb, String... rows) throws Exception {
		List<String> lines = new ArrayList<>();
		lines.add("container,role,principal");
		for (String row : rows) {
			lines.add("[" + containerPath(product) + "]," + row);
		}
		Path file = csv(dir, verb + ".csv", lines.toArray(new String[0]));
		runClient(() -> ContainerRoleTool.main(new String[] { verb, "-f", file.toString(), "-u", "wcadmin", "-p", "wcadmin" }));
	}

	/** role -> sorted principal names */
	private Map<String, TreeSet<String>> team() throws Exception {
		// TreeMap and TreeSet make the result independent of the order the team service returns,
		// so assertEquals compares contents only.
		Map<String, TreeSet<String>> result = new TreeMap<>();
		for (Map.Entry<Role, List<WTPrincipalReference>> e : ContainerTeamHelper.service.getContainerTeam(product)
				.getRolePrincipalMap().entrySet()) {
			TreeSet<String> names = new TreeSet<>();
			for (WTPrincipalReference ref : e.getValue()) {
				names.add(ref.getName());
			}
			result.put(e.getKey().toString(), names);
		}
		return result;
	}

	private static TreeSet<String> names(String... names) {
		TreeSet<String> set = new TreeSet<>();
		for (String n : names) {
			set.add(n);
		}
		return set;
	}

	@Test
	void appendAddsMembersToTheContainerGivenByOption() throws Exception {
		ContainerTeamHelper.service.addMember(product, Role.toRole("REVIEWER"), wt.org.OrganizationServicesHelper.manager.getUser(c));
		Path file = csv(dir, "other.csv", "container,role,principal", "/wt.inf.container.OrgContainer=Nowhere,DESIGNER," + a,
				"/wt.inf.container.OrgContainer=Nowhere,DESIGNER," + b);

		runClient(() -> ContainerRoleTool.main(new String[] { "append", "-f", file.toString(), "-c",
				"[" + containerPath(product) + "]", "-u", "wcadmin", "-p", "wcadmin" }));

		Map<String, TreeSet<String>> expected = new TreeMap<>();
		expected.put("DESIGNER", names(a, b));
		expected.put("REVIEWER", names(c));
		assertEquals(expected, team());
	}

	@Test
	void fullUpdateMakesTheTeamEqualToTheCsv() throws Exception {
		tool("append", "DESIGNER," + a, "DESIGNER," + b, "REVIEWER," + c);

		tool("fullupdate", "DESIGNER," + a, "DESIGNER," + c, "TESTER," + b);

		Map<String, TreeSet<String>> expected = new TreeMap<>();
		expected.put("DESIGNER", names(a, c));
		expected.put("TESTER", names(b));
		assertEquals(expected, team());
	}

	@Test
	void updateOnlyTouchesRolesTheTeamHas() throws Exception {
		tool("append", "DESIGNER," + a, "DESIGNER," + b, "REVIEWER," + c);

		tool("update", "DESIGNER," + c, "TESTER," + a);

		Map<String, TreeSet<String>> expected = new TreeMap<>();
		expected.put("DESIGNER", names(c));
		expected.put("REVIEWER", names(c));
		assertEquals(expected, team());
	}

	@Test
	void removeTakesOutTheListedPairs() throws Exception {
		tool("append", "DESIGNER," + a, "DESIGNER," + b, "REVIEWER," + a);

		tool("remove", "DESIGNER," + a);

		Map<String, TreeSet<String>> expected = new TreeMap<>();
		expected.put("DESIGNER", names(b));
		expected.put("REVIEWER", names(a));
		assertEquals(expected, team());
	}

	@Test
	void missingCsvOptionPrintsTheUsage() throws Exception {
		String printed = runClient(() -> ContainerRoleTool.main(new String[] { "append", "-u", "wcadmin", "-p", "wcadmin" }));
		assertTrue(printed.contains("windchill " + ContainerRoleTool.class.getName() + " COMMAND [OPTIONS]"), printed);
	}
}
