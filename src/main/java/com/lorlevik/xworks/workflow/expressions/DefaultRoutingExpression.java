/*
 * Always routes to null, which RoutingExecutor rejects with a ConfigurationException, so routing
 * fails.
 */
package com.lorlevik.xworks.workflow.expressions;

/**
 * xworks默认提供的的路由规则实现类，其作用和select一样．默认会抛出错误，提醒用户选择正确路由
 *
 */
public class DefaultRoutingExpression implements RoutingExpression {

	@Override
	public Object getRouteResult(Object[] context) {
		return null;
	}

}
