package com.lorlevik.xworks.workflow;

import com.lorlevik.mvc.components.ComponentParams;

/**
 * 该接口允许子类根据运行期状态确定当前Actions应该匹配的ActionModel。
 * <p>
 *  ActionModels是JCA运行时机制使用的Actions定义。通过该接口，子类可以允许ActionModel随运行时信息而变化，
 *  这样，不同上下文场景，可以让Actions拥有不同的外观。
 * </p>
 */
public interface ActionModelResolver {

    /**
     * @param componentParams components与外界交互使用的组件变量。
     * @return ActionModel名称。ActionModel在xml中定义，包含一组Actions。
     *         可以限定返回null，此种情况下，fallback到缺省的ActionModel实现。
     */
	String getActionModelName(ComponentParams componentParams);
}
