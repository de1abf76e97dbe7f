/*
 * Declares one server-side validator as a class plus an option string.
 * WebFormAttribute.serverValidators holds an array of these, and
 * ServerAttributeValueValidatorWrapper turns the class into an instance.
 */
package com.lorlevik.xworks.xmlobject.annotation;

import com.lorlevik.xworks.xmlobject.attribute.validator.AttributeValueValidator;
import com.lorlevik.xworks.xmlobject.attribute.validator.TypeBasedAttributeValueValidatorSelector;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 属性值在服务器端的校验器
 * <p>
 * validator字段指定校验器，需要实现接口{@link AttributeValueValidator}，option为传给校验器的选项
 */
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ServerAttributeValueValidator {
    /**
     * 默认使用TypeBasedAttributeValueValidatorSelector
     *
     * @see TypeBasedAttributeValueValidatorSelector
     */
    Class<? extends AttributeValueValidator> validator() default TypeBasedAttributeValueValidatorSelector.class;

    /**
     * Free-form text handed to the validator; the empty default means no option was given.
     */
    String option() default "";
}
