// Stand-in for Windchill's com.lorlevik.core.htmlcomp.tableview.ixb.handlers.forclasses.ExpImpForTableViewDescriptor: import handler of table views; skips views that already exist, stores new ones together.
package com.lorlevik.core.htmlcomp.tableview.ixb.handlers.forclasses;

import com.lorlevik.core.htmlcomp.tableview.SortColumnDescriptor;
import com.lorlevik.core.htmlcomp.tableview.TableColumnDefinition;
import com.lorlevik.core.htmlcomp.tableview.TableViewDescriptor;
import com.lorlevik.core.htmlcomp.tableview.TableViewDescriptorHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import wt.facade.ixb.IxbElement;
import wt.fc.collections.WTArrayList;
import wt.fc.collections.WTCollection;
import wt.ixb.publicforapps.Importer;
import wt.ixb.publicforhandlers.IxbHndHelper;
import wt.util.WTException;
import wt.util.WTPropertyVetoException;

/**
 * Element tags read: name, tableId, description, system, published, currentView, column ("id" or "id:locked", in
 * order), sortColumn ("id:ASCENDING|DESCENDING", in order).
 */
public class ExpImpForTableViewDescriptor implements Importer.ElementHandler {

	public ExpImpForTableViewDescriptor() {
	}

	/**
	 * Imports the elements: an element whose view already exists is skipped; the others get an object (createObject)
	 * filled from the element, and all are stored by storeObjects.
	 */
	public void importElements(List<IxbElement> elements, Importer importer) throws WTException {
		List<IxbHndHelper.ElementObjectPair> pairs = new ArrayList<IxbHndHelper.ElementObjectPair>();
		for (IxbElement element : elements) {
			if (findAmongExistingObjectsInternal(element, importer) != null) {
				continue;
			}
			Object object = createObject(element, importer);
			importObjectAttributes(element, object, importer);
			pairs.add(new IxbHndHelper.ElementObjectPair(element, object));
		}
		storeObjects(pairs, importer);
	}

	/** A new, empty view; its values are set by importObjectAttributes. */
	public Object createObject(IxbElement fileXML, Importer importer) throws WTException {
		return TableViewDescriptor.newTableViewDescriptor();
	}

	/** The stored view with the element's table id, name and kind, or null. */
	public Object findAmongExistingObjectsInternal(IxbElement fileXML, Importer importer) throws WTException {
		String tableId = fileXML.getValue("tableId");
		String name = fileXML.getValue("name");
		if (tableId == null || name == null) {
			return null;
		}
		return TableViewDescriptorHelper.findTableView(tableId, name, Boolean.parseBoolean(fileXML.getValue("system")));
	}

	/** Sets the view's values from the element's tags; tags that are absent leave the value as it is. */
	public void importObjectAttributes(IxbElement fileXML, Object object, Importer importer) throws WTException {
		try {
			TableViewDescriptor view = (TableViewDescriptor) object;
			String value = fileXML.getValue("name");
			if (value != null) {
				view.setName(value);
			}
			value = fileXML.getValue("tableId");
			if (value != null) {
				view.setTableId(value);
			}
			value = fileXML.getValue("description");
			if (value != null) {
				view.setDescription(value);
			}
			value = fileXML.getValue("system");
			if (value != null) {
				view.setSystem(Boolean.parseBoolean(value));
			}
			value = fileXML.getValue("published");
			if (value != null) {
				view.setPublished(Boolean.parseBoolean(value));
			}
			value = fileXML.getValue("currentView");
			if (value != null) {
				view.setCurrentView(Boolean.parseBoolean(value));
			}
			List<String> columns = fileXML.getValues("column");
			if (columns != null && !columns.isEmpty()) {
				Vector<TableColumnDefinition> defs = new Vector<TableColumnDefinition>();
				for (String c : columns) {
					int sep = c.lastIndexOf(':');
					boolean locked = sep > 0 && "locked".equalsIgnoreCase(c.substring(sep + 1));
					defs.add(TableColumnDefinition.newTableColumnDefinition(locked ? c.substring(0, sep) : c, locked));
				}
				view.setColumns(defs);
			}
			List<String> sorts = fileXML.getValues("sortColumn");
			if (sorts != null && !sorts.isEmpty()) {
				List<SortColumnDescriptor> order = new ArrayList<SortColumnDescriptor>();
				for (String s : sorts) {
					int sep = s.lastIndexOf(':');
					order.add(sep > 0 ? new SortColumnDescriptor(s.substring(0, sep), s.substring(sep + 1))
							: new SortColumnDescriptor(s, SortColumnDescriptor.ASCENDING));
				}
				view.setColumnSortOrder(order);
			}
		} catch (WTPropertyVetoException e) {
			throw new WTException(e);
		}
	}

	/** Stores the imported views: stored ones are saved again, new ones imported together. */
	public List<IxbHndHelper.ElementObjectPair> storeObjects(List<IxbHndHelper.ElementObjectPair> list, Importer importer)
			throws WTException {
		WTCollection newViews = new WTArrayList();
		for (IxbHndHelper.ElementObjectPair pair : list) {
			TableViewDescriptor view = (TableViewDescriptor) pair.object;
			if (!view.getPersistInfo().isPersisted()) {
				newViews.add(view);
			} else if (view.isSystem()) {
				TableViewDescriptorHelper.saveSystemTableView(view);
			} else {
				TableViewDescriptorHelper.saveUserTableView(view);
			}
		}
		TableViewDescriptorHelper.importTableViews(newViews);
		return list;
	}
}
