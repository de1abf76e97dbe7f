/*
 * Adapts a TableColumnConfig annotation to TableColumnConfigInfo. The constructor passes the
 * annotation through Assert.notNull and keeps it. Each accessor returns the annotation's member
 * unchanged on every call, so defaults such as sortable true and width -1 come straight through.
 */
package com.lorlevik.xworks.xmlobject.annotation;

import com.lorlevik.xworks.util.Assert;

public class TableColumnConfigWrapper implements TableColumnConfigInfo {

    private TableColumnConfig tableColumnConfig;

    public TableColumnConfigWrapper(TableColumnConfig tableColumnConfig) {
        Assert.notNull(tableColumnConfig, "TableColumnConfig cannot be null!");
        this.tableColumnConfig = tableColumnConfig;
    }

    @Override
    public boolean sortable() {
        return tableColumnConfig.sortable();
    }

    @Override
    public boolean columnWrapped() {
        return tableColumnConfig.columnWrapped();
    }

    @Override
    public boolean ascending() {
        return tableColumnConfig.ascending();
    }

    @Override
    public boolean defaultFreeze() {
        return tableColumnConfig.defaultFreeze();
    }

    @Override
    public boolean defaultSort() {
        return tableColumnConfig.defaultSort();
    }

    @Override
    public boolean defaultSecondarySort() {
        return tableColumnConfig.defaultSecondarySort();
    }

    @Override
    public boolean dataStoreOnly() {
        return tableColumnConfig.dataStoreOnly();
    }

    @Override
    public int width() {
        // A value of -1 here is TableColumnConfig.DEFAULT_WIDTH, the unset default, not a width to
        // apply; compare against that constant before using the value.
        return tableColumnConfig.width();
    }

    @Override
    public boolean variableHeight() {
        return tableColumnConfig.variableHeight();
    }

    @Override
    public boolean exactWidth() {
        return tableColumnConfig.exactWidth();
    }

    @Override
    public boolean autoSize() {
        return tableColumnConfig.autoSize();
    }

    @Override
    public String dataType() {
        // This is the empty string when not set, equal to TableColumnConfig.NULL_DATA_TYPE.
        return tableColumnConfig.dataType();
    }

    @Override
    public String compareJsFunction() {
        return tableColumnConfig.compareJsFunction();
    }

}
