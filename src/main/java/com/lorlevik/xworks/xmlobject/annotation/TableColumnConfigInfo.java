/*
 * Annotation-free view of TableColumnConfig with the same members and meanings;
 * TableColumnConfigWrapper implements it by delegating to the annotation.
 */
package com.lorlevik.xworks.xmlobject.annotation;

public interface TableColumnConfigInfo {
    /**
     * 允许排序，默认允许
     */
    boolean sortable();

    boolean columnWrapped();

    /**
     * 默认升序
     */
    boolean ascending();

    /**
     * 配置是否允许冻结
     */
    boolean defaultFreeze();

    /**
     * 手动设置排序列，注意排序列只能设置一个
     */
    boolean defaultSort();

    /**
     * 副排序列（多列排序时有效）
     */
    boolean defaultSecondarySort();

    /**
     * 该列仅为数据存储，本列不会展示
     */
    boolean dataStoreOnly();

    /**
     * 列宽
     */
    int width();

    /**
     * 此列的内容是否换行显示
     */
    boolean variableHeight();

    /**
     * 列宽是否精确
     */
    boolean exactWidth();

    /**
     * 宽度自动计算
     */
    boolean autoSize();

    /**
     * 列的数据类型，一般不需要设置
     */
    String dataType();

    /**
     * Through TableColumnConfigWrapper this is the empty string when no compare function was set,
     * matching TableColumnConfig.EMPTY_COMPARE_JS_FUNCTION.
     */
    String compareJsFunction();
}
