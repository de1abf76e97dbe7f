/*
 * Exercises the store's link navigation, criteria search, and batch update and delete. It uses
 * BaseXmlObjectLink rows that tie TestItem objects to one document identifier. holder is an
 * instance field with a random id, and JUnit creates a new instance for each test, so each test
 * filters on its own id and does not match rows left by others. linkItem saves an item and then a
 * link from holder under the given child role. The tests then read the links back by role, by
 * column filters, or through XQuery expressions built by XpathFilter.
 */
package com.lorlevik.xworks.xmlobject;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.ServerTestBase;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.xmlobject.search.AttributeOrderBy;
import com.lorlevik.xworks.xmlobject.search.BaseXmlObjectDeleteCriteria;
import com.lorlevik.xworks.xmlobject.search.BaseXmlObjectUpdateCriteria;
import com.lorlevik.xworks.xmlobject.search.BaseXmlSearchCriteria;
import com.lorlevik.xworks.xmlobject.search.ColumnFilter;
import com.lorlevik.xworks.xmlobject.search.NotFilter;
import com.lorlevik.xworks.xmlobject.search.OrFilter;
import com.lorlevik.xworks.xmlobject.search.XpathFilter;
import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectStoreAnnotationProcessor;
import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectStoreMetadata;
import com.lorlevik.xworks.xmlobject.store.StoreOptions;
import com.lorlevik.xworks.xmlobject.store.XmlObjectStoreManager;
import com.lorlevik.xworks.xmlobject.util.XmlObjectUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class XmlObjectSearchTest extends ServerTestBase {

	private final XmlObjectStoreManager store = XWorksHelper.getXmlObjectStoreManager();

	/** A Windchill object (by type and id) as parent of stored items, as attachment groups use it. */
	private final XmlObjectIdentifier holder = new XmlObjectIdentifier("wt.doc.WTDocument", XmlObjectUtils.generateRandomLong());

	/**
	 * The item is saved first so its reference has an identifier. The link then points from
	 * holder, as attachmentOwner, to that item under childRole.
	 */
	private TestItem linkItem(String name, String childRole) throws Exception {
		TestItem item = (TestItem) store.save(new TestItem(name));
		store.save(new BaseXmlObjectLink(new BaseXmlObjectRef(holder), "attachmentOwner", new BaseXmlObjectRef(item), childRole));
		return item;
	}

	/**
	 * Every element must be a TestItem; any other type fails the cast with ClassCastException.
	 */
	private static List<String> names(List<?> items) {
		List<String> names = new ArrayList<String>();
		for (Object item : items) {
			names.add(((TestItem) item).name);
		}
		return names;
	}

	/** Navigate, expand, linkedBy, usedBy and removeChilds by child role. */
	@Test
	void navigateLinksByRole() throws Exception {
		// Two items go under g1 and one under g2, all linked from the same holder.
		TestItem a = linkItem("a", "g1");
		linkItem("b", "g1");
		linkItem("c", "g2");
		// navigate returns only the g1 children, and the assertion expects them in link order, a
		// then b.
		assertEquals(Arrays.asList("a", "b"), names(store.navigate(holder, "g1")));
		// A null role expands across all roles, giving all three items.
		assertEquals(3, store.expand(holder, null).size());
		List<XmlObjectLink> linkedBy = store.linkedBy(a);
		assertEquals(1, linkedBy.size());
		assertEquals(new BaseXmlObjectRef(holder), linkedBy.get(0).getParent());
		// A link from holder does not count as use. usedBy finds objects that hold the item in an
		// attribute, and there are none yet.
		assertTrue(store.usedBy(a).isEmpty());

		TestOrder order = new TestOrder();
		order.items.add(a);
		store.save(order);
		// Once the order holds a in its items attribute, usedBy with that attribute name returns
		// the order.
		assertEquals(order.getIdentifier(), store.usedBy(a, "items").get(0).getIdentifier());

		// removeChilds returns the two g1 entries and leaves the items themselves stored, as the
		// load of a below shows.
		assertEquals(2, store.removeChilds(holder, "g1").size());
		assertTrue(store.navigate(holder, "g1").isEmpty());
		assertEquals("a", ((TestItem) store.load(a.getIdentifier())).name);
	}

	/** Search by column criteria and order, batch update and batch delete. */
	@Test
	void searchAndBatchChange() throws Exception {
		linkItem("a", "g1");
		linkItem("b", "g2");
		linkItem("c", "g3");
		// The filters are combined as: parent id is holder, child role is g1 or in (g3, gx), and
		// parent role is not null. The link of b under g2 therefore drops out, leaving two.
		BaseXmlSearchCriteria<BaseXmlObjectLink> criteria = new BaseXmlSearchCriteria<BaseXmlObjectLink>(BaseXmlObjectLink.class);
		criteria.addFilter(new ColumnFilter(BaseXmlObjectLink.COLUMN_PARENT_ID, "=", holder.getId()));
		OrFilter roles = new OrFilter();
		roles.addFilter(new ColumnFilter(BaseXmlObjectLink.COLUMN_CHILD_ROLE, "=", "g1"));
		roles.addFilter(new ColumnFilter(BaseXmlObjectLink.COLUMN_CHILD_ROLE, "in", Arrays.asList("g3", "gx")));
		criteria.addFilter(roles);
		criteria.addFilter(new NotFilter(new ColumnFilter(BaseXmlObjectLink.COLUMN_PARENT_ROLE, "is null")));
		// With the flag false, the assertions expect c's link (g3) before a's (g1); c was saved
		// later.
		List<XmlObject> found = store.search(criteria, new AttributeOrderBy(BaseXmlObjectLink.COLUMN_CHILD_ID, false),
				StoreOptions.LoadOption.ONLY_ROOT);
		assertEquals(2, found.size());
		assertEquals("g3", ((BaseXmlObjectLink) found.get(0)).getChildRole());
		assertEquals("g1", ((BaseXmlObjectLink) found.get(1)).getChildRole());

		BaseXmlObjectUpdateCriteria<BaseXmlObjectLink> update = new BaseXmlObjectUpdateCriteria<BaseXmlObjectLink>(BaseXmlObjectLink.class);
		update.addFilter(new ColumnFilter(BaseXmlObjectLink.COLUMN_PARENT_ID, "=", holder.getId()));
		// '<>' g1 selects the links of b and c, which are moved to role g4, and batchUpdate
		// returns 2, the number of rows changed.
		update.addFilter(new ColumnFilter(BaseXmlObjectLink.COLUMN_CHILD_ROLE, "<>", "g1"));
		update.addUpdateAttribute(BaseXmlObjectLink.COLUMN_CHILD_ROLE, "g4");
		assertEquals(2, store.batchUpdate(update));
		assertEquals(Arrays.asList("b", "c"), names(store.navigate(holder, "g4")));

		BaseXmlObjectDeleteCriteria<BaseXmlObjectLink> delete = new BaseXmlObjectDeleteCriteria<BaseXmlObjectLink>(BaseXmlObjectLink.class);
		// Matching both parent type and parent id deletes all three of holder's links, so expand
		// then finds nothing.
		delete.addFilter(new ColumnFilter(BaseXmlObjectLink.COLUMN_PARENT_TYPE, "=", holder.getType()));
		delete.addFilter(new ColumnFilter(BaseXmlObjectLink.COLUMN_PARENT_ID, "=", holder.getId()));
		assertEquals(3, store.batchDelete(delete));
		assertTrue(store.expand(holder, null).isEmpty());
	}

	/** Criteria with a class select only that exact type; criteria with a connector select every row of the table. */
	@Test
	void criteriaTypeAndUnmappedAttribute() throws Exception {
		TestItem a = linkItem("a", "g1");
		// A TestLink for the same parent and child adds a second row for holder of a different
		// class.
		store.save(new TestLink(new BaseXmlObjectRef(holder), new BaseXmlObjectRef(a), "g1"));
		BaseXmlSearchCriteria<BaseXmlObjectLink> exact = new BaseXmlSearchCriteria<BaseXmlObjectLink>(BaseXmlObjectLink.class);
		exact.addFilter(new ColumnFilter(BaseXmlObjectLink.COLUMN_PARENT_ID, "=", holder.getId()));
		// Criteria built with only a class match BaseXmlObjectLink exactly, so the TestLink row is
		// left out and one row is found.
		assertEquals(1, store.search(exact, StoreOptions.LoadOption.ONLY_ROOT).size());
		// With the "AND" argument, the same filter matches both rows. Ordered by id ascending, the
		// plain link saved first comes before the TestLink.
		BaseXmlSearchCriteria<BaseXmlObjectLink> all = new BaseXmlSearchCriteria<BaseXmlObjectLink>(BaseXmlObjectLink.class, "AND");
		all.addFilter(new ColumnFilter(BaseXmlObjectLink.COLUMN_PARENT_ID, "=", holder.getId()));
		List<XmlObject> both = store.search(all, new AttributeOrderBy(BaseXmlObject.COLUMN_ID, true), StoreOptions.LoadOption.ONLY_ROOT);
		assertEquals(Arrays.asList(BaseXmlObjectLink.class, TestLink.class), Arrays.asList(both.get(0).getClass(), both.get(1).getClass()));

		BaseXmlSearchCriteria<TestOrder> byTitle = new BaseXmlSearchCriteria<TestOrder>(TestOrder.class);
		// title is not a mapped column of TestOrder, so the search fails with
		// ConfigurationException instead of running.
		byTitle.addFilter(new ColumnFilter("title", "=", "x"));
		assertThrows(ConfigurationException.class, () -> store.search(byTitle, StoreOptions.LoadOption.ONLY_ROOT));
	}

	/** An XML content filter writes the XQuery into the statement (Oracle takes no bound XQuery); only values are bound. */
	@Test
	void xpathFilterBindsOnlyValues() {
		// TestOrder's store metadata supplies the XML column that the XQuery is passed.
		XmlObjectStoreMetadata metadata = XWorksHelper.<XmlObjectStoreAnnotationProcessor> getObjectInstance(
				XmlObjectStoreAnnotationProcessor.class).getXmlObjectStoreMetadata(TestOrder.class);
		XpathFilter equal = new XpathFilter("/order/title[@lang='en']", "=", "Pumps");
		String expression = equal.getExpression(metadata);
		// The single quotes inside the path are doubled so they stay valid inside the SQL string
		// literal.
		assertTrue(expression.contains("XMLQUERY('/order/title[@lang=''en'']' PASSING XML_CONTENT"), expression);
		assertEquals(Arrays.<Object> asList("Pumps"), equal.getParameters(metadata));
		// Counts the '?' characters: exactly one placeholder, bound to the value "Pumps".
		assertEquals(1, expression.length() - expression.replace("?", "").length());
		XpathFilter exists = new XpathFilter("/order/items", "exist");
		// An 'exist' filter takes no value, so the expression has no placeholder and no
		// parameters.
		assertEquals("(XMLEXISTS('/order/items' PASSING XML_CONTENT))", exists.getExpression(metadata));
		assertTrue(exists.getParameters(metadata).isEmpty());
	}
}
