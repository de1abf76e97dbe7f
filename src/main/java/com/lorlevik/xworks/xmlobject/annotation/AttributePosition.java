package com.lorlevik.xworks.xmlobject.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * describe the position
 */
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface AttributePosition {
    /**
     * the attributes name
     */
    String attributeName();

    /**
     * the attribute row position within the group panel
     */
    int row();

    /**
     * the attribute column position within the group panel
     */
    int col() default 1;

    /**
     * the attribute colspan within the group panel
     */
    int colspan() default 1;
}
