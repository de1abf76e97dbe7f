/*
 * Renders an attribute that refers to a Windchill object, either as an editable picker or as a
 * read-only icon-and-link display, depending on the display mode. Both paths first pass the
 * attribute value to the injected WindchillObjectResolver, which yields the object, its value text
 * (used as the oid) and its display text. The editable path turns the attribute's pickerConfig
 * annotation into a string-keyed map and hands it to PickerRenderConfigs. The read-only path
 * checks READ access before linking. HIDE mode returns the base class's blank text, and any other
 * mode throws a ConfigurationException.
 */
package com.lorlevik.xworks.xmlobject.web.guifactory;

import com.lorlevik.core.components.rendering.GuiComponent;
import com.lorlevik.core.components.rendering.PickerRenderConfigs;
import com.lorlevik.core.components.rendering.guicomponents.GUIComponentArray;
import com.lorlevik.core.components.rendering.guicomponents.TextDisplayComponent;
import com.lorlevik.core.components.rendering.guicomponents.UrlDisplayComponent;
import com.lorlevik.windchill.enterprise.attachments.dataUtilities.AttachmentsDataUtilityHelper;
import com.lorlevik.windchill.enterprise.object.dataUtilities.TypeDataUtility;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.xmlobject.annotation.DisplayMode;
import com.lorlevik.xworks.xmlobject.annotation.GuiComponentType;
import com.lorlevik.xworks.xmlobject.annotation.PickerConfigInfo;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttributeInfo;
import com.lorlevik.xworks.xmlobject.attribute.ObjectWebInfo;
import com.lorlevik.xworks.xmlobject.attribute.WindchillObjectResolver;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentBuildContext;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import wt.access.AccessControlHelper;
import wt.access.AccessPermission;
import wt.util.HTMLEncoder;
import wt.util.WTException;

/***
 * Build a Picker Component from a WTObject identifer(OID)
 */
public class ItemPickerFactory extends AbstractGuiComponentFactory {
	private static final Logger logger = Logger.getLogger(ItemPickerFactory.class);
	/**
	 * Set through the setter below; it must be set before build runs, since both display paths
	 * call it unguarded.
	 */
	private WindchillObjectResolver windchillObjectResolver;
	public void setWindchillObjectResolver(WindchillObjectResolver windchillObjectResolver) {
		this.windchillObjectResolver = windchillObjectResolver;
	}
	
	@Override
	public boolean isSupported(GuiComponentType componentType) {
		return GuiComponentType.ITEM_PICKER==componentType;
	}


	/**
	 * Chooses a builder by display mode; a null or any unlisted mode ends in the
	 * ConfigurationException.
	 */
	protected GuiComponent build(AttributeGuiComponentBuildContext buildContext) {
		if(buildContext.getDisplayMode()==DisplayMode.READ_WRITE) {
			return createPickerInputComponent(buildContext);
		} else if(buildContext.getDisplayMode()==DisplayMode.READ_ONLY) {
			return createPickerDisplayComponent(buildContext);
		} else if(buildContext.getDisplayMode()==DisplayMode.HIDE) {
			return createBlankText(buildContext);
		} else {
			throw new ConfigurationException("Unsupported DisplayMode:"+buildContext.getDisplayMode());
		}
	}

