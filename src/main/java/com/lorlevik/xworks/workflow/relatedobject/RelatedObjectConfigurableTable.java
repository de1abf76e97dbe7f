/*
 * Configures the table that displays a related object group. It accepts WTPart, WTDocument and
 * EPMDocument rows, sorts by number by default and takes its label from a resource bundle. It
 * supplies one built-in view with type icon, number, name, version and state columns, sorted
 * descending by number. An actions column is declared as a special text attribute.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import com.lorlevik.core.htmlcomp.components.JCAConfigurableTable;
import com.lorlevik.core.htmlcomp.createtableview.Attribute;
import com.lorlevik.core.htmlcomp.tableview.SortColumnDescriptor;
import com.lorlevik.core.htmlcomp.tableview.TableColumnDefinition;
import com.lorlevik.core.htmlcomp.tableview.TableViewDescriptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import wt.doc.WTDocument;
import wt.epm.EPMDocument;
import wt.part.WTPart;
import wt.util.WTException;
import wt.util.WTMessage;

/**
 * Display table for the related object group.
 * 
 *
 */
public class RelatedObjectConfigurableTable extends JCAConfigurableTable {

	private static final String RESOURCE="com.lorlevik.xworks.workflow.relatedobject.relatedObjectResource";
    
	@Override
	public Class[] getClassTypes() {
		// A new array is built on each call.
		return new Class[]{WTPart.class, WTDocument.class, EPMDocument.class};
	}
	
	@Override
	public String getDefaultSortColumn() {
		// Only the column id is given here; the built-in view below sorts this same column in
		// DESCENDING order.
		return "number";
	}

	@Override
	public String getLabel(Locale locale) {
		String title="";
		// If the lookup fails, the stack trace is printed and an empty title is returned.
		try {
			title = WTMessage.getLocalizedMessage(RESOURCE, "custom_view_title",
					null, locale);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return title;
	}

	@Override
	public String getOOTBActiveViewName() {
		// Uses the same default_view key as the view built in getOOTBTableViews, so that view is
		// the one shown first.
		return getViewResourceEntryKey(RESOURCE, "default_view");
	}
	
	
    public List getOOTBTableViews(String tableId, Locale locale) throws WTException {
        List<TableViewDescriptor> result = new ArrayList<TableViewDescriptor>();
        try {
            Vector<TableColumnDefinition> columns = new Vector<TableColumnDefinition>();
            ArrayList<SortColumnDescriptor> sortColumns = new ArrayList<SortColumnDescriptor>();
            SortColumnDescriptor sortColumn = new SortColumnDescriptor();
            sortColumn =new SortColumnDescriptor();
            sortColumn.setColumnId("number");
            sortColumn.setOrder("DESCENDING");
            sortColumns.add(sortColumn);

            String viewName = getViewResourceEntryKey(RESOURCE, "default_view");
            // The view name and description come from the same resource key.
            String viewDesc = getViewResourceEntryKey(RESOURCE, "default_view");

            columns.add(TableColumnDefinition.newTableColumnDefinition("type_icon", false));
            columns.add(TableColumnDefinition.newTableColumnDefinition("number",false));
   		    columns.add(TableColumnDefinition.newTableColumnDefinition("name",false));
		    columns.add(TableColumnDefinition.newTableColumnDefinition("version",false));
    		columns.add(TableColumnDefinition.newTableColumnDefinition("state",false));
            
            // The single view is built from the five columns above, and the descending sort on
            // number is attached to it next.
            TableViewDescriptor tvd = TableViewDescriptor.newTableViewDescriptor(viewName, tableId, true, true, columns, null, true, viewDesc);
            tvd.setColumnSortOrder(sortColumns);
            result.add((TableViewDescriptor)tvd);
            return result;
        } catch (Exception e) {
            // Any failure while building the view reaches the caller wrapped in WTException.
            throw new WTException(e);
        }
	}
    
    /**
     * The actions column is a text attribute whose localized header comes from the ACTIONS key of
     * the component resource bundle.
     */
    public List getSpecialTableColumnsAttrDefinition(Locale locale) {
    	//the actions column is defined as a special text column
        return Collections.singletonList(new Attribute.TextAttribute("nmActions", getMessageSource("com.lorlevik.core.ui.componentRB").getMessage("ACTIONS", null, locale), locale));
    }
	
}
