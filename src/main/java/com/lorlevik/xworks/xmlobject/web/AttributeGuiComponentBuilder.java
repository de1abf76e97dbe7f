package com.lorlevik.xworks.xmlobject.web;

import com.lorlevik.mvc.components.AttributeConfig;
import com.lorlevik.mvc.components.ColumnConfig;

/**
 * 
 * 字段{@link GuiComponent Gui组件}构造器
 * 
 *
 */
public interface AttributeGuiComponentBuilder {

	/**
	 * 根据{@link GuiComponentType Gui类型}构建相应的{@link GuiComponent Gui组件}
	 * @param buildContext
	 * @return 返回值一般是GuiComponent控件，返回值也可以是{@link com.lorlevik.mvc.components.ComponentConfig }，当需要在一个控件中关联
	 * 多个GUI控件时，这个时候就要返回{@link com.lorlevik.mvc.components.ComponentConfig }及其子类
	 */
	Object buildComponentData(final AttributeGuiComponentBuildContext buildContext);
	
	/**
	 * Same context as buildComponentData, but yields an AttributeConfig.
	 */
	AttributeConfig buildAttributeConfig(final AttributeGuiComponentBuildContext buildContext);
	
	/**
	 * Same context as buildComponentData, but yields a ColumnConfig.
	 */
	ColumnConfig buildColumnConfig(final AttributeGuiComponentBuildContext buildContext);
	
}
