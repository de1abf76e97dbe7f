/*
 * Adapts a JavascriptAction to JavascriptActionInfo; the constructor passes the annotation through
 * Assert.notNull, and each accessor reads the annotation on every call.
 */
package com.lorlevik.xworks.xmlobject.annotation;

import com.lorlevik.xworks.util.Assert;

public class JavascriptActionWrapper implements JavascriptActionInfo {

    JavascriptAction javascriptAction;

    public JavascriptActionWrapper(JavascriptAction javascriptAction) {
        Assert.notNull(javascriptAction, "JavascriptAction cannot be null!");
        this.javascriptAction = javascriptAction;
    }

    @Override
    public String event() {
        return javascriptAction.event();
    }

    @Override
    public String javascript() {
        return javascriptAction.javascript();
    }

}
