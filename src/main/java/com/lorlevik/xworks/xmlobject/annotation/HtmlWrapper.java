/*
 * Declares how an attribute's component may be wrapped in an extra HTML element: off by default, a
 * div tag, three placeholder attributes, a visibility switch class and an inline style defaulting
 * to display:none.
 */
package com.lorlevik.xworks.xmlobject.annotation;

public @interface HtmlWrapper {
    boolean enable() default false;
    String tag() default "div";
    HtmlAttribute[] attributes() default {
            /** 默认在包裹元素上挂载的HTML属性，可用的变量是: oid type_no_dot attributeName
             **/
            @HtmlAttribute(name = "oid", value = "{oid}"),
            @HtmlAttribute(name = "classname", value = "{type_no_dot}"),
            @HtmlAttribute(name = "attributename", value = "{attributeName}")
    };
    Class<? extends GuiComponentVisibleSwitch> visibleSwitch() default GuiComponentVisibleSwitch.DefaultGuiComponentVisible.class;
    String cssStyle() default "display:none;";
}
