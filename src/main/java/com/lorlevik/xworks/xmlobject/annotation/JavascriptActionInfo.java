/*
 * Annotation-free view of a JavascriptAction: its event name and script text.
 */
package com.lorlevik.xworks.xmlobject.annotation;

public interface JavascriptActionInfo {
    String event();

    String javascript();
}
