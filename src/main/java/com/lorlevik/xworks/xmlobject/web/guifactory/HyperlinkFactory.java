/*
 * Renders a GENERATED_HYPERLINK attribute according to its mode and value. HIDE mode gets the base
 * class's blank text, and a null value gets an empty text. A GeneratedHyperlink gets a text
 * component holding the link's string form, and any other value type gets a
 * ConfigurationException.
 */
package com.lorlevik.xworks.xmlobject.web.guifactory;

import com.lorlevik.core.components.rendering.GuiComponent;
import com.lorlevik.core.components.rendering.guicomponents.TextDisplayComponent;
import com.lorlevik.core.components.rendering.guicomponents.UrlDisplayComponent;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.xmlobject.annotation.DisplayMode;
import com.lorlevik.xworks.xmlobject.annotation.GuiComponentType;
import com.lorlevik.xworks.xmlobject.attribute.GeneratedHyperlink;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentBuildContext;

import wt.util.HTMLEncoder;

/***
 * Build a Hyperline Component from a GeneratedHyperLink object
 */
public class HyperlinkFactory extends AbstractGuiComponentFactory {
	@Override
	public boolean isSupported(GuiComponentType componentType) {
		return GuiComponentType.GENERATED_HYPERLINK==componentType;
	}


	protected GuiComponent build(AttributeGuiComponentBuildContext buildContext) {
		if(buildContext.getDisplayMode()==DisplayMode.HIDE) {
			return createBlankText(buildContext);
		}
		//value should be GeneratedHyperLink object.
		Object value = buildContext.getAttributeValue();
		// A null value is not an error; it renders as empty text with no name set.
		if(null==value) {
			TextDisplayComponent text = new TextDisplayComponent("", "");
			return text;
		}
		if(value instanceof GeneratedHyperlink) {
			return createUrlComponent((GeneratedHyperlink)value);
		} else {
			// Thrown from build, so a wrongly annotated attribute fails when its component is
			// built.
			throw new ConfigurationException("GuiComponentType.GENERATED_HYPERLINK"
					+" cannot be used on Non GeneratedHyperlink attribute !");
		}
	}

	private GuiComponent createUrlComponent(GeneratedHyperlink link) {
		UrlDisplayComponent linkDisplay = new UrlDisplayComponent();
		linkDisplay.setLabelForTheLink(link.getLabel());
		// The URL is encoded for use inside an HTML attribute value before it is set.
		linkDisplay.setLink(HTMLEncoder.encodeURIForHTMLAttribute(link.getLink()));
		linkDisplay.setToolTip(link.getTooltip());
		linkDisplay.setTarget(link.getTarget());
		linkDisplay.setNonPureHTMLLink(true);			
		//link:HTML, no need to checkXSS, but label is encoded already.
		TextDisplayComponent text = new TextDisplayComponent("", link.toString());
		// The returned component carries link.toString() verbatim, with XSS checking off so its
		// markup renders.
		text.setCheckXSS(false);
		return text;
	}


}
