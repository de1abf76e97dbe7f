/*
 * Supplies default values for WebFormAttributeInfo members, so subclasses override only what
 * differs. By these defaults an attribute is an optional plain Java property, shown as text when
 * viewed and as a text box when created or edited. It has no client-side check, no label or
 * tooltip, and no actions, HTML attributes or extra options. Config members return a freshly built
 * Default object on each call, while the accessor and converter come from
 * XWorksHelper.getObjectInstance.
 */
package com.lorlevik.xworks.xmlobject.annotation;

import com.lorlevik.xworks.util.XWorksHelper;
import com.lorlevik.xworks.xmlobject.AttributeAccessor;
import com.lorlevik.xworks.xmlobject.JavaPropertyAccessor;
import com.lorlevik.xworks.xmlobject.attribute.AttributeConverter;
import com.lorlevik.xworks.xmlobject.attribute.converter.DefaultAttributeConverter;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentModifier;
import com.lorlevik.xworks.xmlobject.web.DefaultAttributeGuiComponentModifier;

import wt.util.LocalizableMessage;

/**
 * implements interface {@link WebFormAttributeInfo}
 */
public abstract class BaseWebFormAttributeInfo implements WebFormAttributeInfo {
    public AttributeAccessor attributeAccessor() {
        return XWorksHelper.getObjectInstance(JavaPropertyAccessor.class);
    }

    public boolean required() {
        return false;
    }

    public String defaultValue() {
        // Returns a fixed marker string rather than null or an empty string, so having no default
        // value can be told apart from an explicit empty default.
        return "_$_NONE_$_";
    }

    public UnitConfigInfo unit() {
        return new DefaultUnitConfigInfo();
    }

    public int maxLength() {
        // Text input defaults are at most 80 characters, 20 wide, and 2 rows when the input spans
        // several lines.
        return 80;
    }

    public int textSize() {
        return 20;
    }

    public int textRows() {
        return 2;
    }

    public GuiComponentType viewGui() {
        return GuiComponentType.TEXT;
    }

    public GuiComponentType createGui() {
        return GuiComponentType.TEXTBOX;
    }

    public GuiComponentType editGui() {
        return GuiComponentType.TEXTBOX;
    }

    public Class<? extends AttributeGuiComponentModifier> guiComponentModifier() {
        return DefaultAttributeGuiComponentModifier.class;
    }

    public EnumerationProviderInfo enumerationProvider() {
        return new DefaultEnumerationProviderInfo();
    }

    public AttributeConverter converter() {
        return XWorksHelper.getObjectInstance(DefaultAttributeConverter.class);
    }

    public AttributeClientValidatorInfo clientValidator() {
        return new DefaultAttributeClientValidatorInfo();
    }

    public ServerAttributeValueValidatorInfo[] serverValidators() {
        // Even when no validators are configured, one default validator entry is returned, so the
        // array is never empty.
        ServerAttributeValueValidatorInfo defaultValidator = new DefaultServerAttributeValueValidatorInfo();
        return new ServerAttributeValueValidatorInfo[]{defaultValidator};
    }

    public LocalizableMessage tooltip() {
        return NONE_MESSAGE;
    }

    public LocalizableMessage label() {
        return NONE_MESSAGE;
    }

    public JavascriptActionInfo[] javascriptActions() {
        return new JavascriptActionInfo[0];
    }

    public HtmlAttributeInfo[] htmlAttributes() {
        return new HtmlAttributeInfo[0];
    }

    public ExtraOptionInfo[] extraOptions() {
        return new ExtraOptionInfo[0];
    }

    public PickerConfigInfo pickerConfig() {
        return new DefaultPickerConfigInfo();
    }

    public AttributeContainerConfigInfo attributeContainerConfig() {
        return new DefaultAttributeContainerConfigInfo();
    }

    public TableColumnConfigInfo tableColumnConfig() {
        return new DefaultTableColumnConfigInfo();
    }

    public HtmlWrapperInfo htmlWrapper() {
        return new DefaultHtmlWrapperInfo();
    }

    public String dataUtilityId() {
        return "";
    }
}
