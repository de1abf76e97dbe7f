/*
 * A group config that carries only an id, given at construction. The empty attribute list and the
 * NONE_MESSAGE label come from the base class.
 */
package com.lorlevik.xworks.xmlobject.annotation;

/**
 * implements {@link AttributePanelGroupConfigInfo}
 */
public class DefaultAttributePanelGroupConfigInfo extends BaseAttributePanelGroupConfigInfo {
    private String id;

    public DefaultAttributePanelGroupConfigInfo(String id) {
        this.id = id;
    }

    @Override
    public String id() {
        return id;
    }
}
