/*
 * Sets up the configurable table used for related objects: which object classes it accepts, a
 * single out-of-box view with its default columns and sort order, and a localized label for the
 * content column. getOOTBTableViews builds that one view from getTableColumnDefinition and
 * getSortColumns. A subclass that overrides either hook therefore changes the view without
 * touching the view-building code. The remaining overrides return fixed answers for locking,
 * sorting and which wizard steps are shown.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import com.lorlevik.core.htmlcomp.components.JCAConfigurableTable;
import com.lorlevik.core.htmlcomp.createtableview.Attribute;
import com.lorlevik.core.htmlcomp.tableview.SortColumnDescriptor;
import com.lorlevik.core.htmlcomp.tableview.TableColumnDefinition;
import com.lorlevik.core.htmlcomp.tableview.TableViewDescriptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import wt.doc.WTDocument;
import wt.epm.EPMDocument;
import wt.part.WTPart;
import wt.util.WTException;
import wt.util.WTPropertyVetoException;
import wt.util.WTRuntimeException;

public abstract class BaseObjectTableViews extends JCAConfigurableTable {

	/**
	 * Bundle name taken from relatedObjectResource's class name; the view name and description
	 * keys are looked up in it.
	 */
	private final static String RESOURCE =  relatedObjectResource.class.getName();
	/**
	 * Bundle that supplies the label for the openAsscContent column; if no bundle of this name can
	 * be found, ResourceBundle.getBundle throws MissingResourceException.
	 */
	private static final String FOLDER_RESOURCE = "com.lorlevik.windchill.enterprise.folder.folderResource";

	@Override
	public Class[] getClassTypes() {
		// Documents, parts and EPM documents are the three object classes this table reports it
		// can show.
		return new Class[]{WTDocument.class, WTPart.class, EPMDocument.class};
	}

	/**
	 * Returns the out of the box table views
	 */
	@Override
	public List<TableViewDescriptor> getOOTBTableViews(String tableId, Locale locale) throws WTException {
		// The returned list always holds exactly one view.
		ArrayList<TableViewDescriptor> result = new ArrayList<>();
		try{
			Vector<TableColumnDefinition> columns = getTableColumnDefinition();
			String name = getViewResourceEntryKey(RESOURCE, "related_objects_table_default_view_name");
			String description = getViewResourceEntryKey(RESOURCE, "related_objects_table_default_view_description");
			TableViewDescriptor desc =
					TableViewDescriptor.newTableViewDescriptor(
							name, 
							tableId, true, true,
							columns,
							null, true, description);

			// The view sorts by version ascending and then by number ascending, the order that
			// getSortColumns builds.
			desc.setColumnSortOrder(getSortColumns());

			result.add(desc);
			return result;
		}
		catch(WTPropertyVetoException vpe){
			// Veto exceptions from building the descriptor are rethrown unchecked as
			// WTRuntimeException, so callers see a runtime exception rather than a WTException.
			throw new WTRuntimeException(vpe);
		} 
	}


	/**
	 * List order sets precedence, so rows are sorted by version first and rows with equal versions
	 * by number. A new list is built on each call.
	 */
	protected List<SortColumnDescriptor> getSortColumns() {
		List<SortColumnDescriptor> sortColumns = new ArrayList<SortColumnDescriptor>();
		SortColumnDescriptor sortColumn = new SortColumnDescriptor();
		sortColumn.setColumnId("version");
		sortColumn.setOrder("ASCENDING");
		sortColumns.add(sortColumn);
		sortColumn = new SortColumnDescriptor();
		sortColumn.setColumnId("number");
		sortColumn.setOrder("ASCENDING");
		sortColumns.add(sortColumn);
		return sortColumns;
	}

	/**
	 * Lists the thirteen default column IDs in display order and passes the same false flag for
	 * each one. getSortColumns refers to the number and version IDs found here.
	 */
	protected Vector<TableColumnDefinition> getTableColumnDefinition() throws WTException {
		Vector<TableColumnDefinition> columns = new Vector<TableColumnDefinition>();
		columns.add(TableColumnDefinition.newTableColumnDefinition("statusFamily_General", false));
		columns.add(TableColumnDefinition.newTableColumnDefinition("statusFamily_Share", false));
		columns.add(TableColumnDefinition.newTableColumnDefinition("statusFamily_Change", false));
		columns.add(TableColumnDefinition.newTableColumnDefinition("type_icon", false));
		columns.add(TableColumnDefinition.newTableColumnDefinition("openAsscContent", false));
		columns.add(TableColumnDefinition.newTableColumnDefinition("number", false));
		columns.add(TableColumnDefinition.newTableColumnDefinition("version", false));
		columns.add(TableColumnDefinition.newTableColumnDefinition("infoPageAction", false));
		columns.add(TableColumnDefinition.newTableColumnDefinition("name", false));
		columns.add(TableColumnDefinition.newTableColumnDefinition("containerName", false));
		columns.add(TableColumnDefinition.newTableColumnDefinition("state", false));
		columns.add(TableColumnDefinition.newTableColumnDefinition("thePersistInfo.modifyStamp", false));
		columns.add(TableColumnDefinition.newTableColumnDefinition("modifier", false));
		return columns;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public List getSpecialTableColumnsAttrDefinition(Locale locale) {
		ResourceBundle folderRb = ResourceBundle.getBundle(FOLDER_RESOURCE, locale);
		List<Attribute.TextAttribute> result = new ArrayList<Attribute.TextAttribute>();
		// Only openAsscContent gets a special attribute definition, labelled with the
		// DOC_FORMAT_COL_LABEL entry; getString throws MissingResourceException if that key is
		// absent.
		result.add(new Attribute.TextAttribute("openAsscContent", folderRb.getString("DOC_FORMAT_COL_LABEL"), locale));
		return result;
	}

	@Override
	public boolean isColumnLocked(String columnId) {
		// No column is reported as locked, whatever ID is passed in.
		return false;
	}

	@Override
	public String getDefaultSortColumn() {
		// No default sort column name is given; the out-of-box view carries its own two-column
		// order from getSortColumns.
		return null;
	}

	@Override
	public boolean isAttributeValidForColumnStep(String key) {
		// Every attribute key is accepted for the column step.
		return true;
	}

	@Override
	public boolean isDefaultSortingAscending() {
		return true;
	}

	@Override
	public boolean showChooseItemTypesStep() {
		return true;
	}

	@Override
	public boolean showFilteringStep() {
		return true;
	}
}
