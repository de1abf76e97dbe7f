/*
 * Renders a String[] attribute as one checkbox per value from its enumeration provider. In
 * read-only mode with an extra option set, it instead renders text listing only the selected
 * values. The attribute type and provider are checked before the display mode, so misconfiguration
 * throws even in HIDE mode. Each path fetches values from the enumeration provider delegate, marks
 * a value selected when it appears in the attribute's array, and puts a configurable HTML
 * separator between items.
 */
package com.lorlevik.xworks.xmlobject.web.guifactory;

import com.lorlevik.core.components.rendering.GuiComponent;
import com.lorlevik.core.components.rendering.guicomponents.CheckBox;
import com.lorlevik.core.components.rendering.guicomponents.GUIComponentArray;
import com.lorlevik.core.components.rendering.guicomponents.TextDisplayComponent;
import com.lorlevik.core.components.rendering.renderers.CheckBoxRenderer;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.windchill.util.SessionUtils;
import com.lorlevik.xworks.xmlobject.annotation.DisplayMode;
import com.lorlevik.xworks.xmlobject.annotation.EnumerationProviderType;
import com.lorlevik.xworks.xmlobject.annotation.EnumerationValue;
import com.lorlevik.xworks.xmlobject.annotation.GuiComponentType;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttributeInfo;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentBuildContext;

import java.util.List;

import org.apache.commons.lang.StringUtils;

import wt.util.HTMLEncoder;

/***
 * Build check box from enumeration values
 */
public class MultiSelectCheckboxFactory extends AbstractGuiComponentFactory {
	@Override
	public boolean isSupported(GuiComponentType componentType) {
		return GuiComponentType.MULTI_SELECT_CHECKBOX==componentType;
	}


	protected GuiComponent build(AttributeGuiComponentBuildContext buildContext) {
		// Compares the declared attribute type, not the value, so a null value still passes.
		if(String[].class!=buildContext.getAttributeType()) {
			throw new ConfigurationException(GuiComponentType.MULTI_SELECT_CHECKBOX+" only supported String[] value!"); 
		}
		WebFormAttributeInfo attributeDef = buildContext.getWebFormAttribute();
		if(attributeDef.enumerationProvider().provierType()==EnumerationProviderType.NONE) {
			throw new ConfigurationException("To use MULTI_SELECT_CHECKBOX, must define a EnumerationProvider for the attribute!");
		}
		if (DisplayMode.HIDE == buildContext.getDisplayMode()) {
			return createBlankText(buildContext);
		} else if (DisplayMode.READ_ONLY == buildContext.getDisplayMode()) {
			//check if developer needs to show as text readOnly 
			if("true".equalsIgnoreCase(getExtraOption(attributeDef,"display.text.when.readOnly"))) {
				return createReadOnlyGui(buildContext);
			}
			// Reached when the option is not "true" (in any case); READ_ONLY then still renders
			// checkboxes, which createReadWriteGui makes non-editable.
			return createReadWriteGui(buildContext);
		} else if (DisplayMode.READ_WRITE == buildContext.getDisplayMode()) {
			return createReadWriteGui(buildContext);
		} else {
			throw new ConfigurationException("Unsupported DisplayMode "+ buildContext.getDisplayMode());
		}
	}
	

