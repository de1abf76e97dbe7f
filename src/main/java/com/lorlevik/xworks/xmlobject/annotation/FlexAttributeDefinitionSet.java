/*
 * Runtime-visible annotation, allowed only on types, that groups several FlexAttributeDefinition
 * entries.
 */
package com.lorlevik.xworks.xmlobject.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 *
 * Flex attribute definition set
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(value = { ElementType.TYPE })
@Documented
public @interface FlexAttributeDefinitionSet
{
	// The empty default lets the annotation be written with no entries.
	FlexAttributeDefinition[] values() default {};
}
