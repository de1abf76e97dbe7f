/*
 * Renders a boolean attribute as a single checkbox for the CHECKBOX type. Unlike the radio
 * variant, the type check runs before the hidden check, and there is no unset state. Every mode
 * other than read-write gives a non-editable box.
 */
package com.lorlevik.xworks.xmlobject.web.guifactory;

import com.lorlevik.core.components.rendering.GuiComponent;
import com.lorlevik.core.components.rendering.guicomponents.CheckBox;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.xmlobject.annotation.DisplayMode;
import com.lorlevik.xworks.xmlobject.annotation.GuiComponentType;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentBuildContext;

public class CheckboxFactory extends AbstractGuiComponentFactory {
	@Override
	public boolean isSupported(GuiComponentType componentType) {
		return GuiComponentType.CHECKBOX==componentType;
	}

	@Override
	protected GuiComponent build(AttributeGuiComponentBuildContext buildContext) {
		// The type check comes first, so even a hidden non-boolean attribute raises the
		// configuration error.
		if(Boolean.class!=buildContext.getAttributeType() &&boolean.class!=buildContext.getAttributeType()){
			throw new ConfigurationException(GuiComponentType.CHECKBOX+" only supported boolean|Boolean value!");
		}
		if(DisplayMode.HIDE== buildContext.getDisplayMode()){
			return createBlankText(buildContext);
		}
		boolean value=false;
		// Null and false both leave the box unchecked; only Boolean.TRUE checks it.
		if(buildContext.getAttributeValue()!=null){
			Boolean v=(Boolean)buildContext.getAttributeValue();
			if(Boolean.TRUE.equals(v)){
				value=true;
			}
		}
		
		CheckBox box=new CheckBox();
		box.setName(buildContext.getFormElementName());
		box.setChecked(value);
		box.setRequired(buildContext.isRequired());
		// READ_ONLY, and any other mode that reaches here, produces a checkbox that cannot be
		// edited.
		if(buildContext.getDisplayMode()!=DisplayMode.READ_WRITE){
			box.setEditable(false);
		}
		
		return box;
	}

}
