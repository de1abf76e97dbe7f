/*
 * Builds the web form widget for a String[] attribute whose choices come from an enumeration
 * provider. build checks the attribute type and provider, then picks a path from the display mode.
 * HIDE gives blank text and READ_WRITE an editable multi-select ComboBox. READ_ONLY gives either
 * that ComboBox locked against edits or, when the extra option display.text.when.readOnly is
 * "true", a row of text components listing the chosen descriptions. Both paths fetch the allowed
 * values from the enumeration provider delegate and match them against the stored array in the
 * build context.
 */
package com.lorlevik.xworks.xmlobject.web.guifactory;

import com.lorlevik.core.components.rendering.GuiComponent;
import com.lorlevik.core.components.rendering.guicomponents.ComboBox;
import com.lorlevik.core.components.rendering.guicomponents.GUIComponentArray;
import com.lorlevik.core.components.rendering.guicomponents.TextDisplayComponent;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.windchill.util.SessionUtils;
import com.lorlevik.xworks.xmlobject.annotation.DisplayMode;
import com.lorlevik.xworks.xmlobject.annotation.EnumerationProviderType;
import com.lorlevik.xworks.xmlobject.annotation.EnumerationValue;
import com.lorlevik.xworks.xmlobject.annotation.GuiComponentType;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttributeInfo;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentBuildContext;
import com.lorlevik.xworks.xmlobject.web.OperationType;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Produces a multi-selection ComboBox for a String[] attribute based on the enumeration provider
 * 
 *
 */
public class MultiSelectComboBoxFactory extends AbstractGuiComponentFactory
{

    @Override
    public boolean isSupported(GuiComponentType componentType)
    {
        return (GuiComponentType.MULTI_SELECT_COMBOBOX == componentType);
    }

    @Override
    protected GuiComponent build(AttributeGuiComponentBuildContext buildContext)
    {
        // Exact class comparison, so only String[] passes; Object[] or any other array type is
        // rejected before anything is rendered.
        if (String[].class != buildContext.getAttributeType())
        {
            throw new ConfigurationException(GuiComponentType.MULTI_SELECT_COMBOBOX + " only supported String[] value!");
        }
        WebFormAttributeInfo attributeDef = buildContext.getWebFormAttribute();
        // Both output forms turn stored values into labels through the provider, so a NONE
        // provider is treated as a configuration error.
        if (attributeDef.enumerationProvider().provierType() == EnumerationProviderType.NONE)
        {
            throw new ConfigurationException("To use MULTI_SELECT_COMBOBOX, must define a EnumerationProvider for the attribute!");
        }

        if (DisplayMode.HIDE == buildContext.getDisplayMode())
        {
            return createBlankText(buildContext);
        }
        else if (DisplayMode.READ_ONLY == buildContext.getDisplayMode())
        {
            // The match ignores case, so "TRUE" also picks text output; any other value or no
            // option falls back to the ComboBox, which createReadWriteGui then locks.
            if ("true".equalsIgnoreCase(getExtraOption(attributeDef, "display.text.when.readOnly")))
            {
                return createReadOnlyGui(buildContext);
            }
            else
            {
                return createReadWriteGui(buildContext);
            }
        }
        else if (DisplayMode.READ_WRITE == buildContext.getDisplayMode())
        {
            return createReadWriteGui(buildContext);
        }
        else
        {
            throw new ConfigurationException("Unsupported DisplayMode " + buildContext.getDisplayMode());
        }
    }

