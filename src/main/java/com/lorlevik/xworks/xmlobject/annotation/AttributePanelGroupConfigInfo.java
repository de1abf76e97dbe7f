package com.lorlevik.xworks.xmlobject.annotation;

import wt.util.LocalizableMessage;

/**
 * for annotation {@link AttributePanelGroupConfig}
 */
public interface AttributePanelGroupConfigInfo {
    /**
     * Same instance as the layout constant, so a group label can be checked against either
     * constant.
     */
    LocalizableMessage NONE_MESSAGE = AttributePanelLayoutInfo.NONE_MESSAGE;

    /**
     * see {@link AttributePanelGroupConfig#id()}
     */
    String id();

    /**
     * see {@link AttributePanelGroupConfig#label()}
     */
    LocalizableMessage label();

    /**
     * see {@link AttributePanelGroupConfig#attributes()}
     */
    AttributePositionInfo[] attributes();
}
