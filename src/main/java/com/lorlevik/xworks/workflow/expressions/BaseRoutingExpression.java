/*
 * Turns the generic routing call into getResult(context, self, pbo), reading the process reference
 * from context slot 0 and the primary business object from slot 1. RoutingExecutor rejects
 * whatever getResult returns unless it is a non-null String or Vector.
 */
package com.lorlevik.xworks.workflow.expressions;

import wt.fc.ObjectReference;
import wt.fc.Persistable;
import wt.fc.WTObject;

/**
 * 用户自定义路由规则接口的基类
 *
 */
public abstract class BaseRoutingExpression implements RoutingExpression {
	@Override
	public Object getRouteResult(Object[] context) {
		WTObject pbo = getPrimaryBusinessObject(context);
		ObjectReference self = getSelf(context);
		return getResult(context, self, pbo);
	}
	
	/**
	 * 实现方法，返回路由结果
	 * @param context   工作流上下文
	 * @param self      流程对应的ObjectReference对象
	 * @param pbo       流程的主业务对象
	 * @return          路由结果
	 */
	public abstract Object getResult(Object[] context, ObjectReference self, Persistable pbo);

	protected WTObject getPrimaryBusinessObject(Object[] context) {
		WTObject pbo = (WTObject) context[1];
		return pbo;
	}
	
	protected ObjectReference getSelf(Object[] context) {
		ObjectReference self = (ObjectReference) context[0];
		return self;
	}
}
