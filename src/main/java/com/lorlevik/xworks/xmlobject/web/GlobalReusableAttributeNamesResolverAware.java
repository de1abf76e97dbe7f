/*
 * Lets an object receive the resolver of globally reusable attribute names through a setter.
 */
package com.lorlevik.xworks.xmlobject.web;

public interface GlobalReusableAttributeNamesResolverAware {
    
    public void setGlobalReusableAttributeNamesResolver(GlobalReusableAttributeNamesResolver globalReusableAttributeNamesResolver);

}
