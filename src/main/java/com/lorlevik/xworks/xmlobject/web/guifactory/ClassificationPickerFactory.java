/*
 * Builds the form widget for a classification attribute: a tree picker when the attribute is
 * editable, a text display when it is read-only, and a blank text when it is hidden. Both visible
 * paths first run buildClassificationInfo, which turns the stored internal node name into a
 * localized display name and a tooltip. It writes both back onto the ClassificationInfo held in
 * the build context, and the builders then read them from that same object. The picker path packs
 * all its settings into a string map, which PickerRenderConfigs turns into the component's
 * configuration.
 */
package com.lorlevik.xworks.xmlobject.web.guifactory;

import com.lorlevik.core.components.factory.dataUtilities.CsmClassificationPickerHelper;
import com.lorlevik.core.components.rendering.GuiComponent;
import com.lorlevik.core.components.rendering.PickerRenderConfigs;
import com.lorlevik.core.components.rendering.guicomponents.PickerInputComponent;
import com.lorlevik.core.components.rendering.guicomponents.TextDisplayComponent;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.windchill.util.ClassificationUtils;
import com.lorlevik.xworks.windchill.util.TypeDefView;
import com.lorlevik.xworks.xmlobject.annotation.DisplayMode;
import com.lorlevik.xworks.xmlobject.annotation.GuiComponentType;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttributeInfo;
import com.lorlevik.xworks.xmlobject.attribute.ClassificationInfo;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentBuildContext;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import wt.facade.classification.ClassificationFacade;
import wt.facade.classification.ClassificationFacadeIfc;
import wt.log4j.LogR;
import wt.session.SessionHelper;
import wt.util.WTException;
import wt.util.WTMessage;
import wt.util.WTProperties;

public class ClassificationPickerFactory extends AbstractGuiComponentFactory
{
	/**
	 * Shared by all instances; in this class it is used only to fetch the picker's suggest box
	 * configuration.
	 */
	private static ClassificationFacadeIfc classificationFacade = ClassificationFacade
			.getInstance();
	private static final String COMPONENT_RB = "com.lorlevik.core.ui.componentRB";
	private static final Logger logger = LogR
			.getLogger(ClassificationPickerFactory.class.getName());
	/**
	 * Web application name that forms the first path segment of the picker's data fetcher URL. The
	 * static block replaces the default with the wt.webapp.name local property.
	 */
	private static String WEB_APP = "Windchill";
	static
	{
		WTProperties properties;
		try
		{
			properties = WTProperties.getLocalProperties();
			WEB_APP = properties.getProperty("wt.webapp.name", "Windchill");
		} catch (Exception e)
		{
			// A failure while reading local properties stops the class from loading, so no
			// instance ever runs with an unresolved web application name.
			throw new ExceptionInInitializerError(e);
		}
	}

	@Override
	public boolean isSupported(GuiComponentType componentType)
	{
		return GuiComponentType.CLASSIFICATION_PICKER == componentType;
	}

	@Override
	protected GuiComponent build(AttributeGuiComponentBuildContext buildContext)
	{
		DisplayMode displayMode = buildContext.getDisplayMode();
		if (buildContext.getDisplayMode() == DisplayMode.HIDE)
		{
			return createBlankText(buildContext);
		}
		if (DisplayMode.READ_WRITE == displayMode)
		{
			try
			{
				// A WTException from the node lookup or from the localized message calls is logged
				// and answered with the shared server error component, instead of propagating out
				// of build.
				PickerInputComponent gui = getStructuredEnumerationPicker(buildContext);
				return gui;
			} catch (WTException e)
			{
				logger.error("Exception when build PickerInputComponent:", e);
				return ERROR_ON_SERVER_SIDE;
			}

		} else if (DisplayMode.READ_ONLY == displayMode)
		{
			try
			{
				// Read-only mode shows the tooltip text, which is the full node hierarchy when a
				// root node name is set.
				TextDisplayComponent gui = getTextDisplayComponentForDisplay(buildContext);
				return gui;
			} catch (WTException e)
			{
				logger.error("Exception when build PickerInputComponent:", e);
				return ERROR_ON_SERVER_SIDE;
			}

		} else
		{
			// Any display mode other than HIDE, READ_WRITE and READ_ONLY is a configuration error.
			throw new ConfigurationException("Unsupported DisplayMode:"
					+ buildContext.getDisplayMode());
		}

	}

