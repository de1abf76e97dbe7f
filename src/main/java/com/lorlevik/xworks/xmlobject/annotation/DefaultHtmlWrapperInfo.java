/*
 * Fallback HTML wrapper settings: wrapping is off, the tag is a div hidden by inline CSS, and the
 * visibility switch is DefaultGuiComponentVisible, which always reports visible.
 */
package com.lorlevik.xworks.xmlobject.annotation;

public class DefaultHtmlWrapperInfo implements HtmlWrapperInfo
{

	@Override
	public boolean enable()
	{
		return false;
	}

	@Override
	public String tag()
	{
		return "div";
	}

	@Override
	public HtmlAttributeInfo[] attributes()
	{
		// Each call builds a fresh array of three name/value pairs, so a caller changing it does
		// not affect later calls.
		return new HtmlAttributeInfo[] {
				new HtmlAttributeInfoBean("oid", "{oid}"),
				new HtmlAttributeInfoBean("classname", "{type_no_dot}"),
				new HtmlAttributeInfoBean("attributename", "{attributeName}")
		};
	}

	@Override
	public Class<? extends GuiComponentVisibleSwitch> visibleSwitch()
	{
		return GuiComponentVisibleSwitch.DefaultGuiComponentVisible.class;
	}

	@Override
	public String cssStyle()
	{
		return "display:none";
	}

}