	private GuiComponent createReadWriteGui(AttributeGuiComponentBuildContext buildContext) {
		WebFormAttributeInfo attributeDef = buildContext.getWebFormAttribute();
		List<EnumerationValue> enumValues = getEnumerationProviderDelegate().getEnumerationValues(attributeDef.enumerationProvider(),buildContext);
		// A blank or absent option falls back to "<br/>", putting each item on its own line.
		String separatorHtml = getExtraOption(attributeDef, "multi.select.checkbox.separator");
		if(StringUtils.isBlank(separatorHtml)) {
			separatorHtml = "<br/>";
		}
		GUIComponentArray array = new GUIComponentArray();	
		int i =0;
		for(EnumerationValue enumValue: enumValues) {
			boolean valueSelected = isSelectedValues(enumValue.getValue(), (String[])buildContext.getAttributeValue());
			// Values that are not selectable are skipped unless already selected, so a stored
			// value stays visible and checked.
			if(!enumValue.isSelectable() && !valueSelected) {
				continue;
			}
			// i counts items already emitted, so separators go only between them; three shown
			// values yield two separators.
			if(i>0) {
				TextDisplayComponent separator = new TextDisplayComponent("",separatorHtml);
				//this is dynamic set by developer or framework
				separator.setCheckXSS(false);
				array.addGUIComponent(separator);
			}
			CheckBox box = new CheckBox();
			box.setRenderer(new ExtendedCheckBoxRenderer());
			box.setName(buildContext.getFormElementName());
			box.setChecked(valueSelected);
			box.setRequired(buildContext.isRequired());
			// The option value is HTML-attribute encoded inside the extra markup, so quotes in it
			// cannot end the value attribute.
			box.setRenderExtra("value=\""+HTMLEncoder.encodeForHTMLAttribute(enumValue.getValue())+"\"");
			// In READ_ONLY mode the boxes keep their checked state but cannot be changed.
			if(buildContext.getDisplayMode()!=DisplayMode.READ_WRITE) {
				box.setEditable(false);
			}		
			array.addGUIComponent(box);
			// The label is the value's description localized to the session locale.
			String displayText = enumValue.getDescription().getLocalizedMessage(SessionUtils.getLocale());
			TextDisplayComponent displayTextGui = new TextDisplayComponent("",displayText);
			array.addGUIComponent(displayTextGui);
			i++;
		}
		return array;
	}
	private GuiComponent createReadOnlyGui(AttributeGuiComponentBuildContext buildContext) {
		WebFormAttributeInfo attributeDef = buildContext.getWebFormAttribute();
		// Fetches the same values as the editable path, so a selected value the provider does not
		// return is not shown.
		List<EnumerationValue> enumValues = getEnumerationProviderDelegate().getEnumerationValues(attributeDef.enumerationProvider(),buildContext);
		String separatorHtml = getExtraOption(attributeDef, "multi.select.checkbox.separator");
		if(StringUtils.isBlank(separatorHtml)) {
			separatorHtml = "<br/>";
		}
		GUIComponentArray array = new GUIComponentArray();	
		int i =0;
		for(EnumerationValue enumValue: enumValues) {
			boolean valueSelected = isSelectedValues(enumValue.getValue(), (String[])buildContext.getAttributeValue());
			// Only selected values are listed; selectability is ignored here.
			if(valueSelected) {
				if(i>0) {
					TextDisplayComponent separator = new TextDisplayComponent("",separatorHtml);
					//this is dynamic set by developer or framework
					separator.setCheckXSS(false);
					array.addGUIComponent(separator);
				}
				String displayText = enumValue.getDescription().getLocalizedMessage(SessionUtils.getLocale());
				TextDisplayComponent displayTextGui = new TextDisplayComponent("",displayText);
				array.addGUIComponent(displayTextGui);
				i++;
			}
		}
		return array;
	}
	/**
	 * Returns false for a null or empty array; StringUtils.equals is null-safe, so a null
	 * enumeration value matches a null element.
	 */
	private boolean isSelectedValues(String enumValue, String[] selectedValues) {
		if(selectedValues==null || selectedValues.length==0) {
			return false;
		}
		for(String selectedValue: selectedValues) {
			if(StringUtils.equals(enumValue, selectedValue)) {
				return true;
			}
		}
		return false;
	}
	
    /**
     * Replaces the checkbox name attribute with an encoded form of
     * contextStr___nameString___combobox, plus ___old when old is true; e.g. context "c" and name
     * "tags" give name="c___tags___combobox".
     */
    static class ExtendedCheckBoxRenderer
    extends CheckBoxRenderer
    {
		private static final long serialVersionUID = 2568125173597490788L;
		protected String getNameStringWithContext(String contextStr, String nameString, boolean old) {
            String nameAttribute = "name=\"" +HTMLEncoder.encodeForHTMLAttribute(contextStr + "___" + nameString + "___combobox" + (old ? "___old" : "")) + "\"";
            return nameAttribute;
        }

    }
}
