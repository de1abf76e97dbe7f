/*
 * Builds a date-and-time widget for a Date attribute along the same path as the date picker: a
 * blank text when hidden, a read-only display when not editable, and a manual-entry input when
 * editable.
 */
package com.lorlevik.xworks.xmlobject.web.guifactory;

import com.lorlevik.core.components.rendering.GuiComponent;
import com.lorlevik.core.components.rendering.guicomponents.AttributeInputComponent;
import com.lorlevik.core.components.rendering.guicomponents.DateDisplayComponent;
import com.lorlevik.core.components.rendering.guicomponents.DateInputComponent;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.xmlobject.annotation.DisplayMode;
import com.lorlevik.xworks.xmlobject.annotation.GuiComponentType;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttributeInfo;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentBuildContext;
import com.lorlevik.xworks.xmlobject.web.OperationType;

import java.util.Date;
import java.util.Locale;

public class DateTimeFactory extends AbstractGuiComponentFactory
{

	@Override
	public boolean isSupported(GuiComponentType componentType)
	{
		return GuiComponentType.DATE_TIME == componentType;
	}

	@Override
	protected GuiComponent build(AttributeGuiComponentBuildContext buildContext)
	{
		if (buildContext.getDisplayMode() == DisplayMode.HIDE)
		{
			return createBlankText(buildContext);
		}
		// The declared attribute type is checked before the value is cast to Date below, so a
		// non-Date attribute fails with a configuration error instead of a cast error.
		if (!Date.class.isAssignableFrom(buildContext.getAttributeType()))
		{
			throw new ConfigurationException(GuiComponentType.DATE_PICKER
					+ " only supports Date(and sub-type) attribute value!");
		}
		WebFormAttributeInfo webFormAttribute = buildContext.getWebFormAttribute();
		Date value = (Date) buildContext.getAttributeValue();
		String label = "";
		// The label comes from the message source, unless the annotation leaves it as
		// NONE_MESSAGE; then the attribute name is used.
		if (!WebFormAttributeInfo.NONE_MESSAGE.equals(webFormAttribute.label()))
		{
			label = getMessageSourceManager().getMessage(webFormAttribute.label());
		} else
		{
			label = webFormAttribute.name();
		}
		// Every mode other than READ_WRITE lands here, since HIDE has already returned. Unlike the
		// date picker, no display format is set.
		if (buildContext.getDisplayMode() != DisplayMode.READ_WRITE)
		{
			DateDisplayComponent dateDisplay = new DateDisplayComponent(label);
			dateDisplay.setColumnName(buildContext.getFormElementName());
			dateDisplay.setReadOnly(true);
			dateDisplay.setValue(value);
			return dateDisplay;
		} else
		{
			// The editable input takes both date and time and uses an English locale whatever the
			// user's locale is. Minutes step in intervals of 5.
			DateInputComponent dateInput = new DateInputComponent(label,
					DateInputComponent.ValueType.DATE_TIME, Locale.ENGLISH);
			dateInput.setInputMode(AttributeInputComponent.InputMode.MANUAL);
			dateInput.setMinutesInterval(5);
			dateInput.setColumnName(buildContext.getFormElementName());
			dateInput.setRequired(buildContext.isRequired());
			dateInput.setValue(value);
			// When the datetime.auto.generate.datetime extra option is true, a create form is
			// filled with the current date and time, overriding the value set just above.
			boolean autoGen = "true".equalsIgnoreCase(getExtraOption(webFormAttribute,
					"datetime.auto.generate.datetime"));
			if (autoGen && OperationType.CREATE == buildContext.getOperationType())
			{
				dateInput.setValue(new Date());
			}
			return dateInput;
		}
	}
}
