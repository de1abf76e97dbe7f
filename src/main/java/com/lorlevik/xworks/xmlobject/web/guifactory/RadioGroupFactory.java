/*
 * Builds a radio button group for an attribute whose choices come from an enumeration provider.
 * Hidden attributes get blank text; read-only ones with the display.text.when.readOnly option get
 * plain XSS-checked text. Otherwise each selectable enumeration value becomes a button, checked
 * when it equals the current or default value, optionally preceded by an "undefined" button. Any
 * mode other than READ_WRITE makes the group non-editable, and an extra option picks vertical
 * layout for the renderer.
 */
package com.lorlevik.xworks.xmlobject.web.guifactory;

import com.lorlevik.core.components.rendering.GuiComponent;
import com.lorlevik.core.components.rendering.guicomponents.RadioButton;
import com.lorlevik.core.components.rendering.guicomponents.RadioButtonGroup;
import com.lorlevik.core.components.rendering.guicomponents.TextDisplayComponent;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.xmlobject.annotation.DisplayMode;
import com.lorlevik.xworks.xmlobject.annotation.EnumerationProviderType;
import com.lorlevik.xworks.xmlobject.annotation.EnumerationValue;
import com.lorlevik.xworks.xmlobject.annotation.GuiComponentType;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttributeInfo;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentBuildContext;
import com.lorlevik.xworks.xmlobject.web.CurrentLocaleResolverAware;
import com.lorlevik.xworks.xmlobject.web.OperationType;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Create a radio group
 */
public class RadioGroupFactory extends AbstractGuiComponentFactory implements CurrentLocaleResolverAware
{
  public boolean isSupported(GuiComponentType componentType)
  {
    return GuiComponentType.RADIO_GROUP == componentType;
  }

  @Override
  protected GuiComponent build(AttributeGuiComponentBuildContext buildContext)
  {
    if(buildContext.getDisplayMode() == DisplayMode.HIDE)
    {
      return createBlankText(buildContext);
    }
    
    WebFormAttributeInfo attrAnnotation = buildContext.getWebFormAttribute();
    // The provider check follows the HIDE test, so a hidden attribute needs no provider.
    if(attrAnnotation.enumerationProvider().provierType() == EnumerationProviderType.NONE)
    {
      throw new ConfigurationException("To use Radio Group, must define a EnumerationProvider for the attribute");
    }
    
    boolean displayAsText = buildContext.getDisplayMode() == DisplayMode.READ_ONLY;
    // This option is compared ignoring case, while the vertical option below uses case-sensitive
    // equals, so "TRUE" turns on text mode but not vertical layout.
    displayAsText = displayAsText && "true".equalsIgnoreCase(getExtraOption(attrAnnotation, "display.text.when.readOnly"));
    if(displayAsText)
    {
      String valueText = getTextToDisplay(buildContext);
      TextDisplayComponent text = new TextDisplayComponent("", valueText);
      text.setName(buildContext.getFormElementName());
      text.setCheckXSS(true);
      return text;
    }

    List<EnumerationValue> enumValues = 
      getEnumerationProviderDelegate().getEnumerationValues(buildContext.getWebFormAttribute().enumerationProvider(), buildContext);
    String value = buildContext.getConvertedValue().getValue();
    // On create, a real annotation default replaces the converted value, so the buttons are
    // matched against the default string.
    if(buildContext.getOperationType() == OperationType.CREATE && 
        !"_$_NONE_$_".equals(attrAnnotation.defaultValue()))
    {
      value = attrAnnotation.defaultValue();
    }
    
    RadioButtonGroup radioButtonGroup = new ExtendedRadioButtonGroup();
    if("true".equalsIgnoreCase(getExtraOption(attrAnnotation, "radio.group.show.undefined.value")))
    {
      RadioButton radioButton = new RadioButton();
      radioButton.setLabel(getMessageSourceManager().getMessage(guifactoryResource.class.getName(), "UNDEFINED"));
      radioButton.setRenderLabel(true);
      // The undefined button's id ends in a bare "|" and its qualifier is empty; it is checked
      // when the value is null, empty or whitespace.
      radioButton.setId(getContextObjectIdentifer(buildContext) + "|");
      radioButton.setNameQualifier("");
      radioButton.setColumnName(buildContext.getFormElementName());
      if(StringUtils.isBlank(value))
      {
        radioButton.setChecked(true);
      }
      radioButtonGroup.addButton(radioButton);
    }
    for (EnumerationValue enumValue : enumValues)
    {
      // Non-selectable values get no button, so a stored value matching one leaves no value button
      // checked.
      if (!enumValue.isSelectable())
      {
        continue;
      }
      String label = enumValue.getDescription().getLocalizedMessage(getCurrentLocaleResolver().getCurrentLocale());
      RadioButton radioButton = new RadioButton();
      radioButton.setLabel(label);
      radioButton.setRenderLabel(true);
      // The id is the context object identifier, a "|", and the enumeration value, the same form
      // the undefined button uses with an empty value.
      radioButton.setId(getContextObjectIdentifer(buildContext) + "|" + enumValue.getValue());
      radioButton.setNameQualifier(enumValue.getValue());
      radioButton.setColumnName(buildContext.getFormElementName());
      // Exact, case-sensitive string match against the enumeration value.
      if (enumValue.getValue().equals(value))
      {
        radioButton.setChecked(true);
      }
      radioButtonGroup.addButton(radioButton);
    }
    radioButtonGroup.setRequired(buildContext.isRequired());
    if (DisplayMode.READ_WRITE != buildContext.getDisplayMode())
    {
      radioButtonGroup.setEditable(false);
    }
    boolean vertical = false;
    vertical = "true".equals(getExtraOption(attrAnnotation, "radio.group.align.vertical"));
    radioButtonGroup.setRenderer(new ExtendedRadioButtonGroupRenderer(vertical));
    return radioButtonGroup;
  }

}
