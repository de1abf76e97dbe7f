package com.lorlevik.xworks.xmlobject.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * define how to layout the specified attribute
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface AttributeLayout {
    /**
     * the attribute name.
     */
    String name();

    /**
     * the display mode of the attribute.
     * see {@link DisplayMode} for more details
     */
    DisplayMode displayMode() default DisplayMode.READ_WRITE;

    /**
     * if specified the attribute optional or required
     */
    boolean required() default false;

    /**
     * a described i18n label used for the attribute
     */
    ResourceBundleKey label() default @ResourceBundleKey;
}
