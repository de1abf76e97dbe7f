/*
 * Delegate used on edit: rather than saving the object built from the form, it loads the stored
 * object with the same identifier and returns that for saving, then records an UPDATE refresh
 * entry for the saved object.
 */
package com.lorlevik.xworks.xmlobject.web.form;

import com.lorlevik.core.components.beans.ObjectBean;
import com.lorlevik.core.components.forms.DynamicRefreshInfo;
import com.lorlevik.core.components.forms.FormResult;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.store.StoreOptions;
import com.lorlevik.xworks.xmlobject.store.XmlObjectStoreException;

import java.util.List;

import wt.util.WTException;

public class XmlObjectEditFormProcessorDelegate extends XmlObjectFormProcessorDelegate {

    @Override
    public XmlObject getXmlObjectToSave(NmCommandBean clientData, List<ObjectBean> objectBeans,
            XmlObject xmlObjectFromWeb) throws XmlObjectStoreException {
        // Only the root is loaded, looked up by the identifier the web object carries, so the form
        // must refer to an object that already exists; a store failure propagates as
        // XmlObjectStoreException.
        XmlObject xmlObjectInDatabase =
                getXmlObjectStoreManager().load(xmlObjectFromWeb.getIdentifier(), StoreOptions.LoadOption.ONLY_ROOT);
        return xmlObjectInDatabase;
    }

    @Override
    public void addDynamicRefreshInfo(NmCommandBean clientData, List<ObjectBean> objectBeans, XmlObject savedXmlObject,
            FormResult result) throws WTException {
        DynamicRefreshInfo dynaInfo =
                new DynamicRefreshInfo(NmOid.newNmOid(savedXmlObject.getIdentifier().toString()), null,
                        DynamicRefreshInfo.Action.UPDATE);
        result.addDynamicRefreshInfo(dynaInfo);
    }
}
