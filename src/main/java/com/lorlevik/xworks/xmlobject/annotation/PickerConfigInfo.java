/*
 * Annotation-free view of PickerConfig, with pickerTitle exposed as a LocalizableMessage rather
 * than a ResourceBundleKey.
 */
package com.lorlevik.xworks.xmlobject.annotation;

import wt.util.LocalizableMessage;

public interface PickerConfigInfo {
    String BLANK_STRING = "";
    /**
     * This is the same object as WebFormAttributeInfo.NONE_MESSAGE, so one sentinel marks an unset
     * title across both views; PickerConfigWrapper returns it when the title key is NONE.
     */
    LocalizableMessage NONE_MESSAGE = WebFormAttributeInfo.NONE_MESSAGE;

    String componentId();

    String objectType();

    String pickerCallback();

    String pickedAttributes();

    String pickedDataFetcher();

    int width();

    String defaultVersionValue();

    String defaultIterationValue();

    boolean showClearAction();

    PickerConfig.PickerType pickerType();

    boolean readOnlyPickerTextBox();

    String searchResultsViewId();

    String baseWhereClause();

    LocalizableMessage pickerTitle();

    boolean showTypePicker();

    String typePickerFormat();

    String excludeSubTypes();

    String typePickerSubTypeDisplay();

    String typePickerDefaultType();

    String typePickerObjectList();

    String typeComponentId();
}
