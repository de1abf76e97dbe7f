/*
 * Stores XmlObject values as attributes of the HTTP session, which it reaches through the request
 * held by an NmCommandBean. Only the two String-keyed NmCommandBean methods touch the session. The
 * identifier overloads use the identifier's toString as the key. The ComponentParams overloads
 * cast to JcaComponentParams, take the command bean from its helper bean, and delegate, rethrowing
 * a checked WTException as WTRuntimeException. The session is the only shared state, so a value
 * put through one overload is seen by a get through another whenever both produce the same key
 * string.
 */
package com.lorlevik.xworks.xmlobject.web;

import com.lorlevik.jca.mvc.components.JcaComponentParams;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.XmlObjectIdentifier;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import wt.util.WTException;
import wt.util.WTRuntimeException;

public class XmlObjectHttpSessionCache implements XmlObjectSessionCache {

    @Override
    public XmlObject put(NmCommandBean clientData, String key, XmlObject xmlObject) {
        HttpServletRequest request = clientData.getRequest();
        // getSession() with no argument creates a session if the request has none, so put and get
        // never see a null session.
        HttpSession session = request.getSession();
        // Throws ClassCastException if some other code stored a non-XmlObject under the same key.
        XmlObject old = (XmlObject) session.getAttribute(key);
        session.setAttribute(key, xmlObject);
        return old;
    }

    @Override
    public XmlObject get(NmCommandBean clientData, String key) {
        HttpServletRequest request = clientData.getRequest();
        HttpSession session = request.getSession();
        XmlObject xmlObject = (XmlObject) session.getAttribute(key);
        return xmlObject;
    }

    @Override
    public XmlObject put(NmCommandBean clientData, XmlObject xmlObject) {
        // The key is the identifier's string form, the same key that get(clientData,
        // XmlObjectIdentifier) looks up.
        return put(clientData, xmlObject.getIdentifier().toString(), xmlObject);
    }

    @Override
    public XmlObject get(NmCommandBean clientData, XmlObjectIdentifier xmlObjectOid) {
        return get(clientData, xmlObjectOid.toString());
    }

    @Override
    public XmlObject put(ComponentParams params, XmlObject xmlObject) {
        // Throws ClassCastException for any ComponentParams that is not a JcaComponentParams; the
        // three overloads below cast the same way.
        JcaComponentParams jcaParams = (JcaComponentParams)params;
        try {
            NmCommandBean clientData = jcaParams.getHelperBean().getNmCommandBean();
            return put(clientData, xmlObject);
        }
        catch (WTException e) {
            throw new WTRuntimeException(e);
        }
    }

    @Override
    public XmlObject put(ComponentParams params, String key, XmlObject xmlObject) {
        JcaComponentParams jcaParams = (JcaComponentParams)params;
        try {
            NmCommandBean clientData = jcaParams.getHelperBean().getNmCommandBean();
            return put(clientData, key, xmlObject);
        }
        catch (WTException e) {
            throw new WTRuntimeException(e);
        }
    }

    @Override
    public XmlObject get(ComponentParams params, String key) {
        JcaComponentParams jcaParams = (JcaComponentParams)params;
        try {
            NmCommandBean clientData = jcaParams.getHelperBean().getNmCommandBean();
            return get(clientData, key);
        }
        catch (WTException e) {
            throw new WTRuntimeException(e);
        }
    }

    @Override
    public XmlObject get(ComponentParams params, XmlObjectIdentifier xmlObjectOid) {
        JcaComponentParams jcaParams = (JcaComponentParams)params;
        try {
            NmCommandBean clientData = jcaParams.getHelperBean().getNmCommandBean();
            return get(clientData, xmlObjectOid);
        }
        catch (WTException e) {
            throw new WTRuntimeException(e);
        }
    }
}
