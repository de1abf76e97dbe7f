/*
 * Base for group configs that supply only an id. The label defaults to NONE_MESSAGE, and
 * attributes returns a new empty array on every call.
 */
package com.lorlevik.xworks.xmlobject.annotation;

import wt.util.LocalizableMessage;

/**
 * implement interface {@link AttributePanelGroupConfigInfo}
 */
public abstract class BaseAttributePanelGroupConfigInfo implements AttributePanelGroupConfigInfo {
    public LocalizableMessage label() {
        return NONE_MESSAGE;
    }

    public AttributePositionInfo[] attributes() {
        return new AttributePositionInfo[0];
    }
}