	/***
	 * Shows the object's type icon followed by a link to its info page, or plain text
	 * when the object is missing or not readable.
	 */
	private GuiComponent createPickerDisplayComponent(AttributeGuiComponentBuildContext buildContext) {
		Object valueObject = buildContext.getAttributeValue();
		ObjectWebInfo info = windchillObjectResolver.getObjectInfo(valueObject);
		TypeDataUtility typeDataUtility = new TypeDataUtility();
		GUIComponentArray guiArray = new GUIComponentArray();
		try {
			// The && short-circuits, so the access check runs only when the resolver found an
			// object; with none, permission is false.
			boolean hasReadPermission = ((info.getObject()!=null) && AccessControlHelper.manager.hasAccess(info.getObject(), AccessPermission.READ));
			if(info.getObject()!=null) {
				// The type data utility's value for the object is cast to GuiComponent and placed
				// first, ahead of the name.
				GuiComponent icon = (GuiComponent)typeDataUtility.getDataValue("", info.getObject(), null);
				guiArray.addGUIComponent(icon);
			} else {
				// With no resolved object, only the display text is shown and the method returns
				// early, without icon or link.
				TextDisplayComponent textDisplay = new TextDisplayComponent("", info.getDisplayText());
				textDisplay.setName(buildContext.getFormElementName());
				guiArray.addGUIComponent(textDisplay);
				return guiArray;
			}
			if(hasReadPermission) {
				String serverBaseURL = AttachmentsDataUtilityHelper.getBaseURL();
				// For a base URL B and value text V the link is B/app/#ptc1/tcomp/infoPage?oid=V,
				// opened through the _blank target set below.
				String url = serverBaseURL + "/app/#ptc1/tcomp/infoPage?oid="+info.getValueText();
				UrlDisplayComponent nameDisplay = new UrlDisplayComponent();
				nameDisplay.setLabel(info.getDisplayText());
				nameDisplay.setLabelForTheLink(info.getDisplayText());
				nameDisplay.setLink(HTMLEncoder.encodeURIForHTMLAttribute(url));
				nameDisplay.setTarget("_blank");
				guiArray.addGUIComponent(nameDisplay);
			} else {
				// Without READ access the name is plain text, so the info page is not linked.
				TextDisplayComponent textDisplay = new TextDisplayComponent("", info.getDisplayText());
				textDisplay.setName(buildContext.getFormElementName());
				guiArray.addGUIComponent(textDisplay);
			}
			return guiArray;
		} catch(WTException e) {
			logger.error("Exception when get icon", e);
			TextDisplayComponent textDisplay = new TextDisplayComponent("", "-- ERROR on Server Side --");
			textDisplay.setName(buildContext.getFormElementName());
			guiArray.addGUIComponent(textDisplay);
			return guiArray;
		}

	}

