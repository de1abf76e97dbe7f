/*
 * Declares a unit for an attribute value as a UnitType plus a value whose meaning depends on that
 * type.
 */
package com.lorlevik.xworks.xmlobject.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface UnitConfig {
    UnitType type() default UnitType.NONE;

    /**
     * 单位的值，根据Unit Type进行设置
     */
    String value() default "";
}
