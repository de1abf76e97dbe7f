/*
 * Setter-injection hook that gives an object the XmlObjectSessionCache it should use.
 */
package com.lorlevik.xworks.xmlobject.web;

public interface XmlObjectSessionCacheAware {
    void setXmlObjectSessionCache(XmlObjectSessionCache xmlObjectSessionCache);
}
