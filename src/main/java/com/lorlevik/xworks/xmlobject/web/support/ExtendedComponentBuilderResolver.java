/*
 * Resolves the config builder and data builder for a component id by looking up beans in the
 * owning Spring BeanFactory. An optional regex is set through setBuilderIdPattern and compiled in
 * afterPropertiesSet. When an id fully matches it, the id is replaced by the first capture group
 * before lookup. Each lookup tries the id plus a type suffix first, then the bare id, and returns
 * null when neither bean exists. Data builder beans implementing an async interface are wrapped in
 * an adapter, so every non-null data result is a ComponentDataBuilder.
 */
package com.lorlevik.xworks.xmlobject.web.support;

import com.lorlevik.mvc.components.ComponentBuilderResolver;
import com.lorlevik.mvc.components.ComponentConfigBuilder;
import com.lorlevik.mvc.components.ComponentDataBuilder;
import com.lorlevik.mvc.components.ComponentDataBuilderAsync;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.mvc.components.TreeDataBuilderAsync;
import com.lorlevik.mvc.components.TreeDataBuilderAsyncAdapter;
import com.lorlevik.mvc.components.ds.ComponentDataBuilderAsyncAdapter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;
import org.springframework.beans.factory.InitializingBean;

public class ExtendedComponentBuilderResolver implements ComponentBuilderResolver, BeanFactoryAware, InitializingBean {
    public static final String CONFIG_BUILDER_SUFFIX = ".configBuilder";

    public static final String DATA_BUILDER_SUFFIX = ".dataBuilder";
    
    public static final String INFO_BUILDER_SUFFIX = ".infoBuilder";
    
    /**
     * Length of INFO_BUILDER_SUFFIX, which is 12 characters.
     */
    public static final int INFO_BUILDER_SUFFIX_LEN = INFO_BUILDER_SUFFIX.length(); 

    private static final Logger logger = Logger.getLogger(ExtendedComponentBuilderResolver.class);

    private String builderIdPattern;

    /**
     * Stays null when no non-blank pattern is configured, in which case component ids are looked
     * up unchanged.
     */
    private Pattern customizedBuilderPattern;

    private BeanFactory beanFactory;

    public void setBuilderIdPattern(String builderIdPattern) {
        this.builderIdPattern = builderIdPattern;
    }

    /**
     * Runs after property injection, so setBuilderIdPattern must have been called by then; an
     * invalid expression throws PatternSyntaxException and fails bean initialization.
     */
    public void afterPropertiesSet() throws Exception {
        if (StringUtils.isNotBlank(builderIdPattern)) {
            customizedBuilderPattern = Pattern.compile(builderIdPattern);
        }
    }

    public void setBeanFactory(BeanFactory beanFactory) {
        this.beanFactory = beanFactory;
    }

    public ComponentConfigBuilder resolveConfigBuilder(String componentId, ComponentParams params) {
        if (logger.isDebugEnabled()) {
            logger.debug("Start to resolve ConfigBuilder for " + componentId);
        }

        // Blank ids skip the rewrite. Example: with pattern ^(\w+)\.custom$, id partTable.custom
        // becomes partTable, and the lookup tries partTable.configBuilder, then partTable.
        if ((customizedBuilderPattern != null) && (StringUtils.isNotBlank(componentId))) {
            if (logger.isDebugEnabled()) {
                logger.debug("Matching customized ConfigBuilder pattern for " + componentId);
            }

            Matcher matcher = customizedBuilderPattern.matcher(componentId);
            // matches() requires the whole id to fit the pattern; a partial match leaves the id as
            // given.
            if (matcher.matches()) {
                if (logger.isDebugEnabled()) {
                    logger.debug("Matched customized ConfigBuilder pattern for " + componentId);
                }

                // The pattern must define at least one capturing group, otherwise group(1) throws
                // IndexOutOfBoundsException.
                componentId = matcher.group(1);

                if (logger.isDebugEnabled()) {
                    logger.debug("Replaced ConfigBuilder id " + componentId);
                }
            }
        }

        String factoryId = componentId + CONFIG_BUILDER_SUFFIX;
        ComponentConfigBuilder result = null;

        // A bean under the suffixed name takes precedence over a bean named by the bare id.
        if (beanFactory.containsBean(factoryId)) {
            // Spring's typed getBean throws if the bean is not a ComponentConfigBuilder, rather
            // than returning null.
            result = beanFactory.getBean(factoryId, ComponentConfigBuilder.class);
        } else {
            if (beanFactory.containsBean(componentId)) {
                result = beanFactory.getBean(componentId, ComponentConfigBuilder.class);
            }
        }

        // Null when neither the suffixed nor the bare bean is defined.
        return result;
    }

    public ComponentDataBuilder resolveDataBuilder(String componentId, ComponentParams params) {
        if (logger.isDebugEnabled()) {
            logger.debug("Start to resolve DataBuilder for " + componentId);
        }

        if ((customizedBuilderPattern != null) && (StringUtils.isNotBlank(componentId))) {
            if (logger.isDebugEnabled()) {
                logger.debug("Matching customized DataBuilder pattern for " + componentId);
            }

            Matcher matcher = customizedBuilderPattern.matcher(componentId);
            if (matcher.matches()) {
                if (logger.isDebugEnabled()) {
                    logger.debug("Matched customized DataBuilder pattern for " + componentId);
                }

                componentId = matcher.group(1);

                if (logger.isDebugEnabled()) {
                    logger.debug("Replaced DataBuilder id " + componentId);
                }
            }
        }

        String factoryId = componentId + DATA_BUILDER_SUFFIX;
        ComponentDataBuilder result = null;

        if (beanFactory.containsBean(factoryId)) {
            // If the suffixed bean exists but is none of the supported builder types, null is
            // returned and the bare id is not tried.
            result = getComponentDataBuilder(factoryId);
        } else {
            if (beanFactory.containsBean(componentId)) {
                result = getComponentDataBuilder(componentId);
            }
        }

        return result;
    }

    /**
     * Wraps the raw bean by its type. TreeDataBuilderAsync is tested before
     * ComponentDataBuilderAsync, so a bean implementing both gets the tree adapter. A plain
     * ComponentDataBuilder is returned as is, and any other type yields null instead of an
     * exception.
     */
    @SuppressWarnings("rawtype")
    private ComponentDataBuilder getComponentDataBuilder(String id) {
        Object obj = beanFactory.getBean(id);

        if (obj instanceof TreeDataBuilderAsync) {
            return new TreeDataBuilderAsyncAdapter((TreeDataBuilderAsync) obj);
        }

        if (obj instanceof ComponentDataBuilderAsync) {
            return new ComponentDataBuilderAsyncAdapter((ComponentDataBuilderAsync) obj);
        }

        if (obj instanceof ComponentDataBuilder) {
            return (ComponentDataBuilder) obj;
        }

        return null;
    }
}
