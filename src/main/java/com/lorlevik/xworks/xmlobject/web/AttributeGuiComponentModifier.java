package com.lorlevik.xworks.xmlobject.web;

import com.lorlevik.core.components.rendering.GuiComponent;

/**
 * 
 * 对于那些使用默认的Gui类型创建的字段{@link GuiComponent Gui组件}，可以提供一个Modifer对这些控件进行进一步的加工
 * 
 *
 */
public interface AttributeGuiComponentModifier {

	/**
	 * 在构建{@link GuiComponent Gui组件}之前调用
	 */
	void beforeBuild(final GuiComponentBuildContext context);
	
	/**
	 * 在构建之后调用，用来修饰已构建的{@link GuiComponent Gui组件}
	 * @return 修饰后的结果
	 */
	Object afterBuild(final GuiComponentBuildContext context, final GuiComponent guiComponent);
}
