package com.lorlevik.xworks.xmlobject.annotation;

import com.lorlevik.xworks.util.StringMessage;

import wt.util.LocalizableMessage;

/**
 * for annotation {@link AttributePanelLayout}
 */
public interface AttributePanelLayoutInfo {
    /**
     * Mirrors the AttributePanelLayout constants. Change both together.
     */
    String DEFAULT_NAME = "DEFAULT";
    String NONE_ID = "";
    /**
     * One shared instance. Getters return it when no label is set, instead of null.
     */
    LocalizableMessage NONE_MESSAGE = new StringMessage("_NONE_");

    /**
     * see {@link AttributePanelLayout#name()}
     */
    String name();

    /**
     * see {@link AttributePanelLayout#id()}
     */
    String id();

    /**
     * see {@link AttributePanelLayout#label()}
     */
    LocalizableMessage label();

    /**
     * see {@link AttributePanelLayout#groupConfigs()}
     */
    AttributePanelGroupConfigInfo[] groupConfigs();
}
