/*
 * Spring factory bean that supplies a JcaComponentConfigFactory chosen per call. When
 * RemoteMethodServer.ServerFlag is set and the server is not a background method server, it
 * returns the jcaComponentConfigFactory bean from the application context. Otherwise it uses the
 * static getInstance. That bean lookup relies on Spring having called setApplicationContext first.
 * Because isSingleton is false, Spring calls getObject on each request, so the choice is made each
 * time.
 */
package com.lorlevik.xworks.xmlobject.util;

import com.lorlevik.jca.mvc.components.JcaComponentConfigFactory;
import com.lorlevik.xworks.windchill.util.WindchillMiscUtils;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.FactoryBean;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

import wt.method.RemoteMethodServer;

public class JcaComponentConfigFactoryResolver implements FactoryBean<JcaComponentConfigFactory>,
        ApplicationContextAware {
    private ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }

    @Override
    public JcaComponentConfigFactory getObject() throws Exception {
        if (RemoteMethodServer.ServerFlag && !WindchillMiscUtils.isBackgroundMethodServer()) {
            return (JcaComponentConfigFactory) applicationContext.getBean("jcaComponentConfigFactory");
        }

        return JcaComponentConfigFactory.getInstance();
    }

    @Override
    public Class<?> getObjectType() {
        return JcaComponentConfigFactory.class;
    }

    @Override
    public boolean isSingleton() {
        return false;
    }

}