	private GuiComponent createPickerInputComponent(AttributeGuiComponentBuildContext buildContext) {
		WebFormAttributeInfo attrAnnotation = buildContext.getWebFormAttribute();
		Object valueObject = buildContext.getAttributeValue();
		ObjectWebInfo objectInfo = windchillObjectResolver.getObjectInfo(valueObject);
		// Keys are the picker's configuration names; values are mostly strings, and booleans are
		// stored as "true" or "false" text.
		Map<Object,Object> pickerConfigs = new HashMap<Object, Object>();
		pickerConfigs.put("componentId", attrAnnotation.pickerConfig().componentId());
		pickerConfigs.put("objectType", attrAnnotation.pickerConfig().objectType());
		// Optional settings are put only when non-blank, so a blank annotation value leaves the
		// key absent rather than empty.
		if(StringUtils.isNotBlank(attrAnnotation.pickerConfig().pickerCallback())) {
			pickerConfigs.put("pickerCallback", attrAnnotation.pickerConfig().pickerCallback());
		}
		if( attrAnnotation.pickerConfig().readOnlyPickerTextBox() ) {
			pickerConfigs.put("readOnlyPickerTextBox", "true");
		} else {
			pickerConfigs.put("readOnlyPickerTextBox", "false");
		}
		pickerConfigs.put("pickerType", attrAnnotation.pickerConfig().pickerType().code());
		// pickedAttributes is passed straight from the annotation, without a blank check.
		pickerConfigs.put("pickedAttributes", attrAnnotation.pickerConfig().pickedAttributes());
		boolean showCleanAction = attrAnnotation.pickerConfig().showClearAction();
		if(showCleanAction) {
			pickerConfigs.put("showClearIcon", "true");
		} else {
			pickerConfigs.put("showClearIcon", "false");
		}
		// NONE_MESSAGE marks an absent title; any other value is a message key resolved through
		// the message source before use.
		if(!PickerConfigInfo.NONE_MESSAGE.equals(attrAnnotation.pickerConfig().pickerTitle())) {
			pickerConfigs.put("pickerTitle", getMessageSourceManager().getMessage(attrAnnotation.pickerConfig().pickerTitle()));
		}
		if(StringUtils.isNotBlank(attrAnnotation.pickerConfig().searchResultsViewId())) {
			pickerConfigs.put("searchResultsViewId", attrAnnotation.pickerConfig().searchResultsViewId());
		}
		if(StringUtils.isNotBlank(attrAnnotation.pickerConfig().baseWhereClause())) {
			pickerConfigs.put("baseWhereClause", attrAnnotation.pickerConfig().baseWhereClause());
		}
		if(StringUtils.isNotBlank(attrAnnotation.pickerConfig().defaultVersionValue())) {
			pickerConfigs.put("defaultVersionValue", attrAnnotation.pickerConfig().defaultVersionValue());
		}
		if(StringUtils.isNotBlank(attrAnnotation.pickerConfig().defaultIterationValue())) {
			pickerConfigs.put("defaultIterationValue", attrAnnotation.pickerConfig().defaultIterationValue());
		}
		if(StringUtils.isNotBlank(attrAnnotation.pickerConfig().pickedDataFetcher())) {
			pickerConfigs.put("pickedDataFetcher", attrAnnotation.pickerConfig().pickedDataFetcher());
		}
		if(attrAnnotation.pickerConfig().showTypePicker()) {
			pickerConfigs.put("showTypePicker", "true");
		} else {
			pickerConfigs.put("showTypePicker", "false");
		}
		if(StringUtils.isNotBlank(attrAnnotation.pickerConfig().excludeSubTypes())) {
			pickerConfigs.put("excludeSubTypes", attrAnnotation.pickerConfig().excludeSubTypes());
		}
		//make showAllObjectTypes always false.
		pickerConfigs.put("showAllObjectTypes", "false");
		pickerConfigs.put("typePickerFormat", attrAnnotation.pickerConfig().typePickerFormat());
		// With no default type configured, the type picker defaults to the picker's objectType;
		// typePickerObjectList falls back the same way below.
		if(StringUtils.isNotBlank(attrAnnotation.pickerConfig().typePickerDefaultType())) {
			pickerConfigs.put("typePickerDefaultType", attrAnnotation.pickerConfig().typePickerDefaultType());
		} else {
			pickerConfigs.put("typePickerDefaultType", attrAnnotation.pickerConfig().objectType());
		}
		if(StringUtils.isNotBlank(attrAnnotation.pickerConfig().typePickerObjectList())) {
			pickerConfigs.put("typePickerObjectList", attrAnnotation.pickerConfig().typePickerObjectList());
		} else {
			pickerConfigs.put("typePickerObjectList", attrAnnotation.pickerConfig().objectType());
		}
		//Always set to true
		pickerConfigs.put("typePickerObjectListInSession", "true");
		pickerConfigs.put("typePickerSubTypeDisplay",attrAnnotation.pickerConfig().typePickerSubTypeDisplay());
		// Derived from the form element name, e.g. "owner" gives "owner_itemPickerId", so pickers
		// on one form get distinct ids when their element names differ.
		pickerConfigs.put("pickerId",  buildContext.getFormElementName()+"_itemPickerId");
		// The resolver's value text becomes the hidden submitted value, and its display text the
		// visible one.
		pickerConfigs.put("defaultHiddenValue", objectInfo.getValueText());
		pickerConfigs.put("defaultValue", objectInfo.getDisplayText());
		if(StringUtils.isNotBlank(attrAnnotation.pickerConfig().typeComponentId())) {
			pickerConfigs.put("typeComponentId", attrAnnotation.pickerConfig().typeComponentId());
		}
		// The assembled map is converted by PickerRenderConfigs.getPickerConfigs into the
		// component's configuration.
		ExtendedPickerInputComponent pickerInputComponent = new ExtendedPickerInputComponent("", "",  PickerRenderConfigs.getPickerConfigs(pickerConfigs));
		pickerInputComponent.setPickerTextBoxLength(attrAnnotation.pickerConfig().width());
		// The column name is the form element name, tying the picker's input to this attribute.
		pickerInputComponent.setColumnName(buildContext.getFormElementName());
		pickerInputComponent.setRequired(buildContext.isRequired());
		return pickerInputComponent;	
	}
}
