/*
 * Tests the store manager's life cycle for a TestOrder that holds a list of TestItem children and
 * one note child. It covers saving, loading with or without children, deep copying, updating under
 * the append and replace save options, and deleting with children. newOrder builds an unsaved
 * order whose note is named after its title. The last test registers a listener that vetoes one
 * child's PRE_INSERT event and checks that neither the order nor its other child remains stored.
 */
package com.lorlevik.xworks.xmlobject;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorlevik.xworks.ServerTestBase;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.xmlobject.store.DatabaseType;
import com.lorlevik.xworks.xmlobject.store.StoreOptions;
import com.lorlevik.xworks.xmlobject.store.XmlObjectEvent;
import com.lorlevik.xworks.xmlobject.store.XmlObjectNotExistException;
import com.lorlevik.xworks.xmlobject.store.XmlObjectStoreManager;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import wt.org.WTPrincipalReference;
import wt.services.ManagerServiceFactory;
import wt.services.ServiceEventListenerAdapter;
import wt.session.SessionHelper;
import wt.util.WTException;

class XmlObjectStoreManagerTest extends ServerTestBase {

	private static TestOrder newOrder(String title, String... itemNames) {
		TestOrder order = new TestOrder();
		order.title = title;
		for (String name : itemNames) {
			order.items.add(new TestItem(name));
		}
		order.note = new TestItem("note of " + title);
		return order;
	}

	/** Save with children, load them back, copy, delete with children. */
	@Test
	void saveLoadCopyAndDeleteWithChildren() throws Exception {
		XmlObjectStoreManager store = XWorksHelper.getXmlObjectStoreManager();
		TestOrder order = newOrder("order", "a", "b");
		assertTrue(store.isSupported(TestOrder.class));
		assertTrue(!store.isStored(order));

		// save gives identifiers to the order and its children, and stamps the creator and create
		// time from the session principal.
		store.save(order);
		assertTrue(store.isStored(order));
		assertTrue(order.items.get(0).getIdentifier().isPersisted());
		// The creator is kept as the string form of a principal reference, so the expected value
		// is built the same way.
		String admin = WTPrincipalReference.newWTPrincipalReference(SessionHelper.getPrincipal()).toString();
		assertEquals(admin, order.getCreator());
		assertNotNull(order.getCreateStamp());

		// ALL_CHILDS loads items and note. With ONLY_ROOT below, the item list stays empty and
		// note stays null.
		TestOrder loaded = (TestOrder) store.load(order.getIdentifier(), StoreOptions.LoadOption.ALL_CHILDS);
		assertEquals("order", loaded.title);
		assertEquals(2, loaded.items.size());
		assertEquals("a", loaded.items.get(0).name);
		assertEquals("b", loaded.items.get(1).name);
		assertEquals("note of order", loaded.note.name);
		assertEquals(admin, loaded.getUpdatedBy());
		assertEquals(order.getCreateStamp(), loaded.getCreateStamp());
		TestOrder rootOnly = (TestOrder) store.load(order.getIdentifier(), StoreOptions.LoadOption.ONLY_ROOT);
		assertTrue(rootOnly.items.isEmpty());
		assertNull(rootOnly.note);

		// A deep copy gets new identifiers for the order and for each child.
		TestOrder copy = (TestOrder) store.copy(order.getIdentifier(), StoreOptions.CopyOption.ALL_CHILDS);
		assertNotEquals(order.getIdentifier(), copy.getIdentifier());
		assertNotEquals(order.items.get(0).getIdentifier(), copy.items.get(0).getIdentifier());
		TestOrder copyLoaded = (TestOrder) store.load(copy.getIdentifier());
		assertEquals("b", copyLoaded.items.get(1).name);

		// DELETE_ALL_CHILDS removes the original's children as well. The copy's children have
		// their own identifiers and remain loadable.
		store.delete(order, StoreOptions.DeleteOption.DELETE_ALL_CHILDS);
		assertThrows(XmlObjectNotExistException.class, () -> store.load(order.getIdentifier()));
		assertThrows(XmlObjectNotExistException.class, () -> store.load(order.items.get(0).getIdentifier()));
		assertEquals("a", ((TestItem) store.load(copy.items.get(0).getIdentifier())).name);
	}

	/** An update keeps creator and children; APPEND keeps dropped children linked, REPLACE unlinks them. */
	@Test
	void updateAppendsOrReplacesChildren() throws Exception {
		XmlObjectStoreManager store = XWorksHelper.getXmlObjectStoreManager();
		// These tests expect the store to report an Oracle database.
		assertEquals(DatabaseType.ORACLE, store.getDatabaseType());
		TestOrder order = newOrder("update", "a", "b");
		store.save(order);
		long id = order.getIdentifier().getId();
		order.title = "updated";
		order.items.remove(1);
		// Item b is removed only in memory. APPEND_AND_UPDATE keeps the same id and leaves b
		// linked, so the loaded order still has two items.
		store.save(order, StoreOptions.SaveOption.APPEND_AND_UPDATE);
		assertEquals(id, order.getIdentifier().getId());
		TestOrder loaded = (TestOrder) store.load(order.getIdentifier());
		assertEquals("updated", loaded.title);
		assertEquals(2, loaded.items.size());
		assertEquals(order.getCreator(), loaded.getCreator());

		loaded.items.remove(0);
		loaded.items.add(new TestItem("c"));
		// REPLACE_AND_UPDATE makes the stored list match the object: a is dropped and c is added,
		// giving b then c.
		store.save(loaded, StoreOptions.SaveOption.REPLACE_AND_UPDATE);
		TestOrder replaced = (TestOrder) store.load(order.getIdentifier());
		assertEquals(Arrays.asList("b", "c"), Arrays.asList(replaced.items.get(0).name, replaced.items.get(1).name));
	}

	/** A listener's veto of a child's PRE_INSERT undoes the whole save. */
	@Test
	void vetoedChildRollsBackTheSave() throws Exception {
		ManagerServiceFactory.getDefault().addEventListener(new ServiceEventListenerAdapter("veto") {
			@Override
			public void notifyVetoableEvent(Object event) throws Exception {
				Object target = ((XmlObjectEvent) event).getXmlObject();
				// Only a TestItem named "veto" is refused, so the order and the "ok" item pass
				// this check.
				if (target instanceof TestItem && "veto".equals(((TestItem) target).name)) {
					throw new WTException("vetoed");
				}
			}
		}, XmlObjectEvent.generateEventKey(XmlObjectEvent.PRE_INSERT));
		XmlObjectStoreManager store = XWorksHelper.getXmlObjectStoreManager();
		TestOrder order = newOrder("veto", "ok", "veto");
		// After the veto, neither the order nor "ok", which precedes the vetoed item in the list,
		// can be loaded.
		assertThrows(WTException.class, () -> store.save(order));
		assertThrows(XmlObjectNotExistException.class, () -> store.load(order.getIdentifier()));
		assertThrows(XmlObjectNotExistException.class, () -> store.load(order.items.get(0).getIdentifier()));
	}
}
