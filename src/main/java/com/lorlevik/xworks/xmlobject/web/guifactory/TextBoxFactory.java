/*
 * Builds the form control for a TEXTBOX attribute from the build context. Hidden attributes get
 * the inherited blank text. Read-only ones flagged with the display.text.when.readOnly option
 * render as XSS-checked plain text. Every other case yields an editable TextBox carrying the
 * annotation's length and width, tooltip, value, required flag and client validator. In both
 * visible branches, a unit label from createUnitGui is appended after the control by wrapping both
 * in a GUIComponentArray.
 */
package com.lorlevik.xworks.xmlobject.web.guifactory;

import com.lorlevik.core.components.rendering.GuiComponent;
import com.lorlevik.core.components.rendering.guicomponents.GUIComponentArray;
import com.lorlevik.core.components.rendering.guicomponents.TextBox;
import com.lorlevik.core.components.rendering.guicomponents.TextDisplayComponent;
import com.lorlevik.xworks.xmlobject.annotation.DisplayMode;
import com.lorlevik.xworks.xmlobject.annotation.GuiComponentType;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttributeInfo;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentBuildContext;
import com.lorlevik.xworks.xmlobject.web.OperationType;

public class TextBoxFactory extends AbstractGuiComponentFactory {

	@Override
	public boolean isSupported(GuiComponentType componentType) {
		return componentType == GuiComponentType.TEXTBOX;
	}

	@Override
	protected GuiComponent build(AttributeGuiComponentBuildContext contextInfo) {
		if (contextInfo.getDisplayMode() == DisplayMode.HIDE) {
			return createBlankText(contextInfo);
		} else {
			WebFormAttributeInfo attrAnnotation = contextInfo.getWebFormAttribute();

			// The text form is chosen only when both conditions hold: the mode is READ_ONLY and
			// the option value is "true" in any letter case, e.g. "TRUE". A READ_ONLY attribute
			// without the option stays an input box, with readOnly set further down.
			boolean displayAsText = DisplayMode.READ_ONLY == contextInfo.getDisplayMode()
					&& "true".equalsIgnoreCase(getExtraOption(attrAnnotation, "display.text.when.readOnly"));
			if (displayAsText) {
				String valueText = getTextToDisplay(contextInfo);

				TextDisplayComponent text = new TextDisplayComponent("", valueText);
				text.setName(contextInfo.getFormElementName());
				text.setCheckXSS(true);

				TextDisplayComponent unitGui = createUnitGui(contextInfo);
				if (unitGui != null) {
					GUIComponentArray guiArray = new GUIComponentArray();
					guiArray.addGUIComponent(text);
					// A non-breaking space separates the value from its unit here; the input
					// branch adds none.
					guiArray.addGUIComponent(TextDisplayComponent.NBSP);
					guiArray.addGUIComponent(unitGui);
					return guiArray;
				} else {
					return text;
				}
			} else {
				TextBox box = new TextBox();
				box.setName(contextInfo.getFormElementName());
				box.setMaxLength(attrAnnotation.maxLength());
				box.setWidth(attrAnnotation.textSize());
				
				// tooltip
				setTooltip(contextInfo, box);

				// On CREATE, any defaultValue other than this marker string wins. When
				// defaultValue equals the marker, the converted value is shown, except that
				// numeric types start empty. Other operations always show the converted value.
				if (contextInfo.getOperationType() == OperationType.CREATE) {
					if (!"_$_NONE_$_".equals(attrAnnotation.defaultValue())) {
						box.setValue(attrAnnotation.defaultValue());
					} else {
						Class attributeType = contextInfo.getAttributeType();
						if (!isNumeric(attributeType)) {// 数值型不显示文本框的值
							box.setValue(contextInfo.getConvertedValue().getValue());
						}
					}
				} else {
					box.setValue(contextInfo.getConvertedValue().getValue());
				}

				if (contextInfo.getDisplayMode() == DisplayMode.READ_ONLY) {
					box.setReadOnly(true);
				}
				box.setRequired(contextInfo.isRequired());

				// validator
				setClientValidator(contextInfo, box);

				TextDisplayComponent unitGui = createUnitGui(contextInfo);
				if (unitGui != null) {
					GUIComponentArray guiArray = new GUIComponentArray();
					guiArray.addGUIComponent(box);
					guiArray.addGUIComponent(unitGui);
					return guiArray;
				} else {
					return box;
				}
			}
		}
	}

}