	/**
	 * Resolves the internal value into display text and tooltip and stores both on the
	 * ClassificationInfo in the context, changing it in place. Callers must run it before they
	 * read getDisplayText or getTooltip. Any value that is not a ClassificationInfo, null
	 * included, is rejected with a ConfigurationException.
	 */
	private void buildClassificationInfo(
			AttributeGuiComponentBuildContext buildContext) throws WTException
	{
		Object valueObject = buildContext.getAttributeValue();
		if (!(valueObject instanceof ClassificationInfo))
		{
			throw new ConfigurationException(
					"ClassificationInfo cannot be null!");
		}
		ClassificationInfo classification = (ClassificationInfo) valueObject;
		String internalValue = classification.getValue();
		// With a blank internal value no lookup is done, and the display text and tooltip stay
		// equal to that blank value.
		String displayText = internalValue;
		String tooltip = internalValue;
		String rootNodeName = classification.getRootNodeName();
		if (StringUtils.isNotBlank(internalValue))
		{
			//use backend
			TypeDefView classificationDef = ClassificationUtils
					.getClassificationDefinitionView(internalValue);
			// A non-blank name that matches no classification definition is treated as a
			// configuration error rather than shown raw.
			if (classificationDef == null)
			{
				throw new ConfigurationException(
						"Cannot get TypeDefView by classification node internal name:"
								+ internalValue);
			}
			// The display name is localized to the session locale, and the tooltip starts out as
			// the same text.
			displayText = classificationDef.getDisplayName().getLocalizedMessage(
					SessionHelper.getLocale());
			tooltip = displayText;
			// The node identifier combines the root node name and the internal value. It is passed
			// only to the hierarchy helper, so it matters only when the root node name is
			// non-blank.
			String nodeOid = "SENUM|PTC_DYNAMIC_ENUM|com.lorlevik.core.lwc.common.dynamicEnum.provider.ClassificationEnumerationInfoProvider|ns=com.lorlevik.csm.default_clf_namespace:nn="
					+ rootNodeName + "~SEE|" + internalValue;
			if (StringUtils.isNotBlank(rootNodeName))
			{
				// With a root node, the tooltip becomes the node's full hierarchy text in the
				// session locale, while the display text stays the single node's name.
				tooltip = CsmClassificationPickerHelper
						.getFullHierarchyOfClassificationNode(
								nodeOid, internalValue,
								SessionHelper.getLocale());
			}
		}
		classification.setDisplayText(displayText);
		classification.setTooltip(tooltip);
	}

	/**
	 * Read-only view: labels the attribute through the message source, shows the resolved tooltip,
	 * and names the component with the context's form element name.
	 */
	public TextDisplayComponent getTextDisplayComponentForDisplay(
			AttributeGuiComponentBuildContext buildContext) throws WTException
	{
		buildClassificationInfo(buildContext);
		WebFormAttributeInfo attributeInfo = buildContext.getWebFormAttribute();
		// The cast cannot fail here, because buildClassificationInfo has just rejected every other
		// type.
		ClassificationInfo classification = (ClassificationInfo) buildContext.getAttributeValue();
		String label = getMessageSourceManager().getMessage(attributeInfo.label());
		TextDisplayComponent box = new TextDisplayComponent(label,
				classification.getTooltip());
		box.setName(buildContext.getFormElementName());
		return box;
	}
	
