/*
 * Spring bean-factory post-processor that hands a fixed set of shared xmlobject services to every
 * bean declaring the matching Aware interface. The services arrive first through this bean's own
 * setters from configuration, and the application context arrives through ApplicationContextAware.
 * When the factory is post-processed, each Aware type is looked up in turn and its setter is
 * called on every matching bean with the stored service. The component config factory is the one
 * service that does not overwrite a value a bean already holds. As a last step the application
 * context is handed to XWorksHelper.
 */
package com.lorlevik.xworks.util;

import com.lorlevik.mvc.components.ComponentConfigFactory;
import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectWebAnnotationProcessor;
import com.lorlevik.xworks.xmlobject.annotation.processor.XmlObjectWebAnnotationProcessorAware;
import com.lorlevik.xworks.xmlobject.attribute.UserLoalTimeZoneResolver;
import com.lorlevik.xworks.xmlobject.attribute.UserLoalTimeZoneResolverAware;
import com.lorlevik.xworks.xmlobject.store.XmlObjectStoreManager;
import com.lorlevik.xworks.xmlobject.store.XmlObjectStoreManagerAware;
import com.lorlevik.xworks.xmlobject.web.AttributeDefinitionProvider;
import com.lorlevik.xworks.xmlobject.web.AttributeDefinitionProviderAware;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentBuilder;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentBuilderAware;
import com.lorlevik.xworks.xmlobject.web.AttributePanelLayoutProvider;
import com.lorlevik.xworks.xmlobject.web.AttributePanelLayoutProviderAware;
import com.lorlevik.xworks.xmlobject.web.ClientMessageSourceManager;
import com.lorlevik.xworks.xmlobject.web.ClientMessageSourceManagerAware;
import com.lorlevik.xworks.xmlobject.web.CurrentLocaleResolver;
import com.lorlevik.xworks.xmlobject.web.CurrentLocaleResolverAware;
import com.lorlevik.xworks.xmlobject.web.FixedComponentConfigFactoryAware;
import com.lorlevik.xworks.xmlobject.web.GlobalReusableAttributeNamesResolver;
import com.lorlevik.xworks.xmlobject.web.GlobalReusableAttributeNamesResolverAware;
import com.lorlevik.xworks.xmlobject.web.XmlObjectSessionCache;
import com.lorlevik.xworks.xmlobject.web.XmlObjectSessionCacheAware;

