/*
 * Marks an object that accepts a ComponentConfigFactory and also lets callers read a factory back.
 */
package com.lorlevik.xworks.xmlobject.web;

import com.lorlevik.mvc.components.ComponentConfigFactory;
import com.lorlevik.mvc.components.ComponentConfigFactoryAware;

/**
 * A ComponentConfigFactoryAware that also exposes its ComponentConfigFactory.
 */
public interface FixedComponentConfigFactoryAware extends ComponentConfigFactoryAware {
    public ComponentConfigFactory getComponentConfigFactory();
}
