/*
 * Builds the form control for a numeric attribute. build first rejects non-numeric attribute
 * types, then picks a component by display mode: blank text for HIDE, a NumericDisplayComponent
 * for READ_ONLY, or an ExtendedNumericInputComponent for READ_WRITE. Both visible paths share
 * getNumberValue, which resolves the localized label and unit, swaps in the annotation default on
 * create, unwraps precision-carrying values into doubles and converts from the base unit to the
 * display unit when configured. The editable control must have createUI called before its value
 * component is fetched for the tooltip, and its draw swaps in a renaming renderer when
 * multi-valued support is on.
 */
package com.lorlevik.xworks.xmlobject.web.guifactory;

import com.ibm.icu.math.BigDecimal;
import com.lorlevik.core.components.rendering.AbstractGuiComponent;
import com.lorlevik.core.components.rendering.GuiComponent;
import com.lorlevik.core.components.rendering.RenderingContext;
import com.lorlevik.core.components.rendering.RenderingException;
import com.lorlevik.core.components.rendering.RenderingManager;
import com.lorlevik.core.components.rendering.guicomponents.NumericDisplayComponent;
import com.lorlevik.core.components.rendering.guicomponents.NumericInputComponent;
import com.lorlevik.core.components.rendering.guicomponents.TextBox;
import com.lorlevik.core.components.rendering.renderers.TextBoxRenderer;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.windchill.util.UnitUtils;
import com.lorlevik.xworks.xmlobject.annotation.DisplayMode;
import com.lorlevik.xworks.xmlobject.annotation.GuiComponentType;
import com.lorlevik.xworks.xmlobject.annotation.UnitType;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttributeInfo;
import com.lorlevik.xworks.xmlobject.attribute.AttributeConverter;
import com.lorlevik.xworks.xmlobject.attribute.FloatingNumber;
import com.lorlevik.xworks.xmlobject.attribute.FloatingPointUnit;
import com.lorlevik.xworks.xmlobject.attribute.StringValues;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentBuildContext;
import com.lorlevik.xworks.xmlobject.web.OperationType;

import java.io.Writer;
import java.math.BigInteger;
import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

import wt.util.HTMLEncoder;

/**
 * Create a numeric input field with NumericInputComponent
 */
public  class NumericFactory extends AbstractGuiComponentFactory
{
  /**
   * Accepts any Number subclass plus the primitives int, long, float, double and short. Primitive
   * byte and char are not listed, so an attribute declared with either makes build throw a
   * ConfigurationException.
   */
  public static boolean isSupportedDataType(Class dataType)
  {
    if(Number.class.isAssignableFrom(dataType) || int.class.equals(dataType) || long.class.equals(dataType) 
        || float.class.equals(dataType) || double.class.equals(dataType) || short.class.equals(dataType) )
    {
      return true;
    }
    return false;
  }
  
  /**
   * Carries the resolved label, value, precision and unit from getNumberValue to the two component
   * builders; getNumberValue sets precision to -1 unless the value carried its own precision.
   */
  static class NumberValue
  {
    String label = "";
    /**
     * Null when the attribute has no value, or on create when the annotation gives no default.
     */
    Number value;
    int precision = 0;
    String displayUnit = "";
  }
  
  public boolean isSupported(GuiComponentType componentType)
  {
    return GuiComponentType.NUMERIC == componentType;
  }

  protected GuiComponent build(AttributeGuiComponentBuildContext buildContext)
  {
    // The type check runs before the display mode is looked at, so a wrongly typed attribute fails
    // even when it would be hidden.
    if(!isSupportedDataType(buildContext.getAttributeType()))
    {
      throw new ConfigurationException(GuiComponentType.NUMERIC + " only supports numeric value! but " + buildContext.getAttributeType() + " for attribute " + buildContext.getAttributeName());
    }
    
    if(DisplayMode.HIDE == buildContext.getDisplayMode())
    {
      return createBlankText(buildContext);
    }
    else if(DisplayMode.READ_ONLY == buildContext.getDisplayMode())
    {
      return createReadOnlyGui(buildContext);
    }
    else if(DisplayMode.READ_WRITE == buildContext.getDisplayMode())
    {
      return createReadWriteGui(buildContext);
    }
    // Reached for any display mode other than the three handled, including a null mode, since none
    // of the == tests match.
    throw new ConfigurationException("Unsupported DisplayMode " + buildContext.getDisplayMode());
  }
  
