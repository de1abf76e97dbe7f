/*
 * Builds the web form input for an array attribute with a numeric element type, handing each
 * element to the injected NumericFactory. build requires an array whose element type
 * NumericFactory supports and dispatches on the display mode. The editable path wraps one numeric
 * input per non-null element, plus an empty template used as padding, in a
 * MultiValuedInputComponent. The read-only path joins the per-element displays with separators.
 * Both paths overwrite the type and value in the build context for each element and leave it
 * describing the last one.
 */
package com.lorlevik.xworks.xmlobject.web.guifactory;

import com.lorlevik.core.components.rendering.GuiComponent;
import com.lorlevik.core.components.rendering.guicomponents.AttributeInputComponent;
import com.lorlevik.core.components.rendering.guicomponents.GUIComponentArray;
import com.lorlevik.core.components.rendering.guicomponents.MultiValuedInputComponent;
import com.lorlevik.core.components.rendering.guicomponents.TextDisplayComponent;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.xmlobject.annotation.DisplayMode;
import com.lorlevik.xworks.xmlobject.annotation.GuiComponentType;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttributeInfo;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentBuildContext;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * The multi-valued attribute will produce a list of NUMERIC display
 * 
 *
 */
public class MultiValuedNumericFactory extends AbstractGuiComponentFactory
{
    /**
     * Does all per-element rendering, so it must be injected through setNumericFactory before
     * build runs for a visible attribute.
     */
    private NumericFactory numericFactory;

    public void setNumericFactory(NumericFactory numericFactory)
    {
        this.numericFactory = numericFactory;
    }

    @Override
    public boolean isSupported(GuiComponentType componentType)
    {
        return (GuiComponentType.MULTIVALUED_NUMERIC == componentType);
    }

    @Override
    protected GuiComponent build(AttributeGuiComponentBuildContext buildContext)
    {
        Class dataType = buildContext.getAttributeType();
        // A scalar type falls to the else branch and fails; support for the element type is
        // decided by NumericFactory alone.
        if(dataType.isArray())
        {
            Class attributeType = dataType.getComponentType();
            if (!NumericFactory.isSupportedDataType(attributeType))
            {
                throw new ConfigurationException(GuiComponentType.MULTIVALUED_NUMERIC + " only supports numeric value! but " + buildContext.getAttributeType()  + " for attribute "+buildContext.getAttributeName());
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
            throw new ConfigurationException(GuiComponentType.MULTIVALUED_NUMERIC + " only supported numeric array value!");
        }

    }

    
    /**
     * Editable list of numeric inputs, one per non-null stored element, topped up with the
     * template input.
     */
    protected GuiComponent createReadWriteGui(AttributeGuiComponentBuildContext buildContext)
    {
        Object arrayValue = buildContext.getAttributeValue();
        Class arrayType = buildContext.getAttributeType();
        Class attributeType = null;
        if (!arrayType.isArray()
                || !(arrayValue == null || arrayValue.getClass().isArray()))
        {
            throw new ConfigurationException(GuiComponentType.MULTIVALUED_NUMERIC + " only supported numeric array value!");
        }
        attributeType = arrayType.getComponentType();
        // Switches the context to the element type and multi-valued mode with no value; these
        // changes are not undone afterwards.
        buildContext.setAttributeType(attributeType);
        buildContext.setAttributeValue(null);
        buildContext.setMultiValuedSupport(true);
        // Built while the context holds no value, so this input is empty; the cast requires
        // numericFactory to return an AttributeInputComponent here. The same instance serves as
        // template and padding.
        AttributeInputComponent defaultNumericInput = (AttributeInputComponent) numericFactory.make(buildContext);
        int visibleElements = 1;
        List<AttributeInputComponent> numericInputs = new ArrayList<AttributeInputComponent>();
        if (arrayValue != null && Array.getLength(arrayValue) !=0)
        {
            for (int i=0; i<Array.getLength(arrayValue); i++)
            {
                Object v =Array.get(arrayValue, i);
                // Null elements are skipped; only the element value is put in the context, with no
                // converted string set here.
                if(v!=null)
                {
                    buildContext.setAttributeValue(v);
                    AttributeInputComponent numericInput = (AttributeInputComponent) numericFactory.make(buildContext);
                    numericInputs.add(numericInput);
                }
            }
            // The visible count equals the non-null elements; it keeps its initial 1 only when the
            // array is null or empty.
            visibleElements = numericInputs.size();

            if(numericInputs.size()<5)
            {
                for(int i=0; i<=5 - numericInputs.size(); i++)
                {
                    numericInputs.add(defaultNumericInput);
                }
            }
            
        }
        else
        {
            // With no stored values the list holds five references to the template.
            for(int i=1; i<=5; i++)
            {
                numericInputs.add(defaultNumericInput);
            }
        }
        
        MultiValuedInputComponent multiValuesInput = new MultiValuedInputComponent(numericInputs, defaultNumericInput);
        multiValuesInput.setColumnName(buildContext.getFormElementName());
        multiValuesInput.setRequired(buildContext.isRequired());
        multiValuesInput.setMultiValued(true);
        multiValuesInput.setVisibleElements(visibleElements);
        
        return multiValuesInput;
    }
    
    /**
     * Shows the stored numbers in array order as display components joined by separators.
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
            throw new ConfigurationException(GuiComponentType.MULTIVALUED_NUMERIC + " only supported numeric array value!");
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
                    buildContext.setAttributeValue(v);
                    buildContext.setAttributeType(attributeType);
                    // The display mode in the context stays READ_ONLY, so numericFactory renders
                    // each element with that mode, the element type and multi-valued support.
                    buildContext.setMultiValuedSupport(true);
                    
                    displayGui = numericFactory.make(buildContext);
                    array.addGUIComponent(displayGui);
                }
                
                
            }
            
            return  array;
        }

    }

}
