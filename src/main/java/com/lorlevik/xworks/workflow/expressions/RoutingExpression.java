package com.lorlevik.xworks.workflow.expressions;

/**
 * 路由规则接口
 *
 */
public interface RoutingExpression {
	/**
	 * 旧的路由入口，默认返回null
	 * @param context   工作流上下文
	 * @return          路由结果
	 * @throws Exception
	 */
	@Deprecated
	default Object getRouteResult(Object[] context) throws Exception {
		return null;
	}
	/**
	 * 路由入口，默认转调getRouteResult(Object[])
	 * @param nodeId
	 * @param context   工作流上下文
	 * @return          路由结果
	 * @throws Exception
	 */
	default Object getRouteResult(String nodeId,Object[] context) throws Exception {
		// If neither method is overridden, the result is null, which RoutingExecutor rejects.
		return getRouteResult(context);
	}
}
