/*
 * A TableViewDescriptor import through Importer must update existing views only when asked to. A
 * "Mine" element whose description is "update:refreshed" must change the stored view in place: its
 * columns, a description of "refreshed" and the /System domain. A "Private" user view marked
 * "update:" must get its columns and the /User domain. "Other" has no stored counterpart and is
 * imported as a new view even though marked "UPDATE". A "Mine" element without a marker must leave
 * the stored view as it was. Each test uses a table id built from System.nanoTime(), so views from
 * other runs do not collide.
 */
package com.lorlevik.xworks.ixb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.lorlevik.core.htmlcomp.tableview.TableColumnDefinition;
import com.lorlevik.core.htmlcomp.tableview.TableViewDescriptor;
import com.lorlevik.core.htmlcomp.tableview.TableViewDescriptorHelper;
import com.lorlevik.xworks.ServerTestBase;

import wt.admin.AdministrativeDomainHelper;
import wt.facade.ixb.IxbElement;
import wt.ixb.publicforapps.Importer;

/** I7b: the table-view import handler registered for TableViewDescriptor, with its update mode. */
public class UpdateExpImpForTableViewDescriptorTest extends ServerTestBase {

	/** A file element: tag name → values. */
	static IxbElement element(String... tagValuePairs) {
		// An in-memory file element backed by the flat tag/value array. Its tag is always
		// "TableViewDescriptor".
		return new IxbElement() {
			public String getTag() {
				return "TableViewDescriptor";
			}

			public String getValue(String tag) {
				List<String> values = getValues(tag);
				// The first value for the tag, or null when the tag is absent.
				return values.isEmpty() ? null : values.get(0);
			}

			public List<String> getValues(String tag) {
				List<String> values = new ArrayList<String>();
				// Even indexes hold tags and odd indexes hold values, so a repeated tag gathers
				// its values in order. For example ("column","a","column","b") gives ["a","b"] for
				// "column". An odd-length array would make the last lookup of i + 1 throw.
				for (int i = 0; i < tagValuePairs.length; i += 2) {
					if (tagValuePairs[i].equals(tag)) {
						values.add(tagValuePairs[i + 1]);
					}
				}
				return values;
			}
		};
	}

	/**
	 * Saves a system view of the given table id and name with the listed columns and the
	 * description "old". The tests compare against these starting values.
	 */
	static TableViewDescriptor storedView(String tableId, String name, String... columns) throws Exception {
		Vector<TableColumnDefinition> cols = new Vector<TableColumnDefinition>();
		for (String c : columns) {
			cols.add(TableColumnDefinition.newTableColumnDefinition(c, false));
		}
		return TableViewDescriptorHelper.saveSystemTableView(
				TableViewDescriptor.newTableViewDescriptor(name, tableId, true, false, cols, null, true, "old"));
	}

	static List<String> columns(TableViewDescriptor view) {
		// The column ids, in stored order, for comparing against plain string lists.
		return view.getColumns().stream().map(TableColumnDefinition::getColumnId).collect(Collectors.toList());
	}

	@Test
	void updateModeUpdatesTheStoredViewAndImportsTheNewOne() throws Exception {
		// A unique table id per run, so that getTableViews sees only this test's views.
		String tableId = "ixbTest." + System.nanoTime();
		TableViewDescriptor stored = storedView(tableId, "Mine", "number", "name");

		new Importer().doImport(TableViewDescriptor.class.getName(), Arrays.asList(
				element("name", "Mine", "tableId", tableId, "system", "true", "description", "update:refreshed",
						"column", "number", "column", "name", "column", "state"),
				element("name", "Other", "tableId", tableId, "system", "true", "description", "UPDATE", "column", "version")));

		List<TableViewDescriptor> views = TableViewDescriptorHelper.getTableViews(tableId);
		assertEquals(2, views.size());
		// assertSame: the update must change the stored object itself rather than add a
		// replacement, and it must stay first in the list.
		assertSame(stored, views.get(0));
		assertEquals(Arrays.asList("number", "name", "state"), columns(stored));
		assertEquals("refreshed", stored.getDescription());
		assertEquals(AdministrativeDomainHelper.manager.getDomain("/System").getPersistInfo().getObjectIdentifier(),
				stored.getDomainRef().getObjectId());
		// The second element has no stored "Other" view to update, so it arrives as a new view
		// with its single column.
		assertEquals(Arrays.asList("version"), columns(views.get(1)));
	}

	@Test
	void withoutUpdateAnExistingViewIsKeptAndAUserViewGoesToTheUserDomainInUpdateMode() throws Exception {
		String tableId = "ixbTest." + System.nanoTime();
		TableViewDescriptor stored = storedView(tableId, "Mine", "number");
		TableViewDescriptor user = TableViewDescriptorHelper.saveUserTableView(TableViewDescriptor.newTableViewDescriptor(
				"Private", tableId, false, false, new Vector<Object>(), null, false, "mine"));

		new Importer().doImport(TableViewDescriptor.class.getName(), Arrays.asList(
				element("name", "Mine", "tableId", tableId, "system", "true", "description", "other", "column", "state"),
				element("name", "Private", "tableId", tableId, "system", "false", "description", "update:", "column", "name")));

		// Still two views: the unmarked "Mine" element must not add a duplicate, and "Private"
		// must be updated rather than added.
		assertEquals(2, TableViewDescriptorHelper.getTableViews(tableId).size());
		assertEquals(Arrays.asList("number"), columns(stored));
		// Columns and description keep the values from storedView, even though the element brought
		// others.
		assertEquals("old", stored.getDescription());
		assertEquals(Arrays.asList("name"), columns(user));
		assertEquals(AdministrativeDomainHelper.manager.getDomain("/User").getPersistInfo().getObjectIdentifier(),
				user.getDomainRef().getObjectId());
	}
}
