/*
 * Declares everything needed to show, edit, convert and validate one field as a web form
 * attribute. Most members either name a class to be turned into an object later or nest another
 * annotation, and WebFormAttributeInfo is the matching view. Sentinel strings and empty nested
 * annotations stand for settings left unset.
 */
package com.lorlevik.xworks.xmlobject.annotation;

import com.lorlevik.xworks.xmlobject.AttributeAccessor;
import com.lorlevik.xworks.xmlobject.JavaPropertyAccessor;
import com.lorlevik.xworks.xmlobject.attribute.AttributeConverter;
import com.lorlevik.xworks.xmlobject.attribute.converter.DefaultAttributeConverter;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentModifier;
import com.lorlevik.xworks.xmlobject.web.DefaultAttributeGuiComponentModifier;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.FIELD})
@Documented
public @interface WebFormAttribute {
    // These values are repeated in WebFormAttributeInfo under the same names; both sets must keep
    // equal values for sentinels read through either to match.
    int DEFAULT_TEXT_ROWS = 2;
    int DEFAULT_TEXT_SIZE = 20;
    int DEFAULT_MAX_LENGTH = 80;
    String DEFAULT_ATTRIBUTE_CONVERTER = "com.lorlevik.xworks.xmlobject.attribute.converter.DefaultAttributeConverter";

    // Marks that no default value was given, so an empty-string defaultValue remains a real
    // default distinct from none.
    String DEFAULT_VALUE_NONE = "_$_NONE_$_";

    /**
     * 不指定，使用field的名称
     */
    String USE_FIELD_NAME = "_USE_FIELD_NAME_";

    // Defaults to the USE_FIELD_NAME sentinel, meaning the annotated field's name is used.
    String name() default USE_FIELD_NAME;

    /**
     * 属性的数据类型，一般不需要指定
     * <p>
     * 如果是列表类型的属性，此属性是指组装列表的属性的类型
     */
    Class<?> dataType() default Void.class;

    /**
     * 默认使用com.ptc.xworks.xmlobject.JavaPropertyAccessor，作为普通属性直接进行值设置和获取
     */
    Class<? extends AttributeAccessor> attributeAccessor() default JavaPropertyAccessor.class;

    boolean required() default false;

    String defaultValue() default DEFAULT_VALUE_NONE;

    // The default @UnitConfig has type NONE and an empty value, so every attribute carries a unit
    // setting even when none is declared.
    UnitConfig unit() default @UnitConfig;

    /**
     * To limit the maximum number (or characters) a user enter in the text field is limited by this attribute.
     */
    int maxLength() default DEFAULT_MAX_LENGTH;

    /**
     * 定义类型为{@link GuiComponentType#TEXTBOX} {@link GuiComponentType#TEXTAREA}的属性的大小
     */
    int textSize() default DEFAULT_TEXT_SIZE;

    /**
     * Used to specify the number of rows for textarea type attribute.
     * Default value is 2
     */
    int textRows() default DEFAULT_TEXT_ROWS;

    GuiComponentType viewGui() default GuiComponentType.TEXT;

    GuiComponentType createGui() default GuiComponentType.TEXTBOX;

    GuiComponentType editGui() default GuiComponentType.TEXTBOX;

    Class<? extends AttributeGuiComponentModifier> guiComponentModifier() default DefaultAttributeGuiComponentModifier.class;

    EnumerationProvider enumerationProvider() default @EnumerationProvider;

    /**
     * 默认使用DefaultAttributeConverter
     *
     * @see com.lorlevik.xworks.xmlobject.attribute.converter.DefaultAttributeConverter
     */
    Class<? extends AttributeConverter> converter() default DefaultAttributeConverter.class;

    AttributeClientValidator clientValidator() default @AttributeClientValidator;

    // The default holds one validator with its own defaults,
    // TypeBasedAttributeValueValidatorSelector and an empty option; writing {} declares no server
    // validators at all.
    ServerAttributeValueValidator[] serverValidators() default {@ServerAttributeValueValidator};

    /**
     * 国际化的Tooltip 提示
     */
    ResourceBundleKey tooltip() default @ResourceBundleKey;

    /**
     * 国际化的属性标签
     */
    ResourceBundleKey label() default @ResourceBundleKey;

    JavascriptAction[] javascriptActions() default {};

    HtmlAttribute[] htmlAttributes() default {};

    ExtraOption[] extraOptions() default {};

    // Nested configs are always present; for example, a plain text field still reports pickerType
    // SEARCH and column width -1 from these defaults, with htmlWrapper disabled.
    PickerConfig pickerConfig() default @PickerConfig;

    AttributeContainerConfig attributeContainerConfig() default @AttributeContainerConfig;

    TableColumnConfig tableColumnConfig() default @TableColumnConfig;

    HtmlWrapper htmlWrapper() default @HtmlWrapper;

    /**
     * 指定使用的DataUtility的id
     */
    String dataUtilityId() default "";
}
