/*
 * Declares a hook that takes the component parameters, the config factory and the generated table
 * configuration, and returns the table configuration to use.
 */
package com.lorlevik.xworks.workflow;

import com.lorlevik.mvc.components.ComponentConfigFactory;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.mvc.components.TableConfig;

import wt.util.WTException;

/**
 * <p/>
 * A interface aims to build a table configuration.
 *
 */
public interface TableConfigBuilder {

    public TableConfig buildTableConfig(ComponentParams params,
        ComponentConfigFactory configFactory,
        TableConfig generatedTableConfig) throws WTException;
}
