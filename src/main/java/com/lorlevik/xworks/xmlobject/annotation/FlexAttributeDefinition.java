package com.lorlevik.xworks.xmlobject.annotation;

import com.lorlevik.xworks.xmlobject.web.FlexAttributeDefinitionProvider;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 *
 * Flex attribute definition provider
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface FlexAttributeDefinition
{
	/**
	 *
	 * Provider to get the attribute definitions from
	 */
	Class<? extends FlexAttributeDefinitionProvider> definitionProvider();

	/**
	 * extra options
	 *
	 */
	public ExtraOption[] extraOptions() default {};
}
