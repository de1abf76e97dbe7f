/*
 * Where a unit's text comes from; NONE, the UnitConfig default, means no unit.
 */
package com.lorlevik.xworks.xmlobject.annotation;

public enum UnitType {
    NONE,

    /**
     * 直接是unit字段值，不做国际化
     */
    DISPLAY_TEXT,

    /**
     * 从资源文件获取单位
     */
    RESOURCE_BUNDLE,

    /**
     * 从QOM组件获取单位
     */
    QUANTITY_OF_MEASURE
}
