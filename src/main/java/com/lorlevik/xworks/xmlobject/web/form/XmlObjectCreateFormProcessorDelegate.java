/*
 * Delegate used on create: the XmlObject extracted from the form is saved as submitted, no
 * attributes are copied, and after saving an ADD refresh entry is recorded for the saved object's
 * identifier.
 */
package com.lorlevik.xworks.xmlobject.web.form;

import com.lorlevik.core.components.beans.ObjectBean;
import com.lorlevik.core.components.forms.DynamicRefreshInfo;
import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.store.XmlObjectStoreException;

import java.util.List;

import org.apache.log4j.Logger;

import wt.util.WTException;

public class XmlObjectCreateFormProcessorDelegate extends XmlObjectFormProcessorDelegate {

    private static final Logger logger = Logger.getLogger(XmlObjectCreateFormProcessorDelegate.class);

    @Override
    public XmlObject getXmlObjectToSave(NmCommandBean clientData, List<ObjectBean> objectBeans,
            XmlObject xmlObjectFromWeb) throws XmlObjectStoreException {
        // Nothing is loaded from the store; the object built from the web form is itself the
        // object handed back for saving.
        return xmlObjectFromWeb;
    }

    /**
     * Deliberately empty body, so no attribute copying happens on create.
     */
    @Override
    public void copyAttributes(NmCommandBean clientData, List<ObjectBean> objectBeans, XmlObject xmlObjectFromWeb,
            XmlObject xmlObjectToSave) {

    }

    @Override
    public void addDynamicRefreshInfo(NmCommandBean clientData, List<ObjectBean> objectBeans, XmlObject savedXmlObject,
            FormResult result) throws WTException {
        // The NmOid comes from the identifier's string form, so the saved object must already
        // carry an identifier or toString throws NullPointerException.
        result.addDynamicRefreshInfo(new DynamicRefreshInfo(NmOid.newNmOid(savedXmlObject.getIdentifier().toString()),
                null, DynamicRefreshInfo.Action.ADD));
    }
}
