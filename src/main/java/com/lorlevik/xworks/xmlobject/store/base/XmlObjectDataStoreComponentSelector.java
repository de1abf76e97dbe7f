/*
 * Spring factory bean that picks one XmlObjectDataStoreComponent from a configured map. The key is
 * the data store type read from the local WTProperties. The container sets objectType and
 * components, then calls afterPropertiesSet, which fills databaseType. getObject must run after
 * that step, because until then the lookup key is still null.
 */
package com.lorlevik.xworks.xmlobject.store.base;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.xmlobject.store.XmlObjectDataStoreComponent;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.InitializingBean;

import wt.util.WTProperties;

public class XmlObjectDataStoreComponentSelector<T extends XmlObjectDataStoreComponent> implements FactoryBean<T>,
        InitializingBean {
    private String databaseType;
    private Class<?> objectType;

    private Map<String, T> components = new HashMap<String, T>();

    public void setObjectType(Class<T> objectType) {
        this.objectType = objectType;
    }

    /**
     * Entries are merged into the existing map, so repeated calls add to earlier ones and a later
     * key replaces an earlier one. A null map is ignored.
     */
    public void setComponents(Map<String, T> components) {
        if (components != null) {
            this.components.putAll(components);
        }
    }

    @Override
    public T getObject() throws Exception {
        // An unknown or unset data store type finds no entry and raises ConfigurationException
        // instead of returning null.
        T component = components.get(databaseType);
        if (component == null) {
            throw new ConfigurationException("Cannot get XmlObjectDataStoreComponent for data store : " + databaseType);
        }

        if (component instanceof XmlObjectDataStoreComponent) {
            return component;
        } else {
            throw new ConfigurationException("Not a XmlObjectDataStoreComponent for data store " + databaseType + " "
                    + component.getClass().getName());
        }
    }

    @Override
    public Class getObjectType() {
        return this.objectType;
    }

    @Override
    public boolean isSingleton() {
        // Spring caches the component returned by the first getObject call, so a later change of
        // the property is not picked up.
        return true;
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        WTProperties prop = WTProperties.getLocalProperties();
        // Falls back to "Oracle" when wt.db.dataStore is absent, so the components map needs an
        // "Oracle" key for that default to resolve.
        databaseType = prop.getProperty("wt.db.dataStore", "Oracle");
    }

}
