/*
 * Drives the search popup of the parts group table as a submitted form would, through the resolver
 * registered as ExtendedComponentBuilderResolver. The search helper returns the numbers of the
 * parts found, so each test can compare them with parts made by GroupsFixture, whose unique names
 * and numbers keep other data out of the results.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.lorlevik.jca.mvc.components.JcaComponentParams;
import com.lorlevik.mvc.components.ComponentBuilderResolver;
import com.lorlevik.mvc.components.ComponentConfig;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.netmarkets.util.beans.NmHelperBean;
import com.lorlevik.xworks.ServerTestBase;
import com.lorlevik.xworks.util.XWorksHelper;

import wt.enterprise.RevisionControlled;
import wt.fc.WTReference;
import wt.part.WTPart;
import wt.workflow.work.WorkItem;

/** The search popup of a group table finds objects of the group's supported types to add. */
class AddRelatedObjectSearchTest extends ServerTestBase {

	private static final String BUILDER = "com.lorlevik.xworks.workflow.relatedobject.AddRelatedObjectSearchResultTableBuilder";

	/**
	 * Criteria are name/value pairs in order; an odd count would read past the end of the array.
	 */
	private static List<String> search(WorkItem workItem, String... criteria) throws Exception {
		NmCommandBean form = GroupsFixture.form(workItem, RelatedObjectGroupTableBuilderTest.PARTS_TABLE);
		form.putParameter("resolverClass", WorkItemObjectSearchingConfigViewResolver.class.getName());
		form.putParameter("doSearch", "true");
		form.putParameter("search_objectType", "wt.part.WTPart");
		for (int i = 0; i < criteria.length; i += 2) {
			form.putParameter(criteria[i], criteria[i + 1]);
		}
		JcaComponentParams params = new JcaComponentParams(new NmHelperBean(form));
		ComponentBuilderResolver resolver = XWorksHelper.getObjectByName("ExtendedComponentBuilderResolver");
		ComponentConfig table = resolver.resolveConfigBuilder(BUILDER, params).buildComponentConfig(params);
		// The config id joins the builder name, a bar, then template and group, ending in
		// xwGroups.parts.
		assertEquals(BUILDER + "|" + GroupsWorkflowConfig.TEMPLATE_ID + "." + GroupsWorkflowConfig.PARTS, table.getId());
		// The data builder is resolved by that composed id, not by the bare builder name, so the
		// search is bound to this group.
		Object found = resolver.resolveDataBuilder(table.getId(), params).buildComponentData(table, params);
		List<String> numbers = new ArrayList<String>();
		for (Object o : (Collection<?>) found) { // a WTCollection of references
			numbers.add(((RevisionControlled) ((WTReference) o).getObject()).getNumber());
		}
		return numbers;
	}

	@Test
	void searchFindsPartsByNumberListsAndNames() throws Exception {
		WorkItem workItem = GroupsFixture.workItem(GroupsFixture.start(GroupsFixture.notice(), GroupsWorkflowConfig.WORK));
		WTPart a = GroupsFixture.part();
		WTPart b = GroupsFixture.part();
		// A third part that none of the searches below should match.
		GroupsFixture.part();
		// Numbers separated by a semicolon are searched as a list, so both parts come back.
		List<String> found = search(workItem, "search_number", a.getNumber() + ";" + b.getNumber());
		assertEquals(2, found.size());
		assertTrue(found.contains(a.getNumber()) && found.contains(b.getNumber()));
		assertEquals(1, search(workItem, "search_name", a.getName()).size());
		assertEquals(java.util.Arrays.asList(b.getNumber()), search(workItem, "search_keyword", b.getName()));
		// A number that no part has yields an empty list, not an error.
		assertTrue(search(workItem, "search_number", GroupsFixture.unique("none")).isEmpty());
	}
}
