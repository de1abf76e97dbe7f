package com.lorlevik.xworks.xmlobject.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * the layout config of the group panel
 */
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface AttributePanelGroupConfig {
    /**
     * define the group panel id of the current panel
     * if the target is a group panel, then the id must be unique within whole panel layout;
     * if the target is a attribute container group, then the id serval as the gui component.
     */
    String id();

    /**
     * when create the special group panel for object(for example:workable), if true the object ID must be included
     */
    boolean appendObjectID() default true;

    /**
     * the group panel label.
     * if non specified the group panel is a attribute container group.
     * default {@link AttributePanelLayoutInfo#NONE_MESSAGE}
     */
    ResourceBundleKey label() default @ResourceBundleKey;

    /**
     * if the group is a attribute container, then the attributes define which attributes there.
     * if the group is a group panel, then the attributes define the sub group panels.
     * if the group is a group panel and no attributes specified, means all
     */
    AttributePosition[] attributes() default {};
}
