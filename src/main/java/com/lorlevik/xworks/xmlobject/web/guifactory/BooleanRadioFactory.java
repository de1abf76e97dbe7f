/*
 * Builds the component for a boolean attribute under the BOOLEAN_RADIO type. The attribute value,
 * or on create the annotation's default value, is mapped to a three-state BooleanVal. Read-write
 * mode gives an input whose style (radio, dropdown or checkbox) and layout come from the
 * annotation's extra options; read-only mode gives a display component. The nested
 * ExtendedBooleanInputComponent overrides how the radio group is built, so the layout can follow
 * the vertical option.
 */
package com.lorlevik.xworks.xmlobject.web.guifactory;

import com.lorlevik.core.components.rendering.GuiComponent;
import com.lorlevik.core.components.rendering.guicomponents.BooleanDisplayComponent;
import com.lorlevik.core.components.rendering.guicomponents.BooleanInputComponent;
import com.lorlevik.core.components.rendering.guicomponents.RadioButton;
import com.lorlevik.core.components.rendering.guicomponents.RadioButtonGroup;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.xmlobject.annotation.DisplayMode;
import com.lorlevik.xworks.xmlobject.annotation.GuiComponentType;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttributeInfo;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentBuildContext;
import com.lorlevik.xworks.xmlobject.web.OperationType;

import java.util.ArrayList;

/**
 * make GuiComponentType.BOOLEAN_RADIO supports boolean/Boolean value type
 *
 */
public class BooleanRadioFactory extends AbstractGuiComponentFactory {
	@Override
	public boolean isSupported(GuiComponentType componentType) {
		return GuiComponentType.BOOLEAN_RADIO==componentType;
	}

	@Override
	protected GuiComponent build(AttributeGuiComponentBuildContext buildContext) {
		// Hidden mode is handled before the type check, so a hidden attribute of any type passes.
		if(buildContext.getDisplayMode()==DisplayMode.HIDE){
			return createBlankText(buildContext);
		}
		if(Boolean.class!=buildContext.getAttributeType() &&boolean.class!=buildContext.getAttributeType()){
			throw new ConfigurationException(GuiComponentType.BOOLEAN_RADIO+" only supported boolean|Boolean value!");
		}
		
		WebFormAttributeInfo webFormAttribute = buildContext.getWebFormAttribute();
		BooleanInputComponent.BooleanVal value=null;
		// A null value maps to UNSET; a non-null value is cast to Boolean.
		if(buildContext.getAttributeValue()==null){
			value=BooleanInputComponent.BooleanVal.UNSET;
		}else{
			Boolean v=(Boolean)buildContext.getAttributeValue();
			if(Boolean.TRUE.equals(v)){
				value=BooleanInputComponent.BooleanVal.TRUE;
			}else{
				value=BooleanInputComponent.BooleanVal.FALSE;
			}
		}
		// On create the current value is discarded and only defaultValue counts. "true" or "false"
		// are matched ignoring case, and anything else gives UNSET; for example, default "TRUE"
		// gives TRUE even if the value is false.
		if(buildContext.getOperationType()==OperationType.CREATE){
			if("true".equalsIgnoreCase(webFormAttribute.defaultValue())){
				value=BooleanInputComponent.BooleanVal.TRUE;
			}else if("false".equalsIgnoreCase(webFormAttribute.defaultValue())){
				value=BooleanInputComponent.BooleanVal.FALSE;
			}else{
				value=BooleanInputComponent.BooleanVal.UNSET;
			}
		}
		if(buildContext.getDisplayMode()==DisplayMode.READ_WRITE){
			boolean vertical = false;
			// Vertical layout is chosen only when the extra option is "true" ignoring case; an
			// absent option means horizontal.
			vertical = "true".equalsIgnoreCase(getExtraOption(webFormAttribute, "radio.group.align.vertical"));
			BooleanInputComponent booleanInput = new ExtendedBooleanInputComponent(vertical);
			booleanInput.setColumnName(buildContext.getFormElementName());
			booleanInput.setValue(value);
			booleanInput.setRequired(buildContext.isRequired());
			boolean useDropdown = "true".equalsIgnoreCase(getExtraOption(webFormAttribute, "boolean.radio.use.dropdown.style"));
			boolean useCheckbox = "true".equalsIgnoreCase(getExtraOption(webFormAttribute, "boolean.radio.use.checkbox.style"));
			// Dropdown and checkbox styles exclude each other; asking for both is a configuration
			// error.
			if (useDropdown && useCheckbox) {
				throw new ConfigurationException("BOOLEAN_RADIO_USE_DROPDOWN_STYLE and BOOLEAN_RADIO_USE_CHECKBOX_STYLE cannot be used at same time!");
			}
			if (useDropdown) {
				booleanInput.setStyle(BooleanInputComponent.Style.COMBOBOX);
				
				// The blank entry is removed only when the option is explicitly "false"; an absent
				// option keeps the component's default.
				boolean donnotShowBlankOption = "false".equalsIgnoreCase(getExtraOption(webFormAttribute, "combobox.show.blank.option"));
				if(donnotShowBlankOption){
					booleanInput.setIncludeBlankEntryInList(false);
				}
			}
			// With neither option set, the style stays the component's default.
			if (useCheckbox) booleanInput.setStyle(BooleanInputComponent.Style.CHECKBOX);
			return booleanInput;
		}else if(buildContext.getDisplayMode()==DisplayMode.READ_ONLY){
			BooleanDisplayComponent booleanDisplay=new BooleanDisplayComponent();
			booleanDisplay.setColumnName(buildContext.getFormElementName());
			booleanDisplay.setValue(value);
			booleanDisplay.setReadOnly(true);
			return booleanDisplay;
		}else{
			// Any mode other than HIDE, READ_WRITE or READ_ONLY is a configuration error.
			throw new ConfigurationException("Unsupported DisplayMode:"+buildContext.getDisplayMode());
		}
	}
  /**
   * Boolean input component whose radio button group layout depends on the vertical flag.
   */
  public static class ExtendedBooleanInputComponent extends BooleanInputComponent{
	  private static final long serialVersionUID = -6540363447498348571L;
	  /**
	   * Fixed at construction; decides which radio group createRadioButtonGroup returns.
	   */
	  private boolean vertical = false;
	  
