/*
 * For each of three picker table ids, looks up the registered configurable table and asks it for
 * its out-of-the-box views in English. It checks that exactly one view comes back and that this
 * view is system, published and current, with the expected localized name, the expected columns
 * and a number-only sort. Last, it checks which class types the generic "pickerSearch" table
 * covers, and in what order.
 */
package com.lorlevik.xworks.tableview;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.lorlevik.core.htmlcomp.components.JCAConfigurableTable;
import com.lorlevik.core.htmlcomp.tableview.ConfigurableTable;
import com.lorlevik.core.htmlcomp.tableview.TableViewDescriptor;
import com.lorlevik.core.htmlcomp.tableview.TableViewDescriptorHelper;
import com.lorlevik.xworks.ServerTestBase;

import wt.doc.WTDocument;
import wt.epm.EPMDocument;
import wt.part.WTPart;

/** I7a: the picker result tables registered per picker table id offer one system view sorted by number. */
public class PickerResultTableViewsTest extends ServerTestBase {

	@Test
	void registeredPickerTablesGiveOneSystemViewSortedByNumber() throws Exception {
		// Each row holds the table id, the expected English view name, and one type-specific
		// column that must appear next to number, name and state.
		String[][] pickers = { { "pickerSearch.wt.part.WTPart", "Parts", "smallThumbnail" },
				{ "pickerSearch.wt.doc.WTDocument", "Documents", "formatIcon" },
				{ "pickerSearch.wt.epm.EPMDocument", "CAD Documents", "orgid" } };
		for (String[] picker : pickers) {
			ConfigurableTable table = TableViewDescriptorHelper.getConfigurableTable(picker[0]);
			List<?> views = table.getOOTBTableViews(picker[0], Locale.ENGLISH);
			assertEquals(1, views.size());
			TableViewDescriptor view = (TableViewDescriptor) views.get(0);
			assertEquals(picker[0], view.getTableId());
			assertTrue(view.isSystem() && view.isPublished() && view.isCurrentView());
			assertEquals(picker[1], JCAConfigurableTable.getLocalizedViewText(view.getName(), Locale.ENGLISH));
			List<String> columns = view.getColumns().stream().map(c -> c.getColumnId()).collect(Collectors.toList());
			// containsAll allows extra columns; the column list is passed as the failure message.
			assertTrue(columns.containsAll(Arrays.asList("number", "name", "state", picker[2])), columns.toString());
			// Square brackets are stripped from the sort order's string form, so only a single
			// ascending "number" entry passes; a second sort column would break the equality.
			assertEquals("number:ASCENDING", view.getColumnSortOrder().toString().replaceAll("[\\[\\]]", ""));
		}

		ConfigurableTable generic = TableViewDescriptorHelper.getConfigurableTable("pickerSearch");
		// List equality compares position by position, so this checks the order document, part,
		// CAD document as well as membership.
		assertEquals(Arrays.asList(WTDocument.class, WTPart.class, EPMDocument.class), Arrays.asList(generic.getClassTypes()));
	}
}
