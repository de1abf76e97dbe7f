/*
 * Adapts an AttributePanelGroupConfig annotation to the AttributePanelGroupConfigInfo interface.
 * It uses the resolving context to make the group id specific to an object when the annotation
 * asks for that. A label whose key is "NONE" maps to the shared NONE_MESSAGE; any other label
 * becomes a WTMessage lookup. Each attribute position is wrapped in turn.
 */
package com.lorlevik.xworks.xmlobject.web;

import com.lorlevik.xworks.xmlobject.XmlObject;
import com.lorlevik.xworks.xmlobject.annotation.AttributePanelGroupConfig;
import com.lorlevik.xworks.xmlobject.annotation.AttributePanelGroupConfigInfo;
import com.lorlevik.xworks.xmlobject.annotation.AttributePositionInfo;
import com.lorlevik.xworks.xmlobject.annotation.AttributePositionWrapper;

import wt.util.LocalizableMessage;
import wt.util.WTMessage;

public class AttributePanelGroupConfigWrapper implements AttributePanelGroupConfigInfo {

    private DefinitionResolvingContext layoutResolvingContext;

    private AttributePanelGroupConfig attributePanelGroupConfig;

    public AttributePanelGroupConfigWrapper(DefinitionResolvingContext layoutResolvingContext, AttributePanelGroupConfig attributePanelGroupConfig) {
        this.attributePanelGroupConfig = attributePanelGroupConfig;
        this.layoutResolvingContext = layoutResolvingContext;
    }

    @Override
    public String id() {
        // Appends only when appendObjectID is set and the context holds an XmlObject. For example,
        // id "basic" becomes "basic_" plus the object's identifier string; without an object the
        // plain id is returned.
        if (attributePanelGroupConfig.appendObjectID() && layoutResolvingContext.getXmlObject() != null) {
            XmlObject xmlObject = layoutResolvingContext.getXmlObject();
            return attributePanelGroupConfig.id() + "_" + xmlObject.getIdentifier().toString();
        }
        return attributePanelGroupConfig.id();
    }

    @Override
    public LocalizableMessage label() {
        // The literal key "NONE" marks "no label"; NONE_MESSAGE comes from the implemented
        // interface.
        if ("NONE".equals(attributePanelGroupConfig.label().key())) {
            return NONE_MESSAGE;
        } else {
            return new WTMessage(attributePanelGroupConfig.label().resourceBundle(), attributePanelGroupConfig.label().key(), null);
        }
    }

    @Override
    public AttributePositionInfo[] attributes() {
        // Builds a new array of wrappers on every call, so each caller receives fresh objects.
        AttributePositionInfo[] result = new AttributePositionInfo[attributePanelGroupConfig.attributes().length];
        for (int i = 0; i < result.length; i++) {
            result[i] = new AttributePositionWrapper(attributePanelGroupConfig.attributes()[i]);
        }
        return result;
    }

}
