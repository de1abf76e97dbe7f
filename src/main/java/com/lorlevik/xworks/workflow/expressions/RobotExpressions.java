package com.lorlevik.xworks.workflow.expressions;

/**
 * 自定义的Robot接口
 *
 */
public interface RobotExpressions {
	/**
	 * 旧的执行入口，默认不做任何处理
	 * @param context
	 * @throws Exception
	 */
	@Deprecated
	default void execute(Object[] context) throws Exception {}
	
	/**
	 * 执行入口，默认转调execute(Object[])
	 * @param nodeId
	 * @param context
	 * @throws Exception
	 */
	default void execute(String nodeId, Object[] context) throws Exception {
		// An implementation that overrides neither method does nothing, because the old entry's
		// default body is empty.
		execute(context);
	}
}
