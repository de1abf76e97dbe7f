package com.lorlevik.xworks.workflow.annotation;

import com.lorlevik.xworks.workflow.expressions.DefaultRoutingExpression;
import com.lorlevik.xworks.workflow.expressions.RoutingExpression;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Defines a connector node of a workflow.
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ConnectorNodeDef {
    /**
     * id of connect node
     * @return unique id
     */
    String nodeId();

    /**
     * routing expression instance
     * @return an instance of RoutingExpression
     */
    Class<? extends RoutingExpression> routingExpression() default DefaultRoutingExpression.class;
}
