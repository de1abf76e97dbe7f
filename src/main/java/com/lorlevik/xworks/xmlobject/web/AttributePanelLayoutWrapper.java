/*
 * Adapts an AttributePanelLayout annotation to AttributePanelLayoutInfo. The name and id pass
 * through unchanged. A "NONE" label key yields the NONE_MESSAGE constant, and any other key
 * becomes a WTMessage lookup. Group configs are wrapped in AttributePanelGroupConfigWrapper, which
 * receives this wrapper's resolving context.
 */
package com.lorlevik.xworks.xmlobject.web;

import com.lorlevik.xworks.xmlobject.annotation.AttributePanelGroupConfigInfo;
import com.lorlevik.xworks.xmlobject.annotation.AttributePanelLayout;
import com.lorlevik.xworks.xmlobject.annotation.AttributePanelLayoutInfo;

import wt.util.LocalizableMessage;
import wt.util.WTMessage;

public class AttributePanelLayoutWrapper implements AttributePanelLayoutInfo {

    private DefinitionResolvingContext layoutResolvingContext;

    private AttributePanelLayout attributePanelLayout;

    public AttributePanelLayoutWrapper(DefinitionResolvingContext layoutResolvingContext, AttributePanelLayout attributePanelLayout) {
        this.attributePanelLayout = attributePanelLayout;
        this.layoutResolvingContext = layoutResolvingContext;
    }

    @Override
    public String name() {
        return attributePanelLayout.name();
    }

    @Override
    public String id() {
        return attributePanelLayout.id();
    }

    @Override
    public LocalizableMessage label() {
        if ("NONE".equals(attributePanelLayout.label().key())) {
            return AttributePanelLayoutInfo.NONE_MESSAGE;
        } else {
            return new WTMessage(attributePanelLayout.label().resourceBundle(), attributePanelLayout.label().key(), null);
        }
    }

    @Override
    public AttributePanelGroupConfigInfo[] groupConfigs() {
        // The context is not used here; it is passed to each group wrapper, where id() reads the
        // XmlObject from it. A new array is built on every call.
        AttributePanelGroupConfigInfo[] result = new AttributePanelGroupConfigInfo[attributePanelLayout.groupConfigs().length];
        for (int i = 0; i < attributePanelLayout.groupConfigs().length; i++) {
            result[i] = new AttributePanelGroupConfigWrapper(this.layoutResolvingContext, attributePanelLayout.groupConfigs()[i]);
        }
        return result;
    }

}
