/*
 * Annotation-free view of HtmlWrapper, implemented by HtmlWrapperWrapper, which returns attributes
 * as HtmlAttributeInfo objects.
 */
package com.lorlevik.xworks.xmlobject.annotation;

public interface HtmlWrapperInfo {
    boolean enable();
    String tag();
    HtmlAttributeInfo[] attributes();
    Class<? extends GuiComponentVisibleSwitch> visibleSwitch();
    String cssStyle();
}