	public PickerInputComponent getStructuredEnumerationPicker(
			AttributeGuiComponentBuildContext buildContext) throws WTException
	{
		WebFormAttributeInfo attributeInfo = buildContext.getWebFormAttribute();
		// Must run before the defaultValue and toolTipValue entries further down are read from the
		// same object.
		buildClassificationInfo(buildContext);
		ClassificationInfo classification = (ClassificationInfo) buildContext
				.getAttributeValue();
		String attributeName = classification
				.getAttributeName();
		// Attribute name and object type are both required, because they are sent to the picker as
		// attributeName, objectTypeName and selectedObjectTypes.
		if (StringUtils.isBlank(attributeName))
		{
			throw new ConfigurationException(
					"attributeName of ClassificationInfo cannot be blank or null!");
		}
		String objectType = classification
				.getObjectType();
		if (StringUtils.isBlank(objectType))
		{
			throw new ConfigurationException(
					"objectType of ClassificationInfo cannot be blank or null!");
		}

		String calledFromAdvSearch = "";
		String formElementName = getFormElementName(buildContext);

		Map<String, String> paramMap = new HashMap<String, String>();

		// The picker id comes from the form element name: a form element named clfAttr gives
		// clfAttr_pickerId. The same name becomes the column name below.
		paramMap.put("pickerId", formElementName + "_pickerId");
		// Width comes from the attribute's declared text size, which also sizes the component
		// itself.
		paramMap.put("width", String.valueOf(attributeInfo.textSize()));
		paramMap.put("pickerType", "tree");
		// The text box is read-only, so a value can only be chosen through the tree picker; the
		// clear icon lets the user empty it.
		paramMap.put("readOnlyPickerTextBox", "true");
		paramMap.put("_FIND_BTN", "Find");
		paramMap.put("showClearIcon", "true");
		
		if (!"".equals(calledFromAdvSearch))
		{
			paramMap.put("showSuggestion", "true");
			paramMap.put("suggestCallbackFunction", "PTC.search.clfComp.onClfPartSuggestSelect");
			paramMap.put("suggestServiceKey", "classificationPickerSuggestable");
			paramMap.put("suggestMinChars", "3");
			paramMap.put("maxResults", "15");
			paramMap.put("showAllSelectable", "false");
			paramMap.put("showPartCount", "false");
		}

		if (!"".equals(calledFromAdvSearch))
		{
			paramMap.put("pickerCallback", "PTC.csm.classificationPickerCallBack");

			paramMap.put("clearActionCallBack", "PTC.csm.clearClassificationPickerValue");

			paramMap.put(
					"pickerTitle",
					WTMessage
							.getLocalizedMessage(
									"com.lorlevik.core.ui.componentRB",
									"CLASSIFICATION_PICKER_TITLE", null,
									SessionHelper.getLocale()));
		} else
		{
			// An attribute can override the script callback through the extra option
			// classification.picker.callback. A blank or absent option falls back to the
			// structured enumeration callback.
			String pickerCallback = getExtraOption(attributeInfo, "classification.picker.callback");
			if (StringUtils.isBlank(pickerCallback))
			{
				pickerCallback = "PTC.search.picker.structuredEnumerationCallBack";
			}
			paramMap.put("pickerCallback", pickerCallback);
			paramMap.put(
					"pickerTitle",
					WTMessage.getLocalizedMessage(COMPONENT_RB,
							"STRUCTURED_ENUMERATION_PICKER_TITLE", null,
							SessionHelper.getLocale()));

		}

		paramMap.put("objectType", "structuredEnumerationPicker");
		paramMap.put("calledFromAdvSearch", "true");

		// The data fetcher URL starts at the web application name; with the default name it begins
		// /Windchill/netmarkets/jsp/.
		paramMap.put(
				"pickedDataFetcher",
				"/" + WEB_APP
						+ "/netmarkets/jsp/structuredenumerationpicker/classificationPickerDataFetcher.jsp");
		// The hidden value carries the internal node name, while the visible value and the tooltip
		// carry the localized text set by buildClassificationInfo.
		paramMap.put("defaultHiddenValue", classification.getValue());
		paramMap.put("defaultValue", classification.getDisplayText());
		paramMap.put("toolTipValue", classification.getTooltip());
		paramMap.put("attributeName", attributeName);
		paramMap.put("objectTypeName", objectType);
		paramMap.put("selectedObjectTypes", objectType);

		// Comma-separated names of map entries, given to the picker as its URL parameters.
		String paramNames = "attributeName,objectTypeName,selectedObjectTypes,showAllSelectable";

		paramMap.put("urlParameters", paramNames);
		String label = getMessageSourceManager().getMessage(attributeInfo.label());
		PickerInputComponent pic = new PickerInputComponent(label, "",
				PickerRenderConfigs.getPickerConfigs(paramMap),
				attributeInfo.textSize());

		pic.setColumnName(formElementName);

		pic.setSuggestBoxConfig(classificationFacade.getSuggestBoxConfig(
				"", 200));

		// The required flag comes from the build context, not from the attribute annotation.
		pic.setRequired(buildContext.isRequired());
		return pic;
	}

}
