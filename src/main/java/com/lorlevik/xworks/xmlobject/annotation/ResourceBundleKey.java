/*
 * Names a message by bundle and key; the key defaults to NONE, which
 * PickerConfigWrapper.pickerTitle treats as no message set.
 */
package com.lorlevik.xworks.xmlobject.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 国际化的key
 */
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ResourceBundleKey {
    String NONE = "NONE";

    String resourceBundle() default "com.lorlevik.xworks.xmlobject.annotation.annotationResource";

    String key() default NONE;
}
