/*
 * Builds the web form input for an array attribute of strings or numbers whose elements are picked
 * from an enumeration provider. build requires an array type with a supported element type and
 * dispatches on the display mode. The editable path turns each non-null element into its own
 * StringInputComponent and wraps them, with an empty template input, in a
 * MultiValuedInputComponent. The read-only path renders each element through the injected
 * TextDisplayFactory or NumericFactory, joined by separators. Both paths overwrite the type, value
 * and converted value in the build context per element, so afterwards the context describes the
 * last element processed.
 */
package com.lorlevik.xworks.xmlobject.web.guifactory;

import com.lorlevik.core.components.rendering.GuiComponent;
import com.lorlevik.core.components.rendering.guicomponents.AttributeInputComponent;
import com.lorlevik.core.components.rendering.guicomponents.GUIComponentArray;
import com.lorlevik.core.components.rendering.guicomponents.MultiValuedInputComponent;
import com.lorlevik.core.components.rendering.guicomponents.StringInputComponent;
import com.lorlevik.core.components.rendering.guicomponents.TextDisplayComponent;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.windchill.util.UnitUtils;
import com.lorlevik.xworks.xmlobject.annotation.DisplayMode;
import com.lorlevik.xworks.xmlobject.annotation.EnumerationProviderType;
import com.lorlevik.xworks.xmlobject.annotation.EnumerationValue;
import com.lorlevik.xworks.xmlobject.annotation.GuiComponentType;
import com.lorlevik.xworks.xmlobject.annotation.UnitType;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttributeInfo;
import com.lorlevik.xworks.xmlobject.attribute.AttributeConverter;
import com.lorlevik.xworks.xmlobject.attribute.FloatingPointUnit;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentBuildContext;
import com.lorlevik.xworks.xmlobject.web.OperationType;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import wt.util.WTException;
import wt.util.WTRuntimeException;

/**
 * The multi-valued attribute will produce a list of MULTIVALUED_COMBOBOX display
 * 
 *
 */
public class MultiValuedComboBoxFactory extends AbstractGuiComponentFactory
{
    /**
     * Used only by the read-only path for numeric elements; must be injected through
     * setNumericFactory before such an attribute is shown read-only.
     */
    private NumericFactory numericFactory;
    /**
     * Used only by the read-only path for String elements; must be injected before such an
     * attribute is shown read-only.
     */
    private TextDisplayFactory textDisplayFactory;
    
    /**
     * Accepts String and its subtypes, any Number subtype, and the primitives int, long, float,
     * double and short; byte, char and boolean element types are rejected.
     */
    private static boolean isSupportedDataType(Class dataType)
    {
        if (String.class.isAssignableFrom(dataType) ||
                // Number and primitive numbers...
                Number.class.isAssignableFrom(dataType) ||
                int.class.equals(dataType) ||
                long.class.equals(dataType) ||
                float.class.equals(dataType) ||
                double.class.equals(dataType) ||
                short.class.equals(dataType))
        {
                return true;
        }
        return false;
    }
    
    public void setNumericFactory(NumericFactory numericFactory)
    {
        this.numericFactory = numericFactory;
    }
    
    public void setTextDisplayFactory(TextDisplayFactory textDisplayFactory)
    {
        this.textDisplayFactory = textDisplayFactory;
    }
    
    @Override
    public boolean isSupported(GuiComponentType componentType)
    {
        return (GuiComponentType.MULTIVALUED_COMBOBOX == componentType);
    }

