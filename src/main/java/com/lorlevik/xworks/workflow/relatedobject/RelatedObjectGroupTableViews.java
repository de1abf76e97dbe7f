/*
 * Defines the saved-view column set and column labels for related-object tables on top of
 * BaseObjectTableViews. The seed-status column is placed first, then the base columns. After them
 * come the non-selectable and actions columns, and an annotation column only when
 * showAnnotationColumn is set. getSpecialTableColumnsAttrDefinition adds localized names for the
 * seed-status and annotation columns to the base attributes.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import com.lorlevik.core.htmlcomp.createtableview.Attribute;
import com.lorlevik.core.htmlcomp.tableview.TableColumnDefinition;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import wt.util.WTException;
import wt.util.WTMessage;

public class RelatedObjectGroupTableViews extends BaseObjectTableViews {
    private static final String RESOURCE = relatedObjectResource.class.getName();
    
    /**
     * Defaults to false. It only controls whether the annotation column is in the column
     * definitions; its attribute definition is always added.
     */
    private boolean showAnnotationColumn = false;
    
    public boolean isShowAnnotationColumn() {
        return showAnnotationColumn;
    }

    public void setShowAnnotationColumn(boolean showAnnotationColumn) {
        this.showAnnotationColumn = showAnnotationColumn;
    }

    public String getLabel(Locale locale) {
        return WTMessage.getLocalizedMessage(RESOURCE, "related_objects", null, locale);
    }

    @Override
    public String getOOTBActiveViewName() {
        return getViewResourceEntryKey(RESOURCE, "related_objects_table_default_view_name");
    }
    
    @Override
    protected Vector<TableColumnDefinition> getTableColumnDefinition() throws WTException {
        Vector<TableColumnDefinition> columns = super.getTableColumnDefinition();
        
        //Customize
        int index = 0;
        // Inserted at index 0 so seed status is the leftmost column. The following adds go after
        // the base columns, in this order.
        columns.add(index, TableColumnDefinition.newTableColumnDefinition("RelatedObjectSeedStatus", false));
        columns.add(TableColumnDefinition.newTableColumnDefinition("nonSelectableColumn", false));
        columns.add(TableColumnDefinition.newTableColumnDefinition("nmActions", false));
        if (showAnnotationColumn) {
            columns.add(TableColumnDefinition.newTableColumnDefinition("ReleatedObjectAnnotation", false));
        }
        return columns;
    }

    @Override
    public List getSpecialTableColumnsAttrDefinition(Locale locale) {
        List<Attribute.TextAttribute> result = new ArrayList<Attribute.TextAttribute>();
        result.addAll(super.getSpecialTableColumnsAttrDefinition(locale));
        
        //Customize
        result.add(new Attribute.TextAttribute("RelatedObjectSeedStatus", WTMessage.getLocalizedMessage(RESOURCE, "seed_status_column_name", null, locale), locale));
        result.add(new Attribute.TextAttribute("ReleatedObjectAnnotation", WTMessage.getLocalizedMessage(RESOURCE, "RELATED_OBJECT_ANNOTATION", null, locale), locale));
        return result;
    }
    
}
