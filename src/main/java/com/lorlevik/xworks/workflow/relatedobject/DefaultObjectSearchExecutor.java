/*
 * Spring-managed search executor that chooses its real executor at startup and forwards every
 * search call to it. Spring sets the application context first, and afterPropertiesSet then reads
 * the class name from WTProperties and fetches the bean of that class from the context.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import com.lorlevik.mvc.components.ComponentParams;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

import wt.util.WTException;
import wt.util.WTProperties;

/**
 * A default implementation of 'ObjectSearchExecutor'
 * By default, it will delegate to InfoEngineTaskObjectSearchExecutor if no other executor class is configured.
 * @see ObjectSearchExecutor
 */
public class DefaultObjectSearchExecutor implements ObjectSearchExecutor, ApplicationContextAware, InitializingBean
{
    public static final String EXECUTOR_PROPERTY_NAME = "com.lorlevik.xworks.search.defaultObjectSearchExecutor";

    public static final String DEFAULT_OBJECT_SEARCH_EXECUTOR = "com.lorlevik.xworks.workflow.relatedobject.InfoEngineTaskObjectSearchExecutor";

    /**
     * Set by Spring before afterPropertiesSet, which needs it in order to look up the delegate.
     */
    private ApplicationContext applicationContext;

    /**
     * Stays null until afterPropertiesSet has run, and search depends on it being set.
     */
    private ObjectSearchExecutor delegate;
    
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException
    {
        this.applicationContext = applicationContext;
    }

    @Override
    public void afterPropertiesSet() throws Exception
    {
        WTProperties wtProperties = WTProperties.getLocalProperties();
        String executorClassName = wtProperties.getProperty(EXECUTOR_PROPERTY_NAME, DEFAULT_OBJECT_SEARCH_EXECUTOR);
        // Class.forName throws if the configured class cannot be loaded, and getBean by type fails
        // unless the context can resolve a single bean of that type; either failure stops
        // initialization.
        delegate = (ObjectSearchExecutor) applicationContext.getBean(Class.forName(executorClassName));
    }

    @Override
    public Object search(ComponentParams params) throws WTException
    {
        return delegate.search(params);
    }
}