    @Override
    protected GuiComponent build(AttributeGuiComponentBuildContext buildContext)
    {
        
        Class dataType = buildContext.getAttributeType();
        // A scalar attribute type falls to the else branch and fails with a
        // ConfigurationException.
        if(dataType.isArray())
        {
            Class attributeType = dataType.getComponentType();
            if (!isSupportedDataType(attributeType))
            {
                throw new ConfigurationException(GuiComponentType.MULTIVALUED_COMBOBOX + " only supports numeric or string value! but " + buildContext.getAttributeType()  + " for attribute "+buildContext.getAttributeName());
            }
            
            if (DisplayMode.HIDE == buildContext.getDisplayMode())
            {
                return createBlankText(buildContext);
            }
            else if (DisplayMode.READ_ONLY == buildContext.getDisplayMode())
            {
                return createReadOnlyGui(buildContext);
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
        else
        {
            throw new ConfigurationException(GuiComponentType.MULTIVALUED_COMBOBOX + " only supported numeric or string array value!");
        }

    }

    /**
     * Builds one enumeration-backed input for the single element currently described by the build
     * context; it is used for the empty template and for each stored element.
     */
    protected StringInputComponent createStringInputComponent(AttributeGuiComponentBuildContext buildContext)
    {
        WebFormAttributeInfo attributeDef = buildContext.getWebFormAttribute();
        // Checked on every call, so a missing provider fails when the first input is built.
        if (attributeDef.enumerationProvider().provierType() == EnumerationProviderType.NONE)
        {
            throw new ConfigurationException("To use MULTIVALUED_COMBOBOX, must define a EnumerationProvider for the attribute");
        }
        List<EnumerationValue> enumValues = getEnumerationProviderDelegate().getEnumerationValues(attributeDef.enumerationProvider(), buildContext);
        List<String> internalValues = new ArrayList<String>(enumValues.size());
        List<String> descriptions = new ArrayList<String>(enumValues.size());
        
        // Non-selectable values are left out; internalValues and descriptions stay index-aligned
        // as submitted value and label.
        for (EnumerationValue enumV : enumValues)
        {
            if(enumV.isSelectable())
            {
                internalValues.add(enumV.getValue());
                descriptions.add(enumV.getDescription().getLocalizedMessage(getCurrentLocaleResolver().getCurrentLocale()));
            }
            
        }
        StringInputComponent box = new StringInputComponent("", internalValues, descriptions);
        box.setName(buildContext.getFormElementName());
        
        //set default value
        if(buildContext.getOperationType()== OperationType.CREATE && ! "_$_NONE_$_".equals(attributeDef.defaultValue()) && StringUtils.isNotBlank(attributeDef.defaultValue()))
        {
            // The default applies only on create and only when defaultValue is neither blank nor
            // the "_$_NONE_$_" marker; a non-blank value set further down replaces it.
            box.setValue(attributeDef.defaultValue());
        }  
        
        
        //UOM
        if(UnitType.NONE!=attributeDef.unit().type())
        {
            // A hidden field carrying the display unit is added only for QUANTITY_OF_MEASURE units
            // whose display unit message is not blank; other unit types add nothing.
            String displayUnit = getMessageSourceManager().getMessage(attributeDef.unit().displayUnit());
            if(StringUtils.isNotBlank(displayUnit) && attributeDef.unit().type() == UnitType.QUANTITY_OF_MEASURE)
            {
                box.addHiddenField("___" + getFormElementName(buildContext)+"_UOM___textbox", displayUnit);
            }
              
        }
        
        
        // Starts from the converted string already in the context; the unit conversion below may
        // replace it.
        String value = buildContext.getConvertedValue().getValue();
        //Handle unit conversion
        if(buildContext.getAttributeValue()!=null && UnitType.QUANTITY_OF_MEASURE == attributeDef.unit().type())
        {
            Object valueObject = buildContext.getAttributeValue();
            // Under QUANTITY_OF_MEASURE the element must be a Number, so a String element with
            // that unit type fails here.
            if(!(valueObject instanceof Number))
            {
                throw new ConfigurationException("attribute " + attributeDef.name() + " data type must be double|Double|BigDecimal|FloatingPointUnit if unit type is QUANTITY_OF_MEASURE!");
            }
            
            try
            {
                String baseUnit = getMessageSourceManager().getMessage(attributeDef.unit().baseUnit());
                String displayUnit = getMessageSourceManager().getMessage(attributeDef.unit().displayUnit());
                Number number = (Number)valueObject;
                // Without needConversion the converted string from the context is kept unchanged.
                if(attributeDef.unit().needConversion())
                {
                    
                    // A FloatingPointUnit converts itself to the display unit using its own
                    // precision; any other Number is converted from base to display unit as a
                    // double and then formatted by the attribute's converter.
                    if(number instanceof FloatingPointUnit)
                    {
                        FloatingPointUnit fpUnit = (FloatingPointUnit)number;
                        value = fpUnit.toUnit().convertToString(displayUnit, fpUnit.getPrecision());
                    }
                    else
                    {
                        double convertedValue = UnitUtils.convertUnit(baseUnit, displayUnit, number.doubleValue());
                        number = convertedValue;
                        //convert the value to string by the converter            
                       value =  attributeDef.converter().toString(number).getValue();
                    }
                }
            }
            catch (WTException e)
            {              
                // The checked WTException is rethrown unchecked with the same message, since this
                // method declares no checked exceptions.
                throw new WTRuntimeException(e, e.getMessage());
            }         
        }
 
        // A blank value leaves any default set above in place.
        if (StringUtils.isNotBlank(value))
        {

            box.setValue(value);
        }

        box.setRequired(buildContext.isRequired());
        
        // READ_ONLY locks the input and READ_WRITE unlocks it; in any other mode the component
        // keeps its own settings.
        if (buildContext.getDisplayMode() ==  DisplayMode.READ_ONLY)
        {
            box.setEditable(false);
            box.setReadOnly(true);
        }
        
        if (buildContext.getDisplayMode() ==  DisplayMode.READ_WRITE)
        {
            box.setEditable(true);
            box.setReadOnly(false);
        }

        return box;

    }

    
    /**
     * Produces the editable list: one input per non-null stored element, topped up with the
     * template, wrapped in a MultiValuedInputComponent.
     */
    protected GuiComponent createReadWriteGui(AttributeGuiComponentBuildContext buildContext)
    {
        WebFormAttributeInfo attributeDef = buildContext.getWebFormAttribute();
        Object arrayValue = buildContext.getAttributeValue();
        Class arrayType = buildContext.getAttributeType();
        Class attributeType = null;
        // Rejects a declared type that is not an array, or a value that is neither null nor an
        // array.
        if (!arrayType.isArray()
                || !(arrayValue == null || arrayValue.getClass().isArray()))
        {
            throw new ConfigurationException(GuiComponentType.MULTIVALUED_COMBOBOX + " only supported numeric array value!");
        }
        attributeType = arrayType.getComponentType();
        // The context is switched to the element type with no value before the template is built;
        // these changes are not undone afterwards.
        buildContext.setAttributeType(attributeType);
        buildContext.setAttributeValue(null);
        buildContext.setMultiValuedSupport(true);
        // This one instance is both the template handed to MultiValuedInputComponent and the
        // padding entry, so it can appear several times in stringInputs.
        StringInputComponent defaultComboBox = createStringInputComponent(buildContext);
        int visibleElements = 1;
        List<AttributeInputComponent> stringInputs = new ArrayList<AttributeInputComponent>();
        if (arrayValue != null && Array.getLength(arrayValue) !=0)
        {
            for (int i=0; i<Array.getLength(arrayValue); i++)
            {
                Object v =Array.get(arrayValue, i);
                // Null elements are skipped, so a stored {"A", null, "B"} yields two inputs.
                if(v!=null)
                {
                    buildContext.setAttributeType(attributeType);
                    buildContext.setAttributeValue(v);
                    
                    AttributeConverter converter = attributeDef.converter();
                    // Each element gets its own converted string from the attribute's converter,
                    // and createStringInputComponent shows that string as the input's value.
                    buildContext.setConvertedValue(converter.toString(buildContext.getAttributeValue()));
                    
                    
                    AttributeInputComponent stringInput = createStringInputComponent(buildContext);
                    stringInputs.add(stringInput);
                }
            }
            // The visible count equals the non-null elements; it keeps its initial 1 only when the
            // array is null or empty.
            visibleElements = stringInputs.size();

            if(stringInputs.size()<5)
            {
                for(int i=0; i<=5 - stringInputs.size(); i++)
                {
                    stringInputs.add(defaultComboBox);
                }
            }
            
        }
        else
        {
            // With no stored values the list holds five references to the template.
            for(int i=1; i<=5; i++)
            {
                stringInputs.add(defaultComboBox);
            }
        }
        
        MultiValuedInputComponent multiValuesInput = new MultiValuedInputComponent(stringInputs, defaultComboBox);
        multiValuesInput.setColumnName(buildContext.getFormElementName());
        multiValuesInput.setRequired(buildContext.isRequired());
        multiValuesInput.setMultiValued(true);
        multiValuesInput.setVisibleElements(visibleElements);
        
        return multiValuesInput;
    }
    
    /**
     * Renders the stored elements as display components in array order, without looking up
     * enumeration descriptions.
     */
    protected GuiComponent createReadOnlyGui(AttributeGuiComponentBuildContext buildContext)
    {
        WebFormAttributeInfo attributeDef = buildContext.getWebFormAttribute();
        Object values = buildContext.getAttributeValue();
        Class arrayType = buildContext.getAttributeType();
        Class attributeType = null;
        if (!arrayType.isArray()
                || !(values == null || values.getClass().isArray()))
        {
            throw new ConfigurationException(GuiComponentType.MULTIVALUED_COMBOBOX + " only supported numeric or string array value!");
        }
        attributeType = arrayType.getComponentType();

        // A null or empty array is shown as blank text.
        if (values == null || Array.getLength(values) == 0)
        {

            return createBlankText(buildContext);
        }
        else
        {
            // The separator is HTML and defaults to a comma when the option is blank.
            String separatorHtml = getExtraOption(attributeDef, "multivalued.gui.value.separator");
            if(StringUtils.isBlank(separatorHtml))
                separatorHtml=",";

            GUIComponentArray array = new GUIComponentArray();
            for (int i=0; i < Array.getLength(values); i++)
            {
                Object v =Array.get(values, i);
                if(v!=null)
                {
                    // A separator goes before each non-null element whose array index is above 0,
                    // with XSS checking off so its markup renders.
                    if(i>0)
                    {
                        TextDisplayComponent textDisplayComp = new TextDisplayComponent("", separatorHtml);
                        textDisplayComp.setCheckXSS(false);
                        array.addGUIComponent(textDisplayComp);
                    }
                    GuiComponent displayGui = null;
                    buildContext.setAttributeType(attributeType);
                    buildContext.setAttributeValue(v);
                    
                    AttributeConverter converter = attributeDef.converter();
                    buildContext.setConvertedValue(converter.toString(buildContext.getAttributeValue()));
                    
                    // Array.get boxes primitives, so an int[] element arrives as an Integer and
                    // takes the numeric branch when NumericFactory supports it; anything else is
                    // shown by toString with XSS checking on.
                    if(v instanceof String)
                    {
                        displayGui = textDisplayFactory.make(buildContext);
                    }
                    
                    else if (NumericFactory.isSupportedDataType(v.getClass()))
                    {
                        displayGui = numericFactory.make(buildContext);
                    }
                    else
                    {
                        TextDisplayComponent textDisplay = new TextDisplayComponent("", v.toString());
                        textDisplay.setCheckXSS(true);
                        displayGui = textDisplay;
                    }
                    array.addGUIComponent(displayGui);
                }
            }
            
            return  array;
        }

    }

}
