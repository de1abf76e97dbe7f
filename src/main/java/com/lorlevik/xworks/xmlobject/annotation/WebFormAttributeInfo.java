/*
 * Resolved view of a WebFormAttribute: nested annotations come back as Info objects, converter and
 * attributeAccessor as objects instead of classes, and labels and tooltips as LocalizableMessage.
 * attributeType has no WebFormAttribute member, so implementations must work it out themselves.
 */
package com.lorlevik.xworks.xmlobject.annotation;

import com.lorlevik.xworks.util.StringMessage;
import com.lorlevik.xworks.xmlobject.AttributeAccessor;
import com.lorlevik.xworks.xmlobject.attribute.AttributeConverter;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentModifier;

import wt.util.LocalizableMessage;

/**
 * 从注解获取属性字段的配置信息
 */
public interface WebFormAttributeInfo {

    /**
     * Shared sentinel for an unset message, also exposed as PickerConfigInfo.NONE_MESSAGE; since
     * it is one object, it can be checked by identity.
     */
    LocalizableMessage NONE_MESSAGE = new StringMessage("__NONE__");//表示没有设置的消息
    String DEFAULT_ATTRIBUTE_CONVERTER = "com.lorlevik.xworks.xmlobject.attribute.converter.DefaultAttributeConverter";
    /**
     * These hold the same values as the WebFormAttribute constants of the same names, so defaults
     * read from the annotation can be compared against them.
     */
    String DEFAULT_VALUE_NONE = "_$_NONE_$_";
    int DEFAULT_TEXT_ROWS = 2;
    int DEFAULT_TEXT_SIZE = 20;
    int DEFAULT_MAX_LENGTH = 80;
    String USE_FIELD_NAME = "_USE_FIELD_NAME_";
    String BLANK_STRING = "";

    String name();

    /**
     * 属性的数据类型
     */
    Class<?> dataType();

    /**
     * 最终属性的类型，详见 {@link AttributeType}
     */
    AttributeType attributeType();

    AttributeAccessor attributeAccessor();

    boolean required();

    String defaultValue();

    UnitConfigInfo unit();

    int maxLength();

    int textSize();

    int textRows();

    /**
     * 属性在查看页面使用的GUI组件
     */
    GuiComponentType viewGui();

    GuiComponentType createGui();

    GuiComponentType editGui();

    /**
     * Unlike converter and attributeAccessor, this stays a class rather than an object.
     */
    Class<? extends AttributeGuiComponentModifier> guiComponentModifier();

    EnumerationProviderInfo enumerationProvider();

    AttributeConverter converter();

    AttributeClientValidatorInfo clientValidator();

    ServerAttributeValueValidatorInfo[] serverValidators();

    LocalizableMessage tooltip();

    LocalizableMessage label();

    JavascriptActionInfo[] javascriptActions();

    HtmlAttributeInfo[] htmlAttributes();

    ExtraOptionInfo[] extraOptions();

    PickerConfigInfo pickerConfig();

    AttributeContainerConfigInfo attributeContainerConfig();

    TableColumnConfigInfo tableColumnConfig();

    HtmlWrapperInfo htmlWrapper();

    /**
     * 指定使用的DataUtility的id
     */
    String dataUtilityId();
}
