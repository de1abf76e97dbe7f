/*
 * Simplified Chinese messages for the same keys. They share the base bundle's RBUUID, so this
 * serves as that bundle's zh_CN variant. In INVALID_ATTRIBUTE_VALUE, {0} is still the value and
 * {1} the attribute, though the sentence names {1} first.
 */
package com.lorlevik.xworks.xmlobject.attribute;

import wt.util.resource.RBEntry;
import wt.util.resource.RBUUID;
import wt.util.resource.WTListResourceBundle;

@RBUUID("com.lorlevik.xworks.xmlobject.attribute.attributeResource")
public final class attributeResource_zh_CN extends WTListResourceBundle {
    @RBEntry("输入的单位{0}与属性值所要求的单位不属于同一量纲")
    public static final String INVALID_UNIT = "INVALID_UNIT";
    @RBEntry("输入的内容验证失败:")
    public static final String ATTRIBUTE_VALUE_VALIDATION_FAILED = "ATTRIBUTE_VALUE_VALIDATION_FAILED";
    @RBEntry("为属性''{1}''输入的值''{0}''无效!")
    public static final String INVALID_ATTRIBUTE_VALUE = "INVALID_ATTRIBUTE_VALUE";
     @RBEntry("为属性''{0}''的输入的文本长度超出允许的范围")
    public static final String ATTRIBUTE_LENGTH_OVERFLOW = "ATTRIBUTE_LENGTH_OVERFLOW";
}
