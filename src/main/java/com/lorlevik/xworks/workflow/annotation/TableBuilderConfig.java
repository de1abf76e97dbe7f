/*
 * Groups the classes that build a group's table (config builder, table creator, action model
 * resolver) with an optional map from action names to command classes.
 */
package com.lorlevik.xworks.workflow.annotation;

import com.lorlevik.xworks.workflow.ActionModelResolver;
import com.lorlevik.xworks.workflow.ConfigurableTableCreator;
import com.lorlevik.xworks.workflow.TableConfigBuilder;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Table Builder Configuration
 * 
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TableBuilderConfig {

	/**
	 * Empty by default, so no action name has a command class.
	 */
	ActionCommandConfig[] actionCommandConfigs() default {};

	Class<? extends TableConfigBuilder> tableConfigBuilder();

	Class<? extends ConfigurableTableCreator> configurableTableCreator();

	Class<? extends ActionModelResolver> actionModelResolver();

}
