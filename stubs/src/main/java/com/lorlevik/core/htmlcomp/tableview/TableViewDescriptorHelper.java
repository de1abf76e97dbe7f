// Stand-in for Windchill's com.lorlevik.core.htmlcomp.tableview.TableViewDescriptorHelper: keeps table views in memory; save, import, find and delete them.
package com.lorlevik.core.htmlcomp.tableview;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import wt.fc.ObjectIdentifier;
import wt.fc.PersistInfo;
import wt.fc.Persistable;
import wt.fc.collections.WTCollection;
import wt.util.WTException;

public final class TableViewDescriptorHelper {

	private static final Map<ObjectIdentifier, TableViewDescriptor> VIEWS = new LinkedHashMap<ObjectIdentifier, TableViewDescriptor>();
	private static long nextId = 1;

	private TableViewDescriptorHelper() {
	}

	/** Stores (creates or updates) a view as a system view. */
	public static synchronized TableViewDescriptor saveSystemTableView(TableViewDescriptor view) throws WTException {
		view.setSystem(true);
		return store(view);
	}

	/** Stores (creates or updates) a user or published view. */
	public static synchronized TableViewDescriptor saveUserTableView(TableViewDescriptor view) throws WTException {
		return store(view);
	}

	/** Stores the given views together (all or none): system views as system views, the others as user views. */
	public static synchronized void importTableViews(WTCollection views) throws WTException {
		List<TableViewDescriptor> list = new ArrayList<TableViewDescriptor>();
		for (Iterator<Persistable> it = views.persistableIterator(); it.hasNext();) {
			Persistable p = it.next();
			if (!(p instanceof TableViewDescriptor)) {
				throw new WTException("Not a table view: " + p);
			}
			TableViewDescriptor view = (TableViewDescriptor) p;
			check(view);
			for (TableViewDescriptor other : list) {
				if (sameKey(view, other)) {
					throw new WTException("Duplicate table view " + view.getName() + " for " + view.getTableId());
				}
			}
			list.add(view);
		}
		for (TableViewDescriptor view : list) {
			store(view);
		}
	}

	/**
	 * The ConfigurableTable (OOTB views, columns) registered for a table id, as the table-view registrations
	 * (service.properties: com.lorlevik.core.htmlcomp.tableview.ConfigurableTable/&lt;table id&gt;) name it; null if none.
	 */
	public static ConfigurableTable getConfigurableTable(String tableId) throws WTException {
		return wt.services.ServiceDelegates.newInstance(ConfigurableTable.class, tableId);
	}

	/** All stored views of a table, in storing order. */
	public static synchronized List<TableViewDescriptor> getTableViews(String tableId) {
		List<TableViewDescriptor> result = new ArrayList<TableViewDescriptor>();
		for (TableViewDescriptor v : VIEWS.values()) {
			if (v.getTableId() != null && v.getTableId().equals(tableId)) {
				result.add(v);
			}
		}
		return result;
	}

	/** The stored view of the table with that name and kind (system or not), or null. */
	public static synchronized TableViewDescriptor findTableView(String tableId, String name, boolean system) {
		for (TableViewDescriptor v : VIEWS.values()) {
			if (v.isSystem() == system && eq(v.getTableId(), tableId) && eq(v.getName(), name)) {
				return v;
			}
		}
		return null;
	}

	public static synchronized void deleteTableView(TableViewDescriptor view) {
		if (view.getPersistInfo().isPersisted()) {
			VIEWS.remove(view.getPersistInfo().getObjectIdentifier());
			view.getPersistInfo().setObjectIdentifier(null);
		}
	}

	private static TableViewDescriptor store(TableViewDescriptor view) throws WTException {
		check(view);
		PersistInfo info = view.getPersistInfo();
		for (TableViewDescriptor other : VIEWS.values()) {
			if (other != view && sameKey(view, other)
					&& !other.getPersistInfo().getObjectIdentifier().equals(info.getObjectIdentifier())) {
				throw new WTException("A table view " + view.getName() + " already exists for " + view.getTableId());
			}
		}
		Timestamp now = new Timestamp(System.currentTimeMillis());
		if (!info.isPersisted()) {
			info.setObjectIdentifier(ObjectIdentifier.newObjectIdentifier(TableViewDescriptor.class.getName(), nextId++));
			info.setCreateStamp(now);
		} else {
			info.setUpdateCount(info.getUpdateCount() + 1);
		}
		info.setModifyStamp(now);
		VIEWS.put(info.getObjectIdentifier(), view);
		return view;
	}

	private static void check(TableViewDescriptor view) throws WTException {
		if (view.getName() == null || view.getTableId() == null) {
			throw new WTException("A table view needs a name and a table id");
		}
	}

	private static boolean sameKey(TableViewDescriptor a, TableViewDescriptor b) {
		return a.isSystem() == b.isSystem() && eq(a.getTableId(), b.getTableId()) && eq(a.getName(), b.getName());
	}

	private static boolean eq(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}
}
