/*
 * Setter-injection hook through which a component receives the AttributePanelLayoutProvider it
 * depends on.
 */
package com.lorlevik.xworks.xmlobject.web;

/**
 * 要求依赖{@link AttributePanelLayoutProvider}的组件实现此接口，组件需要实现此接口的方法，用来获取需要的{@link AttributePanelLayoutProvider}
 * 
 *
 */
public interface AttributePanelLayoutProviderAware {

	void setAttributePanelLayoutProvider(final AttributePanelLayoutProvider attributePanelLayoutProvider);
}