  protected NumberValue getNumberValue(AttributeGuiComponentBuildContext buildContext)
  {
    WebFormAttributeInfo webFormAttribute = buildContext.getWebFormAttribute();
    String label = getMessageSourceManager().getMessage(webFormAttribute.label());
    String displayUnit = "";
    // The unit is resolved only when a unit type is configured; otherwise it stays empty, and both
    // builders skip setting a unit because they test it with isNotBlank.
    if(UnitType.NONE != buildContext.getWebFormAttribute().unit().type())
    {
      displayUnit = getMessageSourceManager().getMessage(webFormAttribute.unit().displayUnit());
    }
    Number value = (Number)buildContext.getAttributeValue(); 
    // On create the stored value is ignored: the annotation default is parsed with the
    // annotation's converter, passing the string as both arguments of StringValues, or the value
    // becomes null when the default is the "_$_NONE_$_" marker.
    if(buildContext.getOperationType() == OperationType.CREATE)
    {
      String defaultValue = webFormAttribute.defaultValue();
      if(!"_$_NONE_$_".equals(defaultValue))
      {
        AttributeConverter attributeConveter = webFormAttribute.converter();
        value = (Number)attributeConveter.fromString(new StringValues(defaultValue, defaultValue), buildContext.getAttributeType());
      }
      else
      {
        value = null;
      }
    }
    
    // -1 marks a plain number with no precision of its own; it is passed unchanged to the
    // components.
    int precision = -1;
    // Unwrapping happens before unit conversion so conversion works on a plain double. After the
    // first branch the value is a Double, so the second instanceof test cannot also match.
    if(value instanceof FloatingPointUnit)
    {
      FloatingPointUnit fpUnit = (FloatingPointUnit)value;
      precision = fpUnit.getPrecision();
      value = fpUnit.doubleValue();
    }
    if(value instanceof FloatingNumber)
    {
      FloatingNumber floatNumber = (FloatingNumber)value;
      precision = floatNumber.getPrecision();
      value = floatNumber.doubleValue();
    }
    
    // Value need Conversion
    if(UnitType.QUANTITY_OF_MEASURE == webFormAttribute.unit().type() && webFormAttribute.unit().needConversion())
    {
      // Converts from the base unit to the display unit, both names resolved through the message
      // source. A null value skips conversion, so an empty create field stays empty.
      String baseUnit = getMessageSourceManager().getMessage(webFormAttribute.unit().baseUnit());
      if(value != null)
      {
        double convertedValue = UnitUtils.convertUnit(baseUnit, displayUnit, value.doubleValue());
        // The converted value is now a boxed Double; the precision taken from any wrapper is kept.
        value = convertedValue;
      }
    }
    
    NumberValue result = new NumberValue();
    result.label = label;
    result.displayUnit = displayUnit;
    result.value = value;
    result.precision = precision;
    return result;
  }
  
  /**
   * Read-only view: a display component showing the value with its precision, and the unit only
   * when one was resolved.
   */
  protected GuiComponent createReadOnlyGui(AttributeGuiComponentBuildContext buildContext)
  {
    NumberValue numberValue = getNumberValue(buildContext);
    NumericDisplayComponent numberDisplay = new NumericDisplayComponent(numberValue.label);
    numberDisplay.setValue(numberValue.value);
    numberDisplay.setPrecision(numberValue.precision);
    if(StringUtils.isNotBlank(numberValue.displayUnit))
    {
      numberDisplay.setUnitOfMeasure(numberValue.displayUnit);
    }
    return numberDisplay;
  }

  /**
   * Editable view: the input is configured with name, required flag, integer or float type, unit,
   * value and precision, then built and given a tooltip.
   */
  protected GuiComponent createReadWriteGui(AttributeGuiComponentBuildContext buildContext)
  {
    WebFormAttributeInfo webFormAttribute = buildContext.getWebFormAttribute();
    NumberValue numberValue = getNumberValue(buildContext);
    ExtendedNumericInputComponent numberInput = new ExtendedNumericInputComponent(numberValue.label);
    numberInput.setMultiValuedSupport(buildContext.isMultiValuedSupport());
    numberInput.setName(buildContext.getFormElementName());
    numberInput.setRequired(buildContext.isRequired());
    setNumberType(buildContext, numberInput);
    if(StringUtils.isNotBlank(numberValue.displayUnit))
    {
      numberInput.setUnitOfMeasure(numberValue.displayUnit);
      
      if(webFormAttribute.unit().type() == UnitType.QUANTITY_OF_MEASURE)
      {
        // For a quantity of measure the display unit is also sent back in a hidden field; for
        // element name "weight" the field is named "___weight_UOM___textbox".
        numberInput.addHiddenField("___" + getFormElementName(buildContext) + "_UOM___textbox", numberValue.displayUnit);
      }
    }
    numberInput.setValue(numberValue.value);
    numberInput.setPrecision(numberValue.precision);
    
    if(DisplayMode.READ_ONLY == buildContext.getDisplayMode())
    {
      numberInput.setReadOnly(true);
      numberInput.setEditable(false);
    }
    
    // The value component is fetched only after createUI, and the tooltip is applied to that
    // component.
    numberInput.createUI();
    AbstractGuiComponent valueComponent = numberInput.getValueComponent();
    setTooltip(buildContext, valueComponent);
    
    return numberInput;
  }

