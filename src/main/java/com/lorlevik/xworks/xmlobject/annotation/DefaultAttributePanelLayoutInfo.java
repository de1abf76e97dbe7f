/*
 * A panel layout that carries only a name, given at construction. The id, label and group configs
 * keep the base class defaults.
 */
package com.lorlevik.xworks.xmlobject.annotation;

/**
 * implement interface {@link AttributePanelLayoutInfo}
 */
public class DefaultAttributePanelLayoutInfo extends BaseAttributePanelLayoutInfo {
    private String name;

    public DefaultAttributePanelLayoutInfo(String name) {
        this.name = name;
    }

    @Override
    public String name() {
        return name;
    }
}