    private GuiComponent createReadWriteGui(AttributeGuiComponentBuildContext buildContext)
    {
        WebFormAttributeInfo attributeDef = buildContext.getWebFormAttribute();
        List<EnumerationValue> enumValues = getEnumerationProviderDelegate().getEnumerationValues(attributeDef.enumerationProvider(),
                buildContext);
        // produce combo box
        ComboBox combo = new ComboBox();
        combo.setName(buildContext.getFormElementName());
        combo.setMultiSelect(true);
        combo.setMultiValued(true);
        combo.setSize(attributeDef.textRows());
 
        // The two lists stay index-aligned: entry n of internalValues is the submitted value and
        // entry n of descriptions is its label.
        List<String> internalValues = new ArrayList<String>(enumValues.size());
        List<String> descriptions = new ArrayList<String>(enumValues.size());
        List<String> selectedValues = new ArrayList<String>(enumValues.size());
        // The blank option goes first, with an empty submitted value and a single space as label.
        if ("true".equalsIgnoreCase(getExtraOption(attributeDef, "combobox.show.blank.option")))
        {
            internalValues.add("");
            descriptions.add(" ");
        }

        for (EnumerationValue enumV : enumValues)
        {
            // Non-selectable values are left out of the choices, though a stored value equal to
            // one of them is still passed to setSelected below.
            if (enumV.isSelectable())
            {
                internalValues.add(enumV.getValue());
                descriptions.add(enumV.getDescription().getLocalizedMessage(getCurrentLocaleResolver().getCurrentLocale()));
            }
        }
        combo.setValues(descriptions);
        combo.setInternalValues(internalValues);
        
        String[] stringArray = (String[]) buildContext.getAttributeValue();

        // Null and empty entries are dropped, so a stored {"A", "", null} selects only "A", and a
        // null array selects nothing.
        if (stringArray != null)
        {
            for (String v : stringArray)
            {
                if (StringUtils.isNotEmpty(v))
                {
                    selectedValues.add(v);
                }
            }
        }

        // set default value
        if (buildContext.getOperationType() == OperationType.CREATE && !"_$_NONE_$_".equals(attributeDef.defaultValue()) && StringUtils.isNotBlank(attributeDef.defaultValue()) && selectedValues.isEmpty())
        {
            // The default applies only on create, only when no stored value survived the filter
            // above, and only when defaultValue is neither blank nor the "_$_NONE_$_" marker.
            selectedValues.add(attributeDef.defaultValue());
        }

        combo.setSelected(selectedValues);
        combo.setRequired(buildContext.isRequired());

        if (buildContext.getDisplayMode() == DisplayMode.READ_ONLY)
        {
            combo.setEditable(false);
            combo.setReadOnly(true);

        }

        return combo;
    }

    private GuiComponent createReadOnlyGui(AttributeGuiComponentBuildContext buildContext)
    {
        WebFormAttributeInfo attributeDef = buildContext.getWebFormAttribute();
        List<EnumerationValue> enumValues = getEnumerationProviderDelegate().getEnumerationValues(attributeDef.enumerationProvider(),
                buildContext);
        
        // The separator is inserted as HTML and defaults to a line break when the option is blank,
        // so each description gets its own line.
        String separatorHtml = getExtraOption(attributeDef, "multi.select.combobox.separator");
        if(StringUtils.isBlank(separatorHtml))
            separatorHtml="<br/>";
        GUIComponentArray array = new GUIComponentArray();
        int i = 0;
        // Order follows the enumeration, not the stored array: with choices A, B, C and stored
        // {"C", "A"} the output is A, separator, C. Stored values absent from the enumeration are
        // not shown, and non-selectable values are shown here if stored.
        for (EnumerationValue enumValue : enumValues)
        {
            boolean valueSelected = isSelectedValues(enumValue.getValue(), (String[])buildContext.getAttributeValue());
            if (valueSelected)
            {
                // i counts shown items, so a separator goes only between two shown descriptions
                // and never before the first.
                if (i > 0)
                {
                    TextDisplayComponent separator = new TextDisplayComponent("", separatorHtml);
                    separator.setCheckXSS(false);
                    array.addGUIComponent(separator);
                }
                // This path takes the locale from SessionUtils, not from the locale resolver used
                // by createReadWriteGui.
                String displayText = enumValue.getDescription().getLocalizedMessage(SessionUtils.getLocale());
                TextDisplayComponent displayTextGui = new TextDisplayComponent("",displayText);
                array.addGUIComponent(displayTextGui);
                i++;
            }
        }

        return array;
    }

    /**
     * StringUtils.equals is null-safe, so a null enumeration value matches a null entry; a null or
     * empty array matches nothing.
     */
    private boolean isSelectedValues(String enumValue, String[] selectedValues)
    {
        if(selectedValues == null || selectedValues.length==0)
            return false;
        
        for (String selectedValue : selectedValues)
        {
            if (StringUtils.equals(enumValue, selectedValue))
                return true;
        }

        return false;

    }

}
