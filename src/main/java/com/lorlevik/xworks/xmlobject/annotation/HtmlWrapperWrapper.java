/*
 * Adapts an HtmlWrapper annotation to HtmlWrapperInfo. The scalar settings are read from the
 * annotation on each call, while the attribute list is converted once in the constructor.
 */
package com.lorlevik.xworks.xmlobject.annotation;

public class HtmlWrapperWrapper implements HtmlWrapperInfo {
    private HtmlWrapper htmlWrapper;
    private HtmlAttributeInfo[] htmlAttributes;

    public HtmlWrapperWrapper(HtmlWrapper htmlWrapper) {
        this.htmlWrapper = htmlWrapper;

        // Each HtmlAttribute is wrapped up front, so attributes() returns this same array on every
        // call; a null htmlWrapper fails here with NullPointerException.
        htmlAttributes = new HtmlAttributeInfo[htmlWrapper.attributes().length];
        for (int i = 0; i < htmlAttributes.length; i++) {
            htmlAttributes[i] = new HtmlAttributeWrapper(htmlWrapper.attributes()[i]);
        }
    }

    @Override
    public boolean enable() {
        return htmlWrapper.enable();
    }

    @Override
    public String tag() {
        return htmlWrapper.tag();
    }

    @Override
    public HtmlAttributeInfo[] attributes() {
        return htmlAttributes;
    }

    @Override
    public Class<? extends GuiComponentVisibleSwitch> visibleSwitch() {
        return htmlWrapper.visibleSwitch();
    }

    @Override
    public String cssStyle() {
        return htmlWrapper.cssStyle();
    }
}
