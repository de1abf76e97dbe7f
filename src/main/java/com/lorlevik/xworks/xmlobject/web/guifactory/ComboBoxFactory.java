/*
 * Builds a drop-down for an attribute whose choices come from an enumeration provider, or a hidden
 * field when the attribute is hidden. build dispatches on display mode. Read-only mode renders
 * plain text when the display.text.when.readOnly extra option is true. Otherwise it reuses the
 * read-write builder, which checks the display mode again and locks the box. The read-write
 * builder fills parallel lists of internal values and localized descriptions. It picks the
 * selection from the annotation default and then the current value, and converts
 * quantity-of-measure numbers into the display unit.
 */
package com.lorlevik.xworks.xmlobject.web.guifactory;

import com.lorlevik.core.components.rendering.GuiComponent;
import com.lorlevik.core.components.rendering.guicomponents.ComboBox;
import com.lorlevik.core.components.rendering.guicomponents.TextBox;
import com.lorlevik.core.components.rendering.guicomponents.TextDisplayComponent;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.windchill.util.UnitUtils;
import com.lorlevik.xworks.xmlobject.annotation.DisplayMode;
import com.lorlevik.xworks.xmlobject.annotation.EnumerationProviderType;
import com.lorlevik.xworks.xmlobject.annotation.EnumerationValue;
import com.lorlevik.xworks.xmlobject.annotation.GuiComponentType;
import com.lorlevik.xworks.xmlobject.annotation.UnitType;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttributeInfo;
import com.lorlevik.xworks.xmlobject.attribute.FloatingPointUnit;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentBuildContext;
import com.lorlevik.xworks.xmlobject.web.CurrentLocaleResolverAware;
import com.lorlevik.xworks.xmlobject.web.OperationType;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import wt.util.WTException;
import wt.util.WTRuntimeException;

public class ComboBoxFactory extends AbstractGuiComponentFactory implements CurrentLocaleResolverAware
{

	@Override
	public boolean isSupported(GuiComponentType componentType)
	{
		return componentType == GuiComponentType.COMBOBOX;
	}

	@Override
	protected GuiComponent build(AttributeGuiComponentBuildContext buildContext)
	{
		if (buildContext.getDisplayMode() == DisplayMode.HIDE)
		{
			return createHideGui(buildContext);
		}
		if (buildContext.getDisplayMode() == DisplayMode.READ_ONLY)
		{
			return createReadOnlyGui(buildContext);
		}
		if (buildContext.getDisplayMode() == DisplayMode.READ_WRITE)
		{
			return createReadWriteGui(buildContext);
		}
		throw new ConfigurationException("Unsupported DisplayMode "
				+ buildContext.getDisplayMode());
	}

	/**
	 * Hidden mode still puts the converted value in a hidden input, so the value is carried in the
	 * form without being shown.
	 */
	protected GuiComponent createHideGui(AttributeGuiComponentBuildContext buildContext)
	{
		TextBox box = new TextBox();
		box.setName(buildContext.getFormElementName());
		box.setInputType("hidden");
		box.setHidden(true);
		box.setValue(buildContext.getConvertedValue().getValue());
		box.setValueHidden(true);
		return box;
	}

	protected GuiComponent createReadOnlyGui(AttributeGuiComponentBuildContext buildContext)
	{
		WebFormAttributeInfo attributeDef = buildContext.getWebFormAttribute();
		boolean displayAsText = "true"
				.equalsIgnoreCase(getExtraOption(attributeDef,
						"display.text.when.readOnly"));
		if (displayAsText)
		{
			String valueText = getTextToDisplay(buildContext);
			TextDisplayComponent text = new TextDisplayComponent("", valueText);
			text.setName(buildContext.getFormElementName());
			// XSS checking is turned on for this plain-text rendering of the attribute value.
			text.setCheckXSS(true);
			return text;
		} else
		{
			// Falls back to the combo box; createReadWriteGui sees READ_ONLY and makes it
			// non-editable.
			return createReadWriteGui(buildContext);
		}
	}

