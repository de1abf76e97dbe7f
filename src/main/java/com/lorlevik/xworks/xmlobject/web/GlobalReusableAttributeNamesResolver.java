/*
 * Supplies the whole collection of attribute names treated as globally reusable.
 */
package com.lorlevik.xworks.xmlobject.web;

import java.util.Collection;

public interface GlobalReusableAttributeNamesResolver {
    
    public Collection<String> getAllReusableAttributeNames();
           
}
