/*
 * Saves container template masters straight through the persistence service, runs the delete tool
 * with a type, a context and a name pattern, and then checks which templates survive by listing
 * them by name prefix.
 */
package com.lorlevik.xworks.tools;

import static com.lorlevik.xworks.tools.ToolTestSupport.runClient;
import static com.lorlevik.xworks.tools.ToolTestSupport.unique;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

import com.lorlevik.xworks.ServerTestBase;
import com.lorlevik.xworks.tools.template.DeleteContainerTemplate;

import wt.fc.PersistenceHelper;
import wt.fc.QueryResult;
import wt.inf.container.WTContainerHelper;
import wt.inf.container.WTContainerRef;
import wt.inf.library.WTLibrary;
import wt.inf.template.WTContainerTemplateMaster;
import wt.pdmlink.PDMLinkProduct;
import wt.query.QuerySpec;

/** Deleting container templates by type, context and name pattern. */
public class DeleteContainerTemplateTest extends ServerTestBase {

	/**
	 * Saves a template master for the given container class, owned by the given context.
	 */
	private static void template(String name, Class<?> containerClass, WTContainerRef context) throws Exception {
		PersistenceHelper.manager.save(
				WTContainerTemplateMaster.newWTContainerTemplateMaster(name, containerClass.getName(), context));
	}

	/**
	 * Reads every template master and filters by prefix in memory; the TreeSet sorts the names so
	 * they compare as a set.
	 */
	private static TreeSet<String> templatesStartingWith(String prefix) throws Exception {
		TreeSet<String> names = new TreeSet<>();
		QueryResult qr = PersistenceHelper.manager.find(new QuerySpec(WTContainerTemplateMaster.class));
		while (qr.hasMoreElements()) {
			String name = ((WTContainerTemplateMaster) qr.nextElement()).getName();
			if (name.startsWith(prefix)) {
				names.add(name);
			}
		}
		return names;
	}

	@Test
	void deletesTheProductTemplatesOfTheOrganizationMatchingThePattern() throws Exception {
		// Only A and B match all three criteria. Library has the wrong container type, Site lives
		// in the exchange context rather than the organization, and "X"+prefix fails the pattern
		// because "%" stands only at the end.
		String prefix = unique("Tpl");
		WTContainerRef org = WTContainerHelper.service.getByPath(ToolTestSupport.ORG_PATH);
		WTContainerRef site = WTContainerHelper.service.getExchangeRef();
		template(prefix + "A", PDMLinkProduct.class, org);
		template(prefix + "B", PDMLinkProduct.class, org);
		template(prefix + "Library", WTLibrary.class, org);
		template(prefix + "Site", PDMLinkProduct.class, site);
		template("X" + prefix, PDMLinkProduct.class, org);

		// "-c org" selects the organization's templates, and "prefix%" matches names starting with
		// prefix.
		String printed = runClient(() -> DeleteContainerTemplate.main(
				new String[] { "-t", "product", "-c", "org", "-l", prefix + "%", "-u", "wcadmin", "-p", "wcadmin" }));

		assertEquals(new TreeSet<>(Arrays.asList(prefix + "Library", prefix + "Site")), templatesStartingWith(prefix));
		assertEquals(1, templatesStartingWith("X" + prefix).size());
		assertTrue(printed.contains("Container Template " + prefix + "A has been deleted!"), printed);
	}

	@Test
	void invalidTypePrintsTheUsage() throws Exception {
		String printed = runClient(() -> DeleteContainerTemplate
				.main(new String[] { "-t", "folder", "-u", "wcadmin", "-p", "wcadmin" }));
		assertTrue(printed.contains("Invalid option <type> value:folder"), printed);
		assertTrue(printed.contains("windchill " + DeleteContainerTemplate.class.getName() + " [OPTIONS]"), printed);
	}
}
