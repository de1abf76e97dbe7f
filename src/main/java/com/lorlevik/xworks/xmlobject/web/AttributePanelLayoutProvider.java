package com.lorlevik.xworks.xmlobject.web;

import com.lorlevik.xworks.xmlobject.annotation.AttributePanelLayoutInfo;

/**
 * 该接口提供XmlObject的字段布局信息
 * 
 *
 */
public interface AttributePanelLayoutProvider {

	/**
	 * Interface constant, implicitly public static final.
	 */
	public static final String DEFAULT_NAME = "DEFAULT"; 
	
	/**
	 * 获取与defContext对应的XmlObject的指定名称的字段布局
	 * @param defContext 定义解析上下文
	 * @param layoutName 自定义字段布局名称
	 * @return 字段布局
	 */
	AttributePanelLayoutInfo getAttributePanelLayout(DefinitionResolvingContext defContext, String layoutName);
	
	/**
	 * 获取与defContext对应的XmlObject的默认字段布局
	 * @param defContext 定义解析上下文
	 * @return 默认字段布局
	 */
	AttributePanelLayoutInfo getDefaultAttributePanelLayout(DefinitionResolvingContext defContext);
	
}
