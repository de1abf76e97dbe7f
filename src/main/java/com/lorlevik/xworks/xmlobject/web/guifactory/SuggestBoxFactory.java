/*
 * Builds a suggest box backed by a suggestion service named in an extra option, which is required
 * unless the attribute is hidden. The attribute value, a String or a ValueWithDisplayText, is
 * split into a stored value and a display text. Read-only mode shows only the display text as
 * XSS-checked text; editable mode builds a SuggestTextBox showing the display text and keeping the
 * stored value in a hidden field.
 */
package com.lorlevik.xworks.xmlobject.web.guifactory;

import com.lorlevik.core.components.rendering.GuiComponent;
import com.lorlevik.core.components.rendering.guicomponents.SuggestTextBox;
import com.lorlevik.core.components.rendering.guicomponents.TextDisplayComponent;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.xmlobject.annotation.DisplayMode;
import com.lorlevik.xworks.xmlobject.annotation.GuiComponentType;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttributeInfo;
import com.lorlevik.xworks.xmlobject.attribute.ValueWithDisplayText;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentBuildContext;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

/**
 * Create a suggest box
 */
public class SuggestBoxFactory extends AbstractGuiComponentFactory
{
  /**
   * Both groups are greedy, so with several separators the last one splits: "A$$$~~~$$$B" gives
   * value "A" and display text "B".
   */
  private static final Pattern pattern = Pattern.compile("(.*)\\$\\$\\$~~~\\$\\$\\$(.*)");
  
  public boolean isSupported(GuiComponentType componentType)
  {
    return componentType == GuiComponentType.SUGGEST_BOX ;
  }

  @Override
  protected GuiComponent build(AttributeGuiComponentBuildContext contextInfo)
  {
    if(contextInfo.getDisplayMode() == DisplayMode.HIDE)
    {
      return createBlankText(contextInfo);
    }
    WebFormAttributeInfo attrAnnotation = contextInfo.getWebFormAttribute();
    String serviceKey = getExtraOption(attrAnnotation, "suggest.box.Suggestable.id");
    // Checked after the HIDE test, so hidden attributes need no service key.
    if(StringUtils.isBlank(serviceKey))
    {
      throw new ConfigurationException("For using SUGGEST_BOX, must define ExtraOption.SUGGEST_BOX_SUGGESTABLE_ID by WebFormAttribute");
    }
    
    Object valueObject = contextInfo.getAttributeValue();
    String displayText = "";
    String valueText = "";
    if(valueObject instanceof String)
    {
      Matcher matcher = pattern.matcher((String)valueObject);
      if(matcher.find())
      {
        valueText = matcher.group(1);
        displayText = matcher.group(2);
      }
      else
      {
        // Without the separator the whole string serves as both value and display text.
        displayText = valueObject.toString();
        valueText = valueObject.toString(); 
      }
    }
    else if(valueObject instanceof ValueWithDisplayText)
    {
      ValueWithDisplayText valueWithDisplayText = (ValueWithDisplayText)valueObject;
      displayText = valueWithDisplayText.getDisplayText();
      valueText = valueWithDisplayText.getValue();
    }
    else if(valueObject != null)
    {
      // A null value falls through every branch, leaving both texts empty; only other non-null
      // types are rejected.
      throw new ConfigurationException("SUGGEST_BOX only supports String or ValueWithDisplayText attributes!");
    }
    
    if(contextInfo.getDisplayMode() == DisplayMode.READ_ONLY)
    {
      TextDisplayComponent text = new TextDisplayComponent("", displayText);
      text.setCheckXSS(true);
      return text;
    }
    SuggestTextBox gui = new SuggestTextBox(getContextObjectIdentifer(contextInfo), serviceKey);
    
    gui.setColumnName(contextInfo.getFormElementName());
    // For element name "part", the hidden value field is "___part___textbox" and the visible box
    // is named "part_suggestBoxDisplay".
    gui.setAltHiddenFieldName("___" + contextInfo.getFormElementName() + "___textbox");
    gui.setName(contextInfo.getFormElementName() + "_suggestBoxDisplay");
    gui.setValue(displayText);
    gui.setHiddenValue(valueText);
    gui.setRequired(contextInfo.isRequired());
    gui.setMaxLength(attrAnnotation.maxLength());
    gui.setWidth(attrAnnotation.textSize());
    
    if(DisplayMode.READ_ONLY == contextInfo.getDisplayMode())
    {
      gui.setEditable(false);
    }
    return gui;
  }

}
