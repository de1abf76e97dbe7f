/*
 * Adapts a PickerConfig annotation to PickerConfigInfo. The constructor passes the annotation
 * through Assert.notNull and keeps it. Every accessor then reads the matching annotation member on
 * each call, so values are neither cached nor changed here. Only pickerTitle does work of its own,
 * turning the ResourceBundleKey into a message.
 */
package com.lorlevik.xworks.xmlobject.annotation;

import com.lorlevik.xworks.util.Assert;

import wt.util.LocalizableMessage;
import wt.util.WTMessage;

public class PickerConfigWrapper implements PickerConfigInfo {

    private PickerConfig pickerConfig;

    public PickerConfigWrapper(PickerConfig pickerConfig) {
        Assert.notNull(pickerConfig, "PickerConfig cannot be null!");
        this.pickerConfig = pickerConfig;
    }

    @Override
    public String componentId() {
        return pickerConfig.componentId();
    }

    @Override
    public String objectType() {
        return pickerConfig.objectType();
    }

    @Override
    public String pickerCallback() {
        return pickerConfig.pickerCallback();
    }

    @Override
    public String pickedDataFetcher() {
        return pickerConfig.pickedDataFetcher();
    }

    @Override
    public String pickedAttributes() {
        return pickerConfig.pickedAttributes();
    }

    @Override
    public int width() {
        return pickerConfig.width();
    }

    @Override
    public String defaultVersionValue() {
        return pickerConfig.defaultVersionValue();
    }

    @Override
    public String defaultIterationValue() {
        return pickerConfig.defaultIterationValue();
    }

    @Override
    public boolean showClearAction() {
        return pickerConfig.showClearAction();
    }

    @Override
    public PickerConfig.PickerType pickerType() {
        return pickerConfig.pickerType();
    }

    @Override
    public boolean readOnlyPickerTextBox() {
        return pickerConfig.readOnlyPickerTextBox();
    }

    @Override
    public String searchResultsViewId() {
        return pickerConfig.searchResultsViewId();
    }

    @Override
    public String baseWhereClause() {
        return pickerConfig.baseWhereClause();
    }

    @Override
    public LocalizableMessage pickerTitle() {
        // The default @ResourceBundleKey has key NONE, so a picker with no pickerTitle set gets
        // the shared NONE_MESSAGE sentinel, which callers can detect by comparing with
        // PickerConfigInfo.NONE_MESSAGE. A bundle key literally named NONE can therefore never be
        // looked up through this method.
        if (ResourceBundleKey.NONE.equals(pickerConfig.pickerTitle().key())) {
            return NONE_MESSAGE;
        }
        // Otherwise a new WTMessage is built on each call from the bundle and key, with null as
        // the third argument. For example, key title with the default bundle yields a message for
        // com.lorlevik.xworks.xmlobject.annotation.annotationResource and key title.
        return new WTMessage(pickerConfig.pickerTitle().resourceBundle(), pickerConfig.pickerTitle().key(), null);
    }

    @Override
    public boolean showTypePicker() {
        return pickerConfig.showTypePicker();
    }

    @Override
    public String typePickerFormat() {
        return pickerConfig.typePickerFormat();
    }

    @Override
    public String excludeSubTypes() {
        return pickerConfig.excludeSubTypes();
    }

    @Override
    public String typePickerSubTypeDisplay() {
        return pickerConfig.typePickerSubTypeDisplay();
    }

    @Override
    public String typePickerDefaultType() {
        return pickerConfig.typePickerDefaultType();
    }

    @Override
    public String typePickerObjectList() {
        return pickerConfig.typePickerObjectList();
    }

    @Override
    public String typeComponentId() {
        return pickerConfig.typeComponentId();
    }
}
