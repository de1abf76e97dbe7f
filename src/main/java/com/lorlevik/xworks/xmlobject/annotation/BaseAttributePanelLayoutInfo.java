/*
 * Base for panel layouts that supply only a name. The id is NONE_ID and the label is NONE_MESSAGE,
 * and groupConfigs returns a new empty array on each call.
 */
package com.lorlevik.xworks.xmlobject.annotation;

import wt.util.LocalizableMessage;

/**
 * implement interface {@link AttributePanelLayoutInfo}
 */
public abstract class BaseAttributePanelLayoutInfo implements AttributePanelLayoutInfo {
    public String id() {
        return NONE_ID;
    }

    public LocalizableMessage label() {
        return NONE_MESSAGE;
    }

    public AttributePanelGroupConfigInfo[] groupConfigs() {
        return new AttributePanelGroupConfigInfo[0];
    }
}