import java.util.Map;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.BeanFactoryPostProcessor;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class DependencyInjectionPostProcessor implements
        BeanFactoryPostProcessor, ApplicationContextAware {

    /**
     * Each service field is only stored by its setter and read in postProcessBeanFactory; a field
     * whose setter was never called is passed on as null.
     */
    private XmlObjectStoreManager storeManager;
    private XmlObjectWebAnnotationProcessor annotationProcess;
    private ApplicationContext applicationContext;
    private ClientMessageSourceManager meesageSourceManager;
    private AttributeGuiComponentBuilder attributeGuiComponentBuilder;
    private ComponentConfigFactory componentConfigFactory;
    private CurrentLocaleResolver currentLocaleResolver;
    private UserLoalTimeZoneResolver userLoalTimeZoneResolver;
    private XmlObjectSessionCache xmlObjectSessionCache;
    private AttributeDefinitionProvider attributeDefinitionProvider;
    private GlobalReusableAttributeNamesResolver globalReusableAttributeNamesResolver;
    private AttributePanelLayoutProvider attributePanelLayoutProvider;

    public void setAttributeGuiComponentBuilder(
            AttributeGuiComponentBuilder attributeGuiComponentBuilder) {
        this.attributeGuiComponentBuilder = attributeGuiComponentBuilder;
    }

    public void setStoreManager(XmlObjectStoreManager storeManager) {
        this.storeManager = storeManager;
    }

    /**
     * The configured property name follows the setter, so it is webAnnotationProcess, not the
     * field name.
     */
    public void setWebAnnotationProcess(XmlObjectWebAnnotationProcessor annotationProcess) {
        this.annotationProcess = annotationProcess;
    }

    /**
     * Called by Spring because the class is ApplicationContextAware; the stored context is passed
     * on only at the end of postProcessBeanFactory.
     */
    public void setApplicationContext(ApplicationContext appContext) throws BeansException {
        this.applicationContext = appContext;
    }

    /**
     * The configured property name follows the setter, so it is messageSourceManager, not the
     * field name.
     */
    public void setMessageSourceManager(ClientMessageSourceManager meesageSourceManager) {
        this.meesageSourceManager = meesageSourceManager;
    }

    public void setComponentConfigFactory(ComponentConfigFactory componentConfigFactory) {
        this.componentConfigFactory = componentConfigFactory;
    }

    public void setCurrentLocaleResolver(CurrentLocaleResolver currentLocaleResolver) {
        this.currentLocaleResolver = currentLocaleResolver;
    }

    public void setUserLoalTimeZoneResolver(UserLoalTimeZoneResolver userLoalTimeZoneResolver) {
        this.userLoalTimeZoneResolver = userLoalTimeZoneResolver;
    }

    public void setXmlObjectSessionCache(XmlObjectSessionCache xmlObjectSessionCache) {
        this.xmlObjectSessionCache = xmlObjectSessionCache;
    }

    public void setAttributeDefinitionProvider(AttributeDefinitionProvider attributeDefinitionProvider) {
        this.attributeDefinitionProvider = attributeDefinitionProvider;
    }

    public void setGlobalReusableAttributeNamesResolver(GlobalReusableAttributeNamesResolver globalReusableAttributeNamesResolver) {
        this.globalReusableAttributeNamesResolver = globalReusableAttributeNamesResolver;
    }

    public void setAttributePanelLayoutProvider(AttributePanelLayoutProvider layoutProvider) {
        this.attributePanelLayoutProvider = layoutProvider;
    }

    /**
     * Runs the eleven lookups in a fixed order, so a bean that implements several Aware interfaces
     * receives its setters in this sequence, time zone resolver first and panel layout provider
     * last. getBeansOfType creates matching beans that do not exist yet, so every such bean is
     * built during factory post-processing and gets its services here, by setter, rather than
     * through its own bean definition.
     */
    public void postProcessBeanFactory(ConfigurableListableBeanFactory beanFactory)
            throws BeansException {
        // Only the map values matter; bean names are not used.
        Map<String, UserLoalTimeZoneResolverAware> timeZoneResolverAwares = beanFactory.getBeansOfType(UserLoalTimeZoneResolverAware.class);
        for (UserLoalTimeZoneResolverAware bean : timeZoneResolverAwares.values()) {
            bean.setUserLoalTimeZoneResolver(userLoalTimeZoneResolver);
        }
        Map<String, CurrentLocaleResolverAware> localeResolverAwares = beanFactory.getBeansOfType(CurrentLocaleResolverAware.class);
        for (CurrentLocaleResolverAware bean : localeResolverAwares.values()) {
            bean.setCurrentLocaleResolver(currentLocaleResolver);
        }
        Map<String, XmlObjectStoreManagerAware> storeManagerAwares = beanFactory.getBeansOfType(XmlObjectStoreManagerAware.class);
        for (XmlObjectStoreManagerAware bean : storeManagerAwares.values()) {
            bean.setXmlObjectStoreManager(storeManager);
        }

        Map<String, XmlObjectWebAnnotationProcessorAware> annotationProcessorAwares = beanFactory.getBeansOfType(XmlObjectWebAnnotationProcessorAware.class);
        for (XmlObjectWebAnnotationProcessorAware bean : annotationProcessorAwares.values()) {
            bean.setXmlObjectWebAnnotationProcessor(annotationProcess);
        }

        Map<String, ClientMessageSourceManagerAware> messageSourceManagerAwares = beanFactory.getBeansOfType(ClientMessageSourceManagerAware.class);
        for (ClientMessageSourceManagerAware bean : messageSourceManagerAwares.values()) {
            bean.setClientMessageSourceManager(meesageSourceManager);
        }

        Map<String, AttributeGuiComponentBuilderAware> guiComponentBuilderAwares = beanFactory.getBeansOfType(AttributeGuiComponentBuilderAware.class);
        for (AttributeGuiComponentBuilderAware bean : guiComponentBuilderAwares.values()) {
            bean.setAttributeGuiComponentBuilder(attributeGuiComponentBuilder);
        }

        // Unlike the other lookups, a bean that already returns a component config factory keeps
        // it; only beans whose getter gives null get the shared one, so a bean-specific factory
        // wins over the default.
        Map<String, FixedComponentConfigFactoryAware> configFactoryAwares = beanFactory.getBeansOfType(FixedComponentConfigFactoryAware.class);
        for (FixedComponentConfigFactoryAware bean : configFactoryAwares.values()) {
            if (bean.getComponentConfigFactory() == null) {
                bean.setComponentConfigFactory(componentConfigFactory);
            }
        }

        Map<String, XmlObjectSessionCacheAware> sessionCacheAwares = beanFactory.getBeansOfType(XmlObjectSessionCacheAware.class);
        for (XmlObjectSessionCacheAware bean : sessionCacheAwares.values()) {
            bean.setXmlObjectSessionCache(xmlObjectSessionCache);
        }

        Map<String, AttributeDefinitionProviderAware> definitionProviderAwares = beanFactory.getBeansOfType(AttributeDefinitionProviderAware.class);
        for (AttributeDefinitionProviderAware bean : definitionProviderAwares.values()) {
            bean.setAttributeDefinitionProvider(attributeDefinitionProvider);
        }

        Map<String, GlobalReusableAttributeNamesResolverAware> reusableNamesResolverAwares = beanFactory.getBeansOfType(GlobalReusableAttributeNamesResolverAware.class);
        for (GlobalReusableAttributeNamesResolverAware bean : reusableNamesResolverAwares.values()) {
            bean.setGlobalReusableAttributeNamesResolver(globalReusableAttributeNamesResolver);
        }

        Map<String, AttributePanelLayoutProviderAware> panelLayoutProviderAwares = beanFactory.getBeansOfType(AttributePanelLayoutProviderAware.class);
        for (AttributePanelLayoutProviderAware bean : panelLayoutProviderAwares.values()) {
            bean.setAttributePanelLayoutProvider(attributePanelLayoutProvider);
        }

        // Done after all injections, so the context becomes available to XWorksHelper once every
        // Aware bean has been wired.
        XWorksHelper.setApplicationContext(applicationContext);
    }

}
