/*
 * Resolves reference strings to persisted objects and builds the value and display texts an item
 * picker shows. getObject does the lookup with access enforcement switched off for the call.
 * getObjectInfo accepts a String or a WindchillObjectRef and resolves it through getObject. It
 * fills ObjectWebInfo with the reference, the object and a display text that is either the
 * localized display identifier or a "does not exist" message.
 */
package com.lorlevik.xworks.xmlobject.windchill;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.windchill.util.SessionUtils;
import com.lorlevik.xworks.xmlobject.attribute.ObjectWebInfo;
import com.lorlevik.xworks.xmlobject.attribute.WindchillObjectRef;
import com.lorlevik.xworks.xmlobject.attribute.WindchillObjectResolver;
import com.lorlevik.xworks.xmlobject.web.ClientMessageSourceManager;
import com.lorlevik.xworks.xmlobject.web.ClientMessageSourceManagerAware;
import com.lorlevik.xworks.xmlobject.web.guifactory.guifactoryResource;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import wt.fc.Persistable;
import wt.fc.ReferenceFactory;
import wt.identity.DisplayIdentification;
import wt.session.SessionServerHelper;
import wt.util.LocalizableMessage;
import wt.util.WTException;
import wt.util.WTRuntimeException;

public class WindchillObjectResolverImpl implements WindchillObjectResolver, ClientMessageSourceManagerAware {
    private static final Logger logger = Logger.getLogger(WindchillObjectResolverImpl.class);
    /**
     * Injected through the setter; it must be set before getObjectInfo meets a reference that
     * resolves to nothing, because that path reads messages from it.
     */
    private ClientMessageSourceManager messageSourceManager;

    @Override
    public void setClientMessageSourceManager(ClientMessageSourceManager messageSourceManager) {
        this.messageSourceManager = messageSourceManager;
    }

    public ClientMessageSourceManager getMessageSourceManager() {
        return messageSourceManager;
    }

    @Override
    public Object getObject(String objectRefString) {
        // The current enforcement flag is saved so the finally block can restore it even when the
        // lookup throws.
        boolean enforced = SessionServerHelper.manager.isAccessEnforced();
        try {
            // Access checks are off during the lookup, so objects resolve whatever the session
            // user's permissions are.
            SessionServerHelper.manager.setAccessEnforced(false);
            ReferenceFactory refFactory = new ReferenceFactory();
            Persistable obj = refFactory.getReference(objectRefString).getObject();
            return obj;
        } catch (WTRuntimeException | WTException e) {
            // Lookup errors are logged and the method falls through to return null.
            logger.error("Exception when try to get Windchill object by reference string:" + objectRefString, e);
        } finally {
            SessionServerHelper.manager.setAccessEnforced(enforced);
        }
        return null;
    }


    @Override
    public ObjectWebInfo getObjectInfo(Object valueObject) {
        // Starts with empty texts, so null or blank input returns an info object with both texts
        // empty and no object.
        ObjectWebInfo info = new ObjectWebInfo();
        info.setDisplayText("");
        info.setValueText("");

        if (valueObject == null) {
            return info;
        }
        String objectRefString = "";
        if (valueObject instanceof String) {
            objectRefString = (String) valueObject;
        } else if (valueObject instanceof WindchillObjectRef) {
            WindchillObjectRef objectRef = (WindchillObjectRef) valueObject;
            objectRefString = objectRef.getObjectRef();
        } else {
            // Any other value type is a setup error and throws instead of returning empty info.
            throw new ConfigurationException("ITEM_PICKER only supports String or WindchillObjectRef attributes!");
        }
        if (StringUtils.isBlank(objectRefString)) {
            return info;
        }
        info.setValueText(objectRefString);
        Object windchillObj = getObject(objectRefString);
        if (windchillObj == null) {
            // For a reference that does not resolve, the display shows a localized "not exist"
            // message and the value text is cleared, so the reference is dropped.
            info.setDisplayText(getMessageSourceManager().getMessage(guifactoryResource.class.getName(), "WINDCHILL_OBJECT_NOT_EXIST"));
            info.setValueText("");
            return info;
        }
        info.setObject(windchillObj);
        // The display identifier is localized to the session locale; objects without one, or with
        // a null identifier, fall back to toString.
        if (windchillObj instanceof DisplayIdentification) {
            LocalizableMessage identifier = ((DisplayIdentification) windchillObj).getDisplayIdentifier();
            if (identifier != null) {
                info.setDisplayText(identifier.getLocalizedMessage(SessionUtils.getLocale()));
            } else {
                info.setDisplayText(windchillObj.toString());
            }
        } else {
            info.setDisplayText(windchillObj.toString());
        }
        info.setValueText(objectRefString);

        return info;
    }

}
