/*
 * Declares table column display options for an attribute field: sorting, freezing, width, wrapping
 * and data type. It can annotate a field directly and is also nested as
 * WebFormAttribute.tableColumnConfig, where its defaults apply when none is set.
 */
package com.lorlevik.xworks.xmlobject.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 属性表格列配置注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
@Documented
public @interface TableColumnConfig {

    // The empty-string sentinels and the width -1 mark a member left unset; for example, an
    // unconfigured column reports width -1 rather than a positive width.
    String NULL_DATA_TYPE = "";
    int DEFAULT_WIDTH = -1;
    String EMPTY_COMPARE_JS_FUNCTION = "";

    /**
     * 允许排序，默认允许
     */
    boolean sortable() default true;

    boolean columnWrapped() default false;

    /**
     * 默认升序
     */
    boolean ascending() default true;

    /**
     * 配置是否允许冻结
     */
    boolean defaultFreeze() default true;

    /**
     * 手动设置排序列，注意排序列只能设置一个
     */
    boolean defaultSort() default false;

    /**
     * 副排序列（多列排序时有效）
     */
    boolean defaultSecondarySort() default false;

    /**
     * 该列仅为数据存储，本列不会展示
     */
    boolean dataStoreOnly() default false;

    /**
     * 列宽
     */
    int width() default DEFAULT_WIDTH;

    /**
     * 此列的内容是否换行显示
     */
    boolean variableHeight() default false;

    /**
     * 列宽是否精确
     */
    boolean exactWidth() default false;

    /**
     * 宽度自动计算
     */
    boolean autoSize() default false;

    /**
     * 列的数据类型，一般不需要设置
     */
    String dataType() default NULL_DATA_TYPE;

    // Defaults to the empty EMPTY_COMPARE_JS_FUNCTION, meaning no compare function was named.
    String compareJsFunction() default EMPTY_COMPARE_JS_FUNCTION;


}
