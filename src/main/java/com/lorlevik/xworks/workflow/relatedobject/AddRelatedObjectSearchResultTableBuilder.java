/*
 * Builds the search-result table used when picking objects to add to a related-object group; its
 * column builder, search executor and configurable-table creator all come from a resolver class
 * named in the request. On each request the resolverClass parameter is loaded, checked and
 * instantiated, and the resolver yields a config view that names those classes.
 * buildComponentConfig also records the resolver per table id in a map held by this builder
 * instance, and buildConfigurableTable later reads that map. A table id must therefore pass
 * through buildComponentConfig on this builder before a configurable table can be created for it.
 * Row data is fetched only when the request carries doSearch=true.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import com.lorlevik.core.htmlcomp.components.ConfigurableTableBuilder;
import com.lorlevik.core.htmlcomp.tableview.ConfigurableTable;
import com.lorlevik.core.ui.resources.ComponentMode;
import com.lorlevik.jca.mvc.components.JcaComponentParams;
import com.lorlevik.jca.mvc.components.JcaTableConfig;
import com.lorlevik.mvc.components.AbstractComponentBuilder;
import com.lorlevik.mvc.components.ComponentBuilder;
import com.lorlevik.mvc.components.ComponentConfig;
import com.lorlevik.mvc.components.ComponentConfigFactory;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.mvc.components.TableConfig;
import com.lorlevik.mvc.components.ds.DataSourceMode;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.ObjectUtils;
import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.workflow.ConfigurableTableCreator;
import com.lorlevik.xworks.workflow.ObjectSearchingConfigView;
import com.lorlevik.xworks.workflow.ObjectSearchingConfigViewResolver;
import com.lorlevik.xworks.workflow.TableConfigBuilder;
import com.lorlevik.xworks.workflow.template.WorkflowTemplateInfoService;

import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.StringUtils;

import wt.util.WTException;

@ComponentBuilder("com.lorlevik.xworks.workflow.relatedobject.AddRelatedObjectSearchResultTableBuilder")
public class AddRelatedObjectSearchResultTableBuilder extends AbstractComponentBuilder
        implements ConfigurableTableBuilder {
    private static String RESOURCE = relatedObjectResource.class.getName();
    /**
     * Prefix of every table id this builder produces; a resolver-specific suffix follows after
     * "|".
     */
    public static final String TABLE_ID = "com.lorlevik.xworks.workflow.relatedobject.AddRelatedObjectSearchResultTableBuilder";
    /**
     * Shared by every request this builder instance handles, keyed by the full table id; nothing
     * in this class removes entries.
     */
    private ConcurrentHashMap<String, ObjectSearchingConfigViewResolver> resolverMap = new ConcurrentHashMap<String, ObjectSearchingConfigViewResolver>();

    public void setWorkflowTemplateInfoService(WorkflowTemplateInfoService workflowTemplateInfoService) {
    }

    private ObjectSearchingConfigViewResolver getObjectSearchingConfigViewResolver(ComponentParams params)
            throws WTException {
        JcaComponentParams jcaParams = getJcaComponentParams(params);
        NmCommandBean clientData = jcaParams.getHelperBean().getNmCommandBean();
        String resolverClass = clientData.getTextParameter("resolverClass");
        if (StringUtils.isBlank(resolverClass)) {
            throw new ConfigurationException(
                    "resolverClass (" + "a concrete class of com.lorlevik.xworks.workflow.ObjectSearchingConfigViewResolver"
                            + ") is not specified!");
        }
        Class<?> candidate;
        try {
            // Loading with initialize set to false and this class's loader only confirms that the
            // class exists and checks its type; the instance is created separately below.
            candidate = Class.forName(resolverClass, false,
                    AddRelatedObjectSearchResultTableBuilder.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new ConfigurationException("resolverClass (" + resolverClass + ") cannot be found!");
        }
        // Non-resolver classes are rejected before instantiation, so a wrong name fails with a
        // configuration error instead of a ClassCastException.
        if (!ObjectSearchingConfigViewResolver.class.isAssignableFrom(candidate)) {
            throw new ConfigurationException("resolverClass (" + resolverClass
                    + ") is not a concrete class of com.lorlevik.xworks.workflow.ObjectSearchingConfigViewResolver!");
        }
        // A new resolver is created on every call; the only reuse is through resolverMap.
        ObjectSearchingConfigViewResolver resolver = (ObjectSearchingConfigViewResolver) ObjectUtils
                .createNewInstance(resolverClass);
        return resolver;
    }

    @Override
    public ComponentConfig buildComponentConfig(ComponentParams params) throws WTException {
        JcaComponentParams jcaParams = getJcaComponentParams(params);
        NmCommandBean clientData = jcaParams.getHelperBean().getNmCommandBean();
        ObjectSearchingConfigViewResolver resolver = getObjectSearchingConfigViewResolver(params);
        ObjectSearchingConfigView configView = resolver.getObjectSearchingConfigView(clientData);
        String tableIdSuffix = resolver.getSearchingResultTableIdSuffix(clientData);
        // For example, the suffix "docs" gives the id
        // "com.lorlevik.xworks.workflow.relatedobject.AddRelatedObjectSearchResultTableBuilder|docs".
        String tableId = TABLE_ID + "|" + tableIdSuffix;
        // putIfAbsent keeps the first resolver registered for a table id; a later request with the
        // same id does not replace it, although the current build still uses its own resolver.
        resolverMap.putIfAbsent(tableId, resolver);

        Class<? extends TableConfigBuilder> clazz = configView.searchResultTableConfigBuilder();
        TableConfigBuilder tableConfigBuilder = (TableConfigBuilder) XWorksHelper.getObjectInstance(clazz);
        ComponentConfigFactory factory = getComponentConfigFactory();
        TableConfig tableConfig = factory.newTableConfig();
        // The custom builder may return a different config object, so its return value replaces
        // the fresh one.
        tableConfig = tableConfigBuilder.buildTableConfig(params, factory, tableConfig);
        // These settings follow the custom builder, so they override any id, mode, label,
        // configurable or selectable setting it made.
        tableConfig.setId(tableId);
        tableConfig.setComponentMode(ComponentMode.SEARCH);
        String label = getMessageSource(RESOURCE).getMessage("search_result");
        tableConfig.setLabel(label);
        tableConfig.setConfigurable(true);
        tableConfig.setSelectable(true);
        // Asynchronous data loading is set only when the factory produced a JCA table config;
        // other configs keep their default mode.
        if (tableConfig instanceof JcaTableConfig) {
            JcaTableConfig jcaTableConfig = (JcaTableConfig) tableConfig;
            jcaTableConfig.setDataSourceMode(DataSourceMode.ASYNCHRONOUS);
        }

        return (ComponentConfig) tableConfig;
    }

    @Override
    public Object buildComponentData(ComponentConfig config, ComponentParams params) throws Exception {
        String doSearch = (String) params.getParameter("doSearch");
        // Until a search is triggered, the table renders empty; any value other than exactly
        // "true", including null, skips the search.
        if (!"true".equals(doSearch)) {
            return Collections.EMPTY_LIST;
        }
        JcaComponentParams jcaParams = getJcaComponentParams(params);
        NmCommandBean clientData = jcaParams.getHelperBean().getNmCommandBean();
        // The resolver is built again from the request rather than read from resolverMap.
        ObjectSearchingConfigViewResolver resolver = getObjectSearchingConfigViewResolver(params);
        ObjectSearchingConfigView searchingConfig = resolver.getObjectSearchingConfigView(clientData);
        Class<? extends ObjectSearchExecutor> clazz = searchingConfig.objectSearchExecutor();
        ObjectSearchExecutor searchExecutor = (ObjectSearchExecutor) XWorksHelper.getObjectInstance(clazz);
        // The executor's result is returned unchanged as the table data.
        Object result = searchExecutor.search(params);
        return result;
    }

    public ConfigurableTable buildConfigurableTable(String tableId) throws WTException {
        ObjectSearchingConfigViewResolver resolver = resolverMap.get(tableId);
        // Fails unless buildComponentConfig has stored a resolver for this exact id, suffix
        // included.
        if (resolver == null) {
            throw new ConfigurationException("Cannot get ObjectSearchingConfigViewResolver from MethodContext!");
        }
        // Here the config view is looked up by table id, not from request data.
        ObjectSearchingConfigView searchingConfig = resolver.getObjectSearchingConfigView(tableId);
        Class<? extends ConfigurableTableCreator> clazz = searchingConfig.configurableTableCreator();
        ConfigurableTableCreator configurableTableCreator = (ConfigurableTableCreator) XWorksHelper
                .getObjectInstance(clazz);
        return configurableTableCreator.createConfigurableTable(tableId);
    }

    /**
     * Every JCA-specific path goes through this method, so params of any other type end in a
     * configuration error.
     */
    private JcaComponentParams getJcaComponentParams(ComponentParams params) {
        JcaComponentParams jcaParams = null;
        if (params instanceof JcaComponentParams) {
            jcaParams = (JcaComponentParams) params;
            return jcaParams;
        }
        throw new ConfigurationException("Not a JcaComponentParams instance!");
    }

    private String getTableId(ComponentParams params) throws WTException {
        JcaComponentParams jcaParams = getJcaComponentParams(params);
        NmCommandBean clientData = jcaParams.getHelperBean().getNmCommandBean();
        String tableId = (String) clientData.getTextParameter("tableID");
        return tableId;
    }

}
