/*
 * Declares the settings an object search reads: the text and page to show, which types may be
 * searched and which are preselected, a query restriction, and the classes that run the search and
 * build its result table.
 */
package com.lorlevik.xworks.workflow;

import com.lorlevik.xworks.workflow.annotation.SupportedType;
import com.lorlevik.xworks.workflow.relatedobject.ObjectSearchExecutor;
import com.lorlevik.xworks.xmlobject.annotation.ResourceBundleKey;

/**
 * <p/>
 * A interface for getting searching related configurations.
 *
 */
public interface ObjectSearchingConfigView {

    public ResourceBundleKey instruction();

    public String searchCriteriaJspPath();

    public SupportedType[] supportedTypes();

    /**
     * DefaultObjectSearchingConfigView derives these from the supported types' type() values when
     * no explicit array is given.
     */
    public String[] defaultTypes();

    public boolean multiObjectType();

    public String baseWhereClause();

    public Class<? extends ObjectSearchExecutor> objectSearchExecutor();

    public Class<? extends TableConfigBuilder> searchResultTableConfigBuilder();

    public Class<? extends ConfigurableTableCreator> configurableTableCreator();
}
