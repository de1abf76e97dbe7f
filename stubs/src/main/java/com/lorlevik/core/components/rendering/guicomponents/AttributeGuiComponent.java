// Stand-in for Windchill's com.lorlevik.core.components.rendering.guicomponents.AttributeGuiComponent: base of the components that show or edit one attribute value.
package com.lorlevik.core.components.rendering.guicomponents;

public abstract class AttributeGuiComponent extends HTMLGuiComponent {

	private static final long serialVersionUID = 1L;
}
