package com.lorlevik.xworks.workflow.annotation;

import com.lorlevik.xworks.workflow.expressions.RobotExpressions;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Defines a robot node of a workflow.
 * 
 * @see RobotExpressions
 *
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface RobotNodeDef {

	/**
	 * id of the node
	 * @return unique id
	 */
	String nodeId();

	/**
	 * Array of {@link RobotExpressions} used by the node
	 * @return
	 */
	public Class<? extends RobotExpressions>[] expressions() default {};
}
