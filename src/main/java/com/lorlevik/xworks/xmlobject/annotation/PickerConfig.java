package com.lorlevik.xworks.xmlobject.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * picker或search组件的配置
 */
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface PickerConfig {

    /**
     * Annotation members cannot be null, so the empty-string defaults in this type are the only
     * way to leave a value unset.
     */
    String componentId() default "pickerSearch";

    String objectType() default "wt.fc.Persistable";

    String pickerCallback() default "xworksPickerInputComponentCallback";

    String pickedAttributes() default "name";

    /**
     * Empty by default, so an omitted value and an explicit "" look the same.
     */
    String pickedDataFetcher() default "";

    /**
     * Plain int defaulting to 25; no range check is made here or in the wrapper.
     */
    int width() default 25;

    String defaultVersionValue() default "ALL";

    /**
     * Default value for Iteration picker attribute
     */
    String defaultIterationValue() default "LATEST";

    boolean showClearAction() default true;

    /**
     * Defaults to SEARCH; choose PICKER explicitly for the other mode.
     */
    PickerType pickerType() default PickerType.SEARCH;

    boolean readOnlyPickerTextBox() default true;

    String searchResultsViewId() default "";

    String baseWhereClause() default "";

    /**
     * key为NONE时表示没有设置标题，对应com.ptc.xworks.xmlobject.annotation.PickerConfigInfo#NONE_MESSAGE
     *
     * @return 国际化的Title
     */
    ResourceBundleKey pickerTitle() default @ResourceBundleKey;


    boolean showTypePicker() default true;

    /**
     * 类型选择器的格式，默认为tree
     */
    String typePickerFormat() default "tree";

    /**
     * exclude types for the type picker
     */
    String excludeSubTypes() default "";

    /**
     * Determines which types to show if a soft type has sub-types.
     * Can be one of the following:
     * BOTH (default - Shows Soft type and the sub types)
     * SOFT_TYPE_ONLY (Shows only the soft type)
     * SOFT_TYPE_CHILDREN_ONLY (Shows only the sub types)
     */
    String typePickerSubTypeDisplay() default "BOTH";

    /**
     * default Type for the picker
     */
    String typePickerDefaultType() default "";

    /**
     * object list for the picker
     */
    String typePickerObjectList() default "";

    String typeComponentId() default "";

    /**
     * Each constant carries a lower-case code returned by code(), e.g. SEARCH gives "search".
     */
    enum PickerType {
        PICKER("picker"),
        SEARCH("search");

        private String code;

        PickerType(String code) {
            this.code = code;
        }

        public String code() {
            return code;
        }
    }
}