	  ExtendedBooleanInputComponent(boolean vertical){
		  this.vertical = vertical;
	  }
	  /**
	   * A vertical layout returns a plain RadioButtonGroup. Otherwise it returns an
	   * ExtendedRadioButtonGroup whose renderer receives the flag, which is always false on that
	   * branch.
	   */
	  private RadioButtonGroup createRadioButtonGroup() {
		    if (vertical) {
		      return (new RadioButtonGroup());
		    } else {
		      RadioButtonGroup group = new ExtendedRadioButtonGroup();
		      group.setRenderer(new ExtendedRadioButtonGroupRenderer(vertical));
		      return (group);
		    }
		  }
	  /**
	   * Builds the group with an optional UNSET button first, then one button per internal value;
	   * no button is pre-checked here.
	   */
	  public RadioButtonGroup createRadioButtonsForDiscreteSets(ArrayList internalValues, ArrayList displayValues, boolean includeUnsetButton) {
		    RadioButtonGroup buttons = createRadioButtonGroup();
		    buttons.setLocale(this.getLocale());
		    // first create the UNSET radio, if necessary
		    if (includeUnsetButton) {
		      RadioButton radio = new RadioButton();
		      radio.setLabel(BooleanVal.UNSET.stringVal(this.getLocale()));
		      radio.setRenderLabel(true);
		      radio.setNameQualifier(BooleanVal.UNSET.nameQualifierVal());
		      buttons.addButton(radio);
		    }

		    try {
		      // If the inherited fixListOfOptions rejects the lists, any null list is replaced by
		      // an empty one. A null internal list therefore yields no value buttons.
		      fixListOfOptions(internalValues, displayValues);
		    } catch (java.lang.IllegalArgumentException e) {
		      if (internalValues == null) {
		        internalValues = new ArrayList<>();
		      }
		      if (displayValues == null) {
		        displayValues = new ArrayList<>();
		      }
		    }

		    // next create a radio button for each internal value
		    for (int i = 0; i < internalValues.size(); i++) {
		      RadioButton radio = new RadioButton();
		      radio
		    
		          .setLabel(displayValues.get(i) != null && !displayValues.get(i).equals("") ? (String) displayValues.get(i) : (String) internalValues.get(i));
		      radio.setChecked(false);
		      radio.setRenderLabel(true);
		      // The name qualifier carries the internal value, so submitting the form sends the
		      // real value rather than the display text.
		      radio.setNameQualifier((String) internalValues.get(i)); // use the "real" value
		      buttons.addButton(radio);
		    }

		    return buttons;
		  }
  }
}
