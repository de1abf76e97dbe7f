/*
 * Turns the generic robot call into runRobot(context, self, pbo). execute reads the process
 * reference from context slot 0 and the primary business object from slot 1, then delegates. Calls
 * made with a node id reach it too, because the default two-argument execute forwards to this one.
 */
package com.lorlevik.xworks.workflow.expressions;

import wt.fc.ObjectReference;
import wt.fc.Persistable;
import wt.fc.WTObject;

/**
 * 自定义的Robot实现类基类
 *
 */
public abstract class BaseRobotExpressions implements RobotExpressions{
	@Override
	public void execute(Object[] context) throws Exception {
		WTObject pbo = getPrimaryBusinessObject(context);
		ObjectReference self = getSelf(context);
		runRobot(context, self, pbo);
	}

	/**
	 * 实现类重写该方法完成自定义逻辑
	 * @param context   工作流上下文
	 * @param self      流程对应的ObjectReference对象
	 * @param pbo       流程的主业务对象
	 */
	public abstract void runRobot(Object[] context, ObjectReference self, Persistable pbo);
	
	protected WTObject getPrimaryBusinessObject(Object[] context) {
		WTObject pbo = (WTObject) context[1];
		return pbo;
	}
	
	protected ObjectReference getSelf(Object[] context) {
		ObjectReference self = (ObjectReference) context[0];
		return self;
	}
}
