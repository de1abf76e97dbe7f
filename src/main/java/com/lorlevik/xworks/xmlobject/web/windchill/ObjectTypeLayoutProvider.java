/*
 * Finds the Windchill layout for an object soft type and a screen type, and chooses which of its
 * groups appear in the attribute panel. It does this through the two hooks the base layout
 * provider calls. The screen type string holds a screen name and an optional list of group names,
 * and parseScreenType splits it. Both hooks read and parse the screen type again, preferring the
 * annotation's value over context parameters.
 */
package com.lorlevik.xworks.xmlobject.web.windchill;

import com.lorlevik.core.lwc.common.AttributeTemplateFlavor;
import com.lorlevik.core.lwc.common.ScreenDefinitionName;
import com.lorlevik.core.lwc.common.view.GroupDefinitionReadView;
import com.lorlevik.core.lwc.common.view.LayoutDefinitionReadView;
import com.lorlevik.core.lwc.common.view.PropertyValueReadView;
import com.lorlevik.core.lwc.common.view.ScreenDefinitionReadView;
import com.lorlevik.core.lwc.common.view.TypeDefinitionReadView;
import com.lorlevik.core.lwc.server.TypeDefinitionServiceHelper;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.xmlobject.annotation.ExternalAttributePanelLayout;
import com.lorlevik.xworks.xmlobject.annotation.ExternalAttributePanelLayoutType;
import com.lorlevik.xworks.xmlobject.web.DefinitionResolvingContext;

import java.util.Collection;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import wt.log4j.LogR;
import wt.util.WTException;
import wt.util.WTRuntimeException;

/**
 * This class is an implementation of the {@link ExternalAttributePanelLayoutProvider} interface. This provider is responsible for resolving attribute panel layout info based on the specified Windchill object type.
 */
public class ObjectTypeLayoutProvider extends WindchillAttributePanelLayoutProvider {

	/**
	 * Holds a parsed screen type: the screen name, plus the group names, which are empty when no
	 * list was given.
	 */
	protected static class ScreenTypeAndGroupNames {
		protected String screenType;
		protected String[] groupNames;
	}

	private static final Logger logger = LogR.getLogger(ObjectTypeLayoutProvider.class.getName());

	public static final String XWORKS_OBJECT_SOFT_TYPE = "xworksObjectSoftType";
	public static final String OBJECT_SOFT_TYPE = "objectSoftType";
	public static final String SCREEN_TYPE = "screenType";

	/**
	 * Group 1 is the screen name, made of word characters and spaces. Group 2 is the
	 * comma-separated list after a pipe. Because the pipe part may repeat, group 2 keeps only its
	 * last repetition: A|x,y gives A and x,y, while A|x|y gives A and y.
	 */
	private static final Pattern SCREEN_TYPE_PATTERN = Pattern.compile("([\\w ]+)(?:\\|((?:[\\w ]+)(?:\\,[\\w ]+){0,}))*");

	@Override
	public boolean isSupported(ExternalAttributePanelLayoutType type) {
		return ExternalAttributePanelLayoutType.OBJECT_TYPE_LAYOUT == type;
	}

