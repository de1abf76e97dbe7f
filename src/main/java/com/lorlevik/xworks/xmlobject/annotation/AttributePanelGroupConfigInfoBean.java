/*
 * A mutable, code-built group panel config. The id and label are set through setters, and
 * attribute positions are appended one at a time, then read back through the
 * AttributePanelGroupConfigInfo accessors. An unset label is reported as NONE_MESSAGE, the same
 * default the annotation form yields.
 */
package com.lorlevik.xworks.xmlobject.annotation;

import com.lorlevik.xworks.util.Assert;

import java.util.ArrayList;
import java.util.List;

import wt.util.LocalizableMessage;

/**
 * the group panel layout information.
 * include:
 * 0. group panel id and label.
 * 1. attribute container config.
 */
public class AttributePanelGroupConfigInfoBean implements AttributePanelGroupConfigInfo {
    private String id;
    private LocalizableMessage label;
    /**
     * Keeps positions in the order addAttribute was called; null entries are refused there.
     */
    private List<AttributePositionInfo> attributes = new ArrayList<AttributePositionInfo>();

    public String id() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public LocalizableMessage label() {
        if (label == null) {
            return NONE_MESSAGE;
        } else {
            return label;
        }
    }

    public void setLabel(LocalizableMessage label) {
        this.label = label;
    }

    public AttributePositionInfo[] attributes() {
        // The list is copied into a new exact-size array on every call, so changing the returned
        // array leaves the list untouched.
        AttributePositionInfo[] result = new AttributePositionInfo[attributes.size()];
        return attributes.toArray(result);
    }

    public void addAttribute(AttributePositionInfo attribute) {
        Assert.notNull(attribute, "AttributePositionInfo cannot be null!");
        attributes.add(attribute);
    }
}
