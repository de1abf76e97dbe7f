/*
 * Setter-injection hook for components that need a CurrentLocaleResolver.
 */
package com.lorlevik.xworks.xmlobject.web;

public interface CurrentLocaleResolverAware {
    
    void setCurrentLocaleResolver(final CurrentLocaleResolver currentLocaleResolver);
    
}