	/**
	 * The soft type comes from the annotation's provider value, then xworksObjectSoftType, then
	 * objectSoftType. A missing soft type or screen type is logged and null is returned, which the
	 * base class turns into a layout carrying only a name. Otherwise the first layout that owns a
	 * screen with the parsed name is returned. If there is no type view, no layout or no such
	 * screen, a ConfigurationException is thrown.
	 */
	@Override
	protected LayoutDefinitionReadView resolveLayoutDefinitionReadView(DefinitionResolvingContext layoutResolvingContext, ExternalAttributePanelLayout layoutDef) {
		try {
			String objectSoftType = layoutDef.provider();
			if (StringUtils.isBlank(objectSoftType)) {
				objectSoftType = getParameterFromContext(layoutResolvingContext, XWORKS_OBJECT_SOFT_TYPE);
			}
			if (StringUtils.isBlank(objectSoftType)) {
				objectSoftType = getParameterFromContext(layoutResolvingContext, OBJECT_SOFT_TYPE);
			}

			String screenType = layoutDef.screenType();
			if (StringUtils.isBlank(screenType)) {
				screenType = getParameterFromContext(layoutResolvingContext, SCREEN_TYPE);
			}

			if (StringUtils.isBlank(objectSoftType)) {
				logger.error("Cannot resolve object soft type from ExternalAttributePanelLayout or ComponentParams or FormDataHolder!");
				return null;
			}
			if (StringUtils.isBlank(screenType)) {
				logger.error("Cannot resolve screenType from ExternalAttributePanelLayout or ComponentParams or FormDataHolder!");
				return null;
			}

			ScreenTypeAndGroupNames screenTypeAndGroupNames = parseScreenType(screenType);
			// Called only as a check, with its result discarded. A screen name that
			// ScreenDefinitionName.valueOf rejects fails here, before any type lookup.
			ScreenDefinitionName.valueOf(screenTypeAndGroupNames.screenType);

			TypeDefinitionReadView typeDefView = TypeDefinitionServiceHelper.service.getTypeDefView(AttributeTemplateFlavor.LWCTYPE, null,
					objectSoftType);
			if (typeDefView == null) {
				throw new ConfigurationException("Cannot get TypeDefinitionReadView for object soft type " + objectSoftType);
			}
			Collection<LayoutDefinitionReadView> allLayouts = typeDefView.getAllLayouts();
			if ((allLayouts == null) || (allLayouts.isEmpty())) {
				throw new ConfigurationException("Cannot get any LayoutDefinitionReadView for object soft type " + objectSoftType);
			}
			for (LayoutDefinitionReadView layout : allLayouts) {
				Collection<ScreenDefinitionReadView> screenDefs = layout.getAllScreens();
				for (ScreenDefinitionReadView screenDef : screenDefs) {
					if (screenTypeAndGroupNames.screenType.equals(screenDef.getName())) {
						return layout;
					}
				}
			}

			throw new ConfigurationException("Cannot get LayoutDefinitionReadView for object soft type " + objectSoftType + " and screen type "
					+ screenTypeAndGroupNames.screenType);
		} catch (WTException e) {
			throw new WTRuntimeException(e);
		}
	}

	/**
	 * A null group is excluded, and every group is included when the screen type lists no names.
	 * Otherwise a group is included when a listed name equals its internal name or its displayName
	 * value. Example: A|General includes a group named General or one whose displayName is
	 * General.
	 */
	@Override
	protected boolean shouldIncludeGroupDefinition(DefinitionResolvingContext layoutResolvingContext, ExternalAttributePanelLayout layoutDef,
			GroupDefinitionReadView groupDef) {
		String screenType = layoutDef.screenType();
		if (StringUtils.isBlank(screenType)) {
			screenType = getParameterFromContext(layoutResolvingContext, SCREEN_TYPE);
		}
		ScreenTypeAndGroupNames screenTypeAndGroupNames = parseScreenType(screenType);

		if (groupDef == null) {
			return false;
		}
		if ((screenTypeAndGroupNames.groupNames == null) || (screenTypeAndGroupNames.groupNames.length == 0)) {
			return true;
		}

		for (String name : screenTypeAndGroupNames.groupNames) {
			String groupName = groupDef.getName();
			String displayNameMasterText = null;
			PropertyValueReadView displayNameView = groupDef.getPropertyValueByName("displayName");
			if (displayNameView != null) {
				displayNameMasterText = displayNameView.getValueAsString();
			}
			if ((name.equals(groupName)) || (name.equals(displayNameMasterText))) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Throws ConfigurationException unless the whole string matches the pattern.
	 */
	protected ScreenTypeAndGroupNames parseScreenType(String screenType) {
		Matcher matcher = SCREEN_TYPE_PATTERN.matcher(screenType);
		if (!matcher.matches()) {
			throw new ConfigurationException("Invalid Screen Type:" + screenType);
		}
		int groupCount = matcher.groupCount();
		ScreenTypeAndGroupNames screenTypeGroupNames = new ScreenTypeAndGroupNames();
		if (groupCount == 1) {
			screenTypeGroupNames.screenType = matcher.group(1);
			screenTypeGroupNames.groupNames = new String[0];
			return screenTypeGroupNames;
		}
		if (groupCount > 1) {
			screenTypeGroupNames.screenType = matcher.group(1);
			// Trimming, then splitting on commas with any surrounding spaces, turns General ,
			// Details into {General, Details}.
			String groupNames = StringUtils.trim(matcher.group(2));
			// the group list is optional, so group 2 may not have matched
			screenTypeGroupNames.groupNames = groupNames == null ? new String[0] : groupNames.split("[ ]*,[ ]*");
			return screenTypeGroupNames;
		} else {
			throw new ConfigurationException("Invalid Screen Type:" + screenType);
		}
	}
}
