package com.lorlevik.xworks.workflow;

import com.lorlevik.core.htmlcomp.tableview.ConfigurableTable;

/**
 * <p/>
 * A interface which aims to create new ConfigurableTable according to its specific request.
 *
 */
public interface ConfigurableTableCreator {

    /**
     * Builds the table for the given configuration id.
     */
    public ConfigurableTable createConfigurableTable(String configurationId);
}
