/*
 * Declares one client-side script bound to an event name; neither member has a default, so each
 * use must set both.
 */
package com.lorlevik.xworks.xmlobject.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 添加一些动作
 */
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface JavascriptAction {
    String event();

    String javascript();
}