	protected GuiComponent createReadWriteGui(AttributeGuiComponentBuildContext buildContext)
	{
		WebFormAttributeInfo attributeDef = buildContext.getWebFormAttribute();
		// A provider is mandatory, because the choices come only from it, so NONE fails at once.
		if (attributeDef.enumerationProvider().provierType() == EnumerationProviderType.NONE)
		{
			throw new ConfigurationException(
					"To use ComboBox, must define a EnumerationProvider for the attribute");
		}
		List<EnumerationValue> enumValues = getEnumerationProviderDelegate().getEnumerationValues(
				attributeDef.enumerationProvider(), buildContext);
		// internalValues and descriptions stay index-aligned: entry i of descriptions is the label
		// shown for entry i of internalValues.
		ArrayList<String> internalValues = new ArrayList<String>(enumValues.size());
		ArrayList<String> descriptions = new ArrayList<String>(enumValues.size());
		//need a blank choice first option?
		if ("true"
				.equalsIgnoreCase(getExtraOption(attributeDef,
						"combobox.show.blank.option")))
		{
			// The optional blank choice goes first, with an empty internal value and a
			// single-space label.
			internalValues.add("");
			descriptions.add(" ");
		}
		for (EnumerationValue enumV : enumValues)
		{
			// Non-selectable enumeration values are left out of both lists, which keeps the two
			// lists aligned.
			if (enumV.isSelectable())
			{
				internalValues.add(enumV.getValue());
				descriptions.add(enumV.getDescription().getLocalizedMessage(
						getCurrentLocaleResolver().getCurrentLocale()));
			}
		}
		ComboBox box = new ComboBox();
		box.setName(buildContext.getFormElementName());
		box.setValues(descriptions);
		box.setInternalValues(internalValues);
		// On create, the annotation's default value is preselected unless it is blank or the
		// _$_NONE_$_ marker. A non-blank current value set further down replaces this selection.
		if (buildContext.getOperationType() == OperationType.CREATE
				&& !"_$_NONE_$_".equals(attributeDef.defaultValue())
				&& StringUtils.isNotBlank(attributeDef.defaultValue()))
		{
			box.setSelected(attributeDef.defaultValue());
		}
		if (UnitType.NONE != attributeDef.unit().type())
		{
			String displayUnit = getMessageSourceManager().getMessage(
					attributeDef.unit().displayUnit());
			if (StringUtils.isNotBlank(displayUnit))
			{
				// Only quantity-of-measure units add the hidden unit field, whose name comes from
				// the form element name. For example, weight gives ___weight_UOM___textbox, which
				// holds the display unit text.
				if (attributeDef.unit().type() == UnitType.QUANTITY_OF_MEASURE)
				{
					box.addHiddenField("___" + getFormElementName(buildContext) + "_UOM___textbox",
							displayUnit);
				}
			}
		}
		String value = buildContext.getConvertedValue().getValue();
		if (buildContext.getAttributeValue() != null
				&& UnitType.QUANTITY_OF_MEASURE == attributeDef.unit().type())
		{
			Object valueObject = buildContext.getAttributeValue();
			// Quantity-of-measure values must be numeric so that they can be unit-converted.
			if (!(valueObject instanceof Number))
			{
				throw new ConfigurationException("attribute " + attributeDef.name()
						+ " data type must be double|Double|BigDecimal|FloatingPointUnit"
						+ " if unit type is QUANTITY_OF_MEASURE!");
			}
			try
			{
				String baseUnit = getMessageSourceManager().getMessage(
						attributeDef.unit().baseUnit());
				String displayUnit = getMessageSourceManager().getMessage(
						attributeDef.unit().displayUnit());
				Number number = (Number) valueObject;
				// Without needConversion, the converter's string value from above is used
				// unchanged.
				if (attributeDef.unit().needConversion())
				{
					// A FloatingPointUnit converts itself to the display unit at its own
					// precision. Any other number is converted from base unit to display unit by
					// UnitUtils and then formatted by the attribute's converter.
					if (number instanceof FloatingPointUnit)
					{
						FloatingPointUnit fpUnit = (FloatingPointUnit) number;
						value = fpUnit.toUnit().convertToString(displayUnit, fpUnit.getPrecision());
					} else
					{
						double convertedValue = UnitUtils.convertUnit(baseUnit, displayUnit,
								number.doubleValue());
						number = Double.valueOf(convertedValue);
						value = attributeDef.converter().toString(number).getValue();
					}
				}
			} catch (WTException e)
			{
				// build declares no checked exceptions, so the WTException is rethrown unchecked
				// with its message.
				throw new WTRuntimeException(e, e.getMessage());
			}
		}

		// A blank value leaves any default selection from above in place.
		if (StringUtils.isNotBlank(value))
		{
			box.setSelected(value);
		}
		box.setRequired(buildContext.isRequired());
		// The display mode decides editability, which is how the read-only fallback ends up
		// locked.
		if (buildContext.getDisplayMode() == DisplayMode.READ_ONLY)
		{
			box.setEditable(false);
			box.setReadOnly(true);
		}
		if (buildContext.getDisplayMode() == DisplayMode.READ_WRITE)
		{
			box.setEditable(true);
			box.setReadOnly(false);
		}
		setClientValidator(buildContext, box);
		return box;
	}

}
