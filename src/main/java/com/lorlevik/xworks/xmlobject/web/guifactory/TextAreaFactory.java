/*
 * Builds a multi-line text input. Read-only attributes with the display.text.when.readOnly option
 * become XSS-checked text. Hidden attributes become a hidden TextBox that still carries the
 * converted value, unlike factories that return blank text. Otherwise a TextArea is sized from the
 * annotation, filled with the default on create or the converted value, marked read-only when
 * needed and given a client validator.
 */
package com.lorlevik.xworks.xmlobject.web.guifactory;

import com.lorlevik.core.components.rendering.GuiComponent;
import com.lorlevik.core.components.rendering.guicomponents.TextArea;
import com.lorlevik.core.components.rendering.guicomponents.TextBox;
import com.lorlevik.core.components.rendering.guicomponents.TextDisplayComponent;
import com.lorlevik.xworks.xmlobject.annotation.DisplayMode;
import com.lorlevik.xworks.xmlobject.annotation.GuiComponentType;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttributeInfo;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentBuildContext;
import com.lorlevik.xworks.xmlobject.web.OperationType;

/**
 * Create a text area with max length check
 */
public class TextAreaFactory extends AbstractGuiComponentFactory
{
  
  public boolean isSupported(GuiComponentType componentType)
  {
    return componentType == GuiComponentType.TEXTAREA ;
  }

  @Override
  protected GuiComponent build(AttributeGuiComponentBuildContext contextInfo)
  {
    WebFormAttributeInfo attrAnnotation = contextInfo.getWebFormAttribute();
    
    // Text mode is tested first, so it takes effect before the hidden and text-area branches.
    boolean displayAsText = contextInfo.getDisplayMode() == DisplayMode.READ_ONLY;
    displayAsText = displayAsText && "true".equalsIgnoreCase(getExtraOption(attrAnnotation, "display.text.when.readOnly"));
    if(displayAsText)
    {
      String valueText = getTextToDisplay(contextInfo);
      TextDisplayComponent text = new TextDisplayComponent("", valueText);
      text.setName(contextInfo.getFormElementName());
      text.setCheckXSS(true);
      return text;
    }
    
    // Read before the HIDE branch so the hidden box submits the current value.
    String value = contextInfo.getConvertedValue().getValue();
    if(contextInfo.getDisplayMode() == DisplayMode.HIDE)
    {
      TextBox box = new TextBox();
      box.setName(contextInfo.getFormElementName());
      box.setInputType("hidden");
      box.setHidden(true);
      box.setValue(value);
      box.setValueHidden(true);
      return box;
    }
    
    TextArea box = new TextArea();
    box.setName(contextInfo.getFormElementName());
    box.setMaxLength(attrAnnotation.maxLength());
    box.setWidth(attrAnnotation.textSize());
    box.setHeight(attrAnnotation.textRows());
    box.setRequired(contextInfo.isRequired());
    if(contextInfo.getOperationType() == OperationType.CREATE)
    {
      // On create the annotation default wins unless it is the "_$_NONE_$_" marker, in which case
      // the converted value is used as on edit.
      if(!"_$_NONE_$_".equals(attrAnnotation.defaultValue()))
      {
        box.setValue(attrAnnotation.defaultValue());
      }
      else
      {
        box.setValue(value);
      }
    }
    else
    {
      box.setValue(value);
    }
    if (contextInfo.getDisplayMode() == DisplayMode.READ_ONLY)
    {
      // Read-only without the text option keeps a TextArea, only marked read-only.
      box.setReadOnly(true);
    }
    
    // The client validator is attached after every other setting on the box.
    setClientValidator(contextInfo, box);
    return box;
  }
}
