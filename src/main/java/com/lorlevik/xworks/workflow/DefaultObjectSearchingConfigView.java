/*
 * Supplies the search settings for an object-search page. The instruction key, supported types and
 * default types live in this view, and every other setting is read straight from the wrapped
 * ObjectSearchingConfig. Default types are the type() values of the supported types unless an
 * explicit array is given. A null or empty explicit array is replaced on the first defaultTypes()
 * call.
 */
package com.lorlevik.xworks.workflow;

import com.lorlevik.xworks.workflow.annotation.ObjectSearchingConfig;
import com.lorlevik.xworks.workflow.annotation.SupportedType;
import com.lorlevik.xworks.workflow.relatedobject.ObjectSearchExecutor;
import com.lorlevik.xworks.xmlobject.annotation.ResourceBundleKey;

/**
 * <p/>
 * Gives all searching related configurations from metadata. And search result TableConfig will be built by the
 * specified TableConfigBuilder.
 *
 */
public class DefaultObjectSearchingConfigView implements ObjectSearchingConfigView {

    /**
     * Source of the JSP path, multi-type flag, where clause and the executor, builder and creator
     * classes; it is never replaced after construction.
     */
    private final ObjectSearchingConfig config;

    private ResourceBundleKey instruction;

    private SupportedType[] supportedTypes;

    /**
     * Type names preselected for the search; when derived, they keep the order of supportedTypes.
     */
    private String[] defaultTypes;

    public DefaultObjectSearchingConfigView(ObjectSearchingConfig config,
        ResourceBundleKey instruction,
        SupportedType[] supportedTypes) {
        this.instruction = instruction;
        this.supportedTypes = supportedTypes;
        this.config = config;
        // Example: supported types whose type() values are A and B give defaultTypes {A, B}; a
        // null supportedTypes array throws NullPointerException here.
        defaultTypes = new String[supportedTypes.length];
        for (int i = 0; i < defaultTypes.length; i++) {
            defaultTypes[i] = supportedTypes[i].type();
        }
    }

    public DefaultObjectSearchingConfigView(ObjectSearchingConfig config,
        ResourceBundleKey instruction,
        SupportedType[] supportedTypes,
        String[] defaultTypes) {
        this.instruction = instruction;
        this.supportedTypes = supportedTypes;
        this.config = config;
        // Stored as given, even if null or empty, because defaultTypes() fills it in on first
        // read.
        this.defaultTypes = defaultTypes;
    }

    /* (non-Javadoc)
     * @see com.lorlevik.xworks.workflow.ObjectSearchingConfigView#instruction()
     */
    public ResourceBundleKey instruction() {
        return instruction;
    }

    /* (non-Javadoc)
     * @see com.lorlevik.xworks.workflow.ObjectSearchingConfigView#searchCriteriaJspPath()
     */
    public String searchCriteriaJspPath() {
        return config.searchCriteriaJspPath();
    }

    /* (non-Javadoc)
     * @see com.lorlevik.xworks.workflow.ObjectSearchingConfigView#supportedTypes()
     */
    public SupportedType[] supportedTypes() {
        return supportedTypes;
    }

    /* (non-Javadoc)
     * @see com.lorlevik.xworks.workflow.ObjectSearchingConfigView#defaultTypes()
     */
    public String[] defaultTypes() {
        // Lazy fallback: a null or zero-length array is rebuilt from supportedTypes and cached in
        // the field, so later calls return that same array instance.
        if ((defaultTypes == null) || (defaultTypes.length == 0)) {
            defaultTypes = new String[supportedTypes.length];
            for (int i = 0; i < defaultTypes.length; i++) {
                defaultTypes[i] = supportedTypes[i].type();
            }
        }
        return defaultTypes;
    }

    /* (non-Javadoc)
     * @see com.lorlevik.xworks.workflow.ObjectSearchingConfigView#multiObjectType()
     */
    public boolean multiObjectType() {
        return config.multiObjectType();
    }

    /* (non-Javadoc)
     * @see com.lorlevik.xworks.workflow.ObjectSearchingConfigView#baseWhereClause()
     */
    public String baseWhereClause() {
        return config.baseWhereClause();
    }

    /* (non-Javadoc)
     * @see com.lorlevik.xworks.workflow.ObjectSearchingConfigView#objectSearchExecutor()
     */
    public Class<? extends ObjectSearchExecutor> objectSearchExecutor() {
        return config.objectSearchExecutor();
    }

    /* (non-Javadoc)
     * @see com.lorlevik.xworks.workflow.ObjectSearchingConfigView#searchResultTableConfigBuilder()
     */
    public Class<? extends TableConfigBuilder> searchResultTableConfigBuilder() {
        return config.searchResultTableConfigBuilder();
    }

    /* (non-Javadoc)
     * @see com.lorlevik.xworks.workflow.ObjectSearchingConfigView#configurableTableCreator()
     */
    public Class<? extends ConfigurableTableCreator> configurableTableCreator() {
        return config.configurableTableCreator();
    }
}