  /**
   * Matches exact classes, so subclasses do not match. Integer-like types give INTEGER; float,
   * double, both the ICU and java.math BigDecimal, FloatingPointUnit and FloatingNumber give
   * FLOAT. Any other Number, such as Byte, leaves the type as the component had it.
   */
  protected void setNumberType(AttributeGuiComponentBuildContext buildContext, NumericInputComponent numberInput)
  {
    Class<?> attributeType = buildContext.getAttributeType();
    if (Short.class == attributeType || short.class == attributeType || 
        Integer.class == attributeType || int.class == attributeType || 
        Long.class == attributeType || long.class == attributeType || 
        BigInteger.class == attributeType)
    {
      numberInput.setType(NumericInputComponent.Type.INTEGER);
    }
    else if (Float.class == attributeType || float.class == attributeType || 
        Double.class == attributeType || double.class == attributeType || 
        BigDecimal.class == attributeType || java.math.BigDecimal.class == attributeType ||
        FloatingPointUnit.class == attributeType ||
        FloatingNumber.class == attributeType)
    {
      numberInput.setType(NumericInputComponent.Type.FLOAT);
    }
  }
  
  
  /**
   * Renderer installed on the value text box of a multi-valued numeric input.
   */
  static class ExtendedTextBoxRenderer extends TextBoxRenderer
  {
    private static final long serialVersionUID = 4493721660295960183L;
    /**
     * Builds the name attribute of the text box with a ___combobox suffix
     * instead of the default one.
     */  
    public String getValueForNameAttribute(RenderingContext renderContext, TextBox textBox, boolean old, boolean encodeForHTML) throws RenderingException
    {
      String compName = getComponentName(textBox, renderContext);
      if (compName == null)
      {
        throw new RenderingException("You must provide a name to the TextBox");
      }
      else
      {
        // For context string "ctx", component "qty" and old set, the name is
        // "ctx___qty___combobox___old". HTML encoding is applied to the whole joined string.
        String returnVal = renderContext.getContextString() + "___" + compName + "___combobox" + ((old) ? "___old" : "");
        if (encodeForHTML)
        {
          returnVal = HTMLEncoder.encodeForHTMLAttribute(returnVal);
        }
        return returnVal;
      }
    }

    /**
     * Binds a length limiting script to the onkeypress and 
     * onpaste events of the textbox
     */
    public void buildJavaScriptActions(TextBox textBox)
    {
      // The script is bound only for a positive max length, and receives both the byte limit and
      // the character limit.
      if (textBox.getMaxLength() > 0)
      {
        String jsAction = "XmlObject.limitCharsOnKeyPress(this," + textBox.getMaxByteLength() + "," + textBox.getMaxLength() + ",event);";
        textBox.appendJsAction("onkeypress", jsAction);
        textBox.appendJsAction("onpaste", jsAction);
      }
    }
  }
  
  /**
   * Numeric input that can redraw its value text box with ExtendedTextBoxRenderer; the flag is set
   * by createReadWriteGui from the build context.
   */
  static class ExtendedNumericInputComponent extends NumericInputComponent
  {
    private static final long serialVersionUID = 7203414347820861269L;
    // When set, the value text box is drawn with ExtendedTextBoxRenderer
    private boolean multiValuedSupport = false;
    public void setMultiValuedSupport(boolean multiValuedSupport)
    {
      this.multiValuedSupport = multiValuedSupport;
    }
    public boolean isMultiValuedSupport() { return multiValuedSupport; }
    
    public ExtendedNumericInputComponent()
    {
      super();
    }
    
    public ExtendedNumericInputComponent(String label, ArrayList<String> internalValues, ArrayList<String> displayValues, boolean radioButtonStyle)
    {
      super(label, internalValues, displayValues, radioButtonStyle);
    }

    public ExtendedNumericInputComponent(String label, ArrayList<String> internalValues, ArrayList<String> displayValues)
    {
      super(label, internalValues, displayValues);
    }

    public ExtendedNumericInputComponent(String label)
    {
      super(label);
    }
    
    public void draw(Writer out, RenderingContext renderContext) throws RenderingException
    {
      // A new renderer is installed on each draw, and only when the value component is a TextBox.
      if(multiValuedSupport)
      {
        AbstractGuiComponent gui = getValueComponent();
        if(gui instanceof TextBox)
        {
          gui.setRenderer(new ExtendedTextBoxRenderer());
        }
      }
      // Draws nothing when hidden; otherwise uses the component's own renderer if set, else the
      // one RenderingManager supplies for it.
      if (!componentHidden)
      {
        // call draw on renderer
        if (renderer != null)
        {
          renderer.draw(this, out, renderContext);
        }
        else
        {
          // use the default renderer
          RenderingManager.getInstance().getRenderer(this).draw(this, out, renderContext);
        }
      }
    }
  }
}
