package com.lorlevik.xworks.workflow.annotation;

import com.lorlevik.xworks.workflow.ConfigurableTableCreator;
import com.lorlevik.xworks.workflow.TableConfigBuilder;
import com.lorlevik.xworks.workflow.relatedobject.DefaultObjectSearchExecutor;
import com.lorlevik.xworks.workflow.relatedobject.DefaultObjectSerachResultTableConfigBuilder;
import com.lorlevik.xworks.workflow.relatedobject.ObjectSearchExecutor;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Configuration for ObjectSearching Task Type.
 * 
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ObjectSearchingConfig {

    boolean multiObjectType() default true;

    String baseWhereClause() default "";

    /**
     * the path of the jsp for the "search criteria" panel
     * @return
     */
    String searchCriteriaJspPath() default "/netmarkets/jsp/xworks/workitem/relatedObjectSearchCriteriaPanel.jsp";

    /**
     * object searching executor
     * @return
     */
    Class<? extends ObjectSearchExecutor> objectSearchExecutor() default DefaultObjectSearchExecutor.class;

    /**
     * table config builder for search result table
     * @return
     */
    Class<? extends TableConfigBuilder> searchResultTableConfigBuilder() default DefaultObjectSerachResultTableConfigBuilder.class;

    /**
     * The default is the same class as searchResultTableConfigBuilder's. That class therefore has
     * to implement both TableConfigBuilder and ConfigurableTableCreator.
     */
    Class<? extends ConfigurableTableCreator> configurableTableCreator() default DefaultObjectSerachResultTableConfigBuilder.class;
}
