package com.lorlevik.xworks.xmlobject.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Indicated an attribute layout configured by annotation or API.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
@Documented
public @interface AttributePanelLayoutSet {
    /**
     * the attribute panel layout defined by annotation
     */
    AttributePanelLayout[] layouts() default {};

    /**
     * the attribute panel layout defined by API
     */
    ExternalAttributePanelLayout[] externalLayouts() default {};
}
