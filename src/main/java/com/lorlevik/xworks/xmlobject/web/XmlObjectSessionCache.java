/*
 * Contract for keeping XmlObject values in the user's session. Values are addressed either by an
 * explicit string key or by an object's identifier. Each put and get is offered for NmCommandBean
 * callers and for ComponentParams callers.
 */
package com.lorlevik.xworks.xmlobject.web;

import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.XmlObjectIdentifier;

public interface XmlObjectSessionCache {

    /**
     * The identifier of the passed object serves as the key; in the HTTP implementation, put
     * returns the value it replaced.
     */
    XmlObject put(NmCommandBean clientData, XmlObject xmlObject);

    XmlObject put(ComponentParams params, XmlObject xmlObject);

    XmlObject put(NmCommandBean clientData, String key, XmlObject xmlObject);

    XmlObject put(ComponentParams params, String key, XmlObject xmlObject);

    XmlObject get(NmCommandBean clientData, String key);

    XmlObject get(ComponentParams params, String key);

    XmlObject get(NmCommandBean clientData, XmlObjectIdentifier xmlObjectOid);

    XmlObject get(ComponentParams params, XmlObjectIdentifier xmlObjectOid);
}
