/*
 * Marks a field as reusing an attribute already defined in Windchill, found by type name and
 * attribute name, with its flavor and an optional label.
 */
package com.lorlevik.xworks.xmlobject.annotation;

import com.lorlevik.core.lwc.common.AttributeTemplateFlavor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 直接使用Windchill中已定义好的属性
 * <p>
 * 示例：
 * <pre>
 *     &#64;UseWindchillAttributeDefinition(flavor = AttributeTemplateFlavor.BOOLEAN, typeName = "...", attributeName = "...", label = &#64;ResourceBundleKey(key = "..."))
 *     private String someAttribute;
 * </pre>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
@Documented
public @interface UseWindchillAttributeDefinition {

    // flavor, typeName and attributeName have no defaults, so the compiler requires all three at
    // each use; label falls back to key NONE.
    AttributeTemplateFlavor flavor();

    String typeName();

    String attributeName();

    /**
     * 国际化的属性标签
     */
    ResourceBundleKey label() default @ResourceBundleKey;
}
