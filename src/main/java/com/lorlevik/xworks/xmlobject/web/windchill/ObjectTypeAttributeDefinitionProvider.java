/*
 * Decides which attributes of one Windchill object soft type a web form may use, and builds form
 * metadata for a single attribute of that type. Both public methods first check the disable flag.
 * They then call getAttributeDefResolvingOption, which reads the soft type and the attribute
 * selection options and loads the type definition view. getAttributeNames filters that view's
 * attributes by data type and by the selection. getWebFormAttributeInfo applies the same selection
 * to one attribute and can attach its group membership from a named layout screen. Nothing is
 * cached, so each call resolves the options and the type definition again.
 */
package com.lorlevik.xworks.xmlobject.web.windchill;

import com.lorlevik.core.lwc.common.view.AttributeDefinitionReadView;
import com.lorlevik.core.lwc.common.view.GroupDefinitionReadView;
import com.lorlevik.core.lwc.common.view.GroupMemberView;
import com.lorlevik.core.lwc.common.view.GroupMembershipReadView;
import com.lorlevik.core.lwc.common.view.LayoutDefinitionReadView;
import com.lorlevik.core.lwc.common.view.ScreenDefinitionReadView;
import com.lorlevik.core.lwc.common.view.TypeDefinitionReadView;
import com.lorlevik.core.lwc.server.TypeDefinitionServiceHelper;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.Assert;
import com.lorlevik.xworks.windchill.util.ObjectTypeUtils;
import com.lorlevik.xworks.xmlobject.annotation.WebFormAttributeInfo;
import com.lorlevik.xworks.xmlobject.web.DefinitionResolvingContext;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import wt.log4j.LogR;
import wt.util.WTRuntimeException;

/**
 * This class is an implementation of the {@link FlexAttributeDefinitionProvider} interface. This provider can resolve definition of one
 * WTObject soft type, which means the supported attributes is with the limit of one Windchill object type.
 */
public class ObjectTypeAttributeDefinitionProvider extends WindchillAttributeDefinitionProvider {
	/**
	 * These are context parameter names. XWORKS_OBJECT_SOFT_TYPE is read first, and
	 * OBJECT_SOFT_TYPE is read only when the first is blank. DISABLE_OBJECT_ATTRIBUTE_PROVIDER set
	 * to true, in any letter case, makes getAttributeNames return an empty set and
	 * getWebFormAttributeInfo return null.
	 */
	public static final String XWORKS_OBJECT_SOFT_TYPE = "xworksObjectSoftType";
	public static final String OBJECT_SOFT_TYPE = "objectSoftType";
	public static final String DISABLE_OBJECT_ATTRIBUTE_PROVIDER = "disableObjectAttributeProvider";
	private static final Logger logger = LogR.getLogger(ObjectTypeAttributeDefinitionProvider.class.getName());

	/**
	 * Holds the selection settings for one call. With no declared names, both all-flags stay true,
	 * so every supported IBA and flex attribute is selected by default.
	 */
	private static final class AttributeDefResolvingOption {
		/**
		 * The Windchill object type name.
		 */
		String internalTypeName = null;
		/**
		 * Whether to include all IBA attributes in the object type of this configuration.
		 */
		boolean allIbaAttributes = true;
		/**
		 * Whether to include all standard attributes in the object type of this configuration.
		 */
		boolean allStandardAttributes = true;
		/**
		 * The specified attributes to include.
		 */
		Set<String> declaredAttributes = new LinkedHashSet<String>();
		/**
		 * @see com.lorlevik.core.lwc.common.view.TypeDefinitionReadView
		 */
		TypeDefinitionReadView typeDefReadView;
	}

	/**
	 * When the first parameter is blank, the second parameter's value is returned as is, so the
	 * result can still be blank.
	 */
	protected String getObjectSoftType(DefinitionResolvingContext defContext) {
		String objectSoftType = getParameterFromContext(defContext, XWORKS_OBJECT_SOFT_TYPE);
		if (StringUtils.isBlank(objectSoftType)) {
			objectSoftType = getParameterFromContext(defContext, OBJECT_SOFT_TYPE);
		}
		return objectSoftType;
	}

	/**
	 * A non-empty ATTRIBUTE_NAMES list switches both all-flags off. ALL_IBA_ATTRIBUTES or
	 * ALL_STANDARD_ATTRIBUTES equal to true then turns the matching flag back on. Example:
	 * ATTRIBUTE_NAMES=number|name with ALL_IBA_ATTRIBUTES=TRUE gives declared {number, name},
	 * allIbaAttributes true and allStandardAttributes false.
	 */
	protected AttributeDefResolvingOption getAttributeDefResolvingOption(DefinitionResolvingContext defContext) {
		AttributeDefResolvingOption resolvingOption = new AttributeDefResolvingOption();
		Map<String, String> optionMap = defContext.getExtraOptionMap();
		if (optionMap.containsKey("ATTRIBUTE_NAMES")) {
			String attributeNames = optionMap.get("ATTRIBUTE_NAMES");
			if (StringUtils.isNotBlank(attributeNames)) {
				// Names are split on a pipe or a comma, blank pieces are dropped and the rest are
				// not trimmed, so a|,b yields {a, b}.
				String[] names = attributeNames.split("[|,]");
				for (String name : names) {
					if (StringUtils.isNotBlank(name)) {
						resolvingOption.declaredAttributes.add(name);
					}
				}
			}
		}
		if (!resolvingOption.declaredAttributes.isEmpty()) {
			resolvingOption.allIbaAttributes = false;
			resolvingOption.allStandardAttributes = false;
		}
		if ("true".equalsIgnoreCase(optionMap.get("ALL_IBA_ATTRIBUTES"))) {
			resolvingOption.allIbaAttributes = true;
		}
		if ("true".equalsIgnoreCase(optionMap.get("ALL_STANDARD_ATTRIBUTES"))) {
			resolvingOption.allStandardAttributes = true;
		}

		String softType = getObjectSoftType(defContext);
		// With no soft type, the option comes back with a null internalTypeName and no type view.
		// Callers test internalTypeName and return an empty result.
		if (StringUtils.isBlank(softType)) {
			logger.error("Cannot resolve Windchill object soft type from ExtraOption or ComponentParams or FormDataHolder!");
			return resolvingOption;
		}
		// Every exception raised here is rethrown as an unchecked WTRuntimeException. This
		// includes the ConfigurationException for an invalid type name and any failure of the type
		// definition service.
		try {
			String internalTypeName = ObjectTypeUtils.getInternalTypeName(softType);
			if (!ObjectTypeUtils.isValidTypeName(softType)) {
				throw new ConfigurationException("Invalid windchill object soft type:" + internalTypeName);
			}
			resolvingOption.internalTypeName = internalTypeName;
			resolvingOption.typeDefReadView = TypeDefinitionServiceHelper.service.getTypeDefView(internalTypeName);
		} catch (Exception e) {
			throw new WTRuntimeException(e);
		}

		return resolvingOption;
	}

	/**
	 * Walks the type's attributes in their given order and skips any data type that
	 * isSupportedDataType rejects. A remaining attribute is kept if it is declared, if it is an
	 * IBA definition while allIbaAttributes is set, or if it is a flex definition while
	 * allStandardAttributes is set. The set keeps a single entry when several of these tests
	 * match. Attributes of other definition classes are only reachable through the declared list.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public Set<String> getAttributeNames(DefinitionResolvingContext defContext) {

		if ("true".equalsIgnoreCase(getParameterFromContext(defContext, DISABLE_OBJECT_ATTRIBUTE_PROVIDER))) {
			return Collections.emptySet();
		}

		AttributeDefResolvingOption resolvingOption = getAttributeDefResolvingOption(defContext);
		if (StringUtils.isBlank(resolvingOption.internalTypeName)) {
			return Collections.emptySet();
		}

		Set<String> attributeNames = new LinkedHashSet<String>();
		Collection<AttributeDefinitionReadView> allAttributes = resolvingOption.typeDefReadView.getAllAttributes();
		if ((allAttributes != null) && (!allAttributes.isEmpty())) {
			for (AttributeDefinitionReadView attributeDefReadView : allAttributes) {
				if (!isSupportedDataType(attributeDefReadView.getDatatype().getName())) {
					continue;
				}
				if (resolvingOption.declaredAttributes.contains(attributeDefReadView.getName())) {
					attributeNames.add(attributeDefReadView.getName());
				}
				if (resolvingOption.allIbaAttributes && "com.lorlevik.core.lwc.server.LWCIBAAttDefinition".equals(attributeDefReadView.getAttDefClass())) {
					attributeNames.add(attributeDefReadView.getName());
				}
				if ((resolvingOption.allStandardAttributes)
						&& ("com.lorlevik.core.lwc.server.LWCFlexAttDefinition".equals(attributeDefReadView.getAttDefClass()))) {
					attributeNames.add(attributeDefReadView.getName());
				}
			}
			return attributeNames;
		}

		return attributeNames;
	}

	/**
	 * Returns metadata only for an attribute the type defines and the selection allows. An IBA
	 * attribute needs allIbaAttributes or a declared name, a flex attribute needs
	 * allStandardAttributes or a declared name, and any other class needs a declared name. In
	 * every other case it returns null.
	 */
	@Override
	public WebFormAttributeInfo getWebFormAttributeInfo(DefinitionResolvingContext defContext, String attributeName) {
		if ("true".equalsIgnoreCase(getParameterFromContext(defContext, DISABLE_OBJECT_ATTRIBUTE_PROVIDER))) {
			return null;
		}

		AttributeDefResolvingOption resolvingOption = getAttributeDefResolvingOption(defContext);
		if (StringUtils.isBlank(resolvingOption.internalTypeName)) {
			return null;
		}

		AttributeDefinitionReadView attributeDefReadView = resolvingOption.typeDefReadView.getAttributeByName(attributeName);
		if (attributeDefReadView == null) {
			return null;
		}

		GroupMembershipReadView groupMembership = null;
		// When layoutForAttributeDef names a screen, the attribute's membership on that screen's
		// layout goes into the adapter. Otherwise the adapter receives null.
		String layoutScreenName = getParameterFromContext(defContext, "layoutForAttributeDef");
		if (StringUtils.isNotBlank(layoutScreenName)) {
			groupMembership = getGroupMembershipReadView(resolvingOption.typeDefReadView, layoutScreenName, attributeName);
		}

		String attrDefClass = attributeDefReadView.getAttDefClass();
		if (("com.lorlevik.core.lwc.server.LWCIBAAttDefinition".equals(attrDefClass))
				&& ((resolvingOption.allIbaAttributes) || (resolvingOption.declaredAttributes.contains(attributeName)))) {
			return new AttributeDefinitionReadViewAdapter(attributeDefReadView, groupMembership);
		}
		if (("com.lorlevik.core.lwc.server.LWCFlexAttDefinition".equalsIgnoreCase(attrDefClass)) && ((resolvingOption.allStandardAttributes)
				|| (resolvingOption.declaredAttributes.contains(attributeName)))) {
			return new AttributeDefinitionReadViewAdapter(attributeDefReadView, groupMembership);
		}
		if (resolvingOption.declaredAttributes.contains(attributeName)) {
			return new AttributeDefinitionReadViewAdapter(attributeDefReadView, groupMembership);
		}

		return null;
	}

	/**
	 * Takes the first layout that owns a screen named screenDefinitionName, then returns the first
	 * membership in its groups whose member is an attribute definition named attributeName. It
	 * returns null when no such layout, group or member exists.
	 */
	@SuppressWarnings("deprecation")
	private GroupMembershipReadView getGroupMembershipReadView(TypeDefinitionReadView typeDefReadView, String screenDefinitionName, String attributeName) {
		Assert.notNull(typeDefReadView, "TypeDefinitionReadView cannot be null or blank!");
		Assert.notBlank(screenDefinitionName, "screenDefinitionName cannot be null or blank!");
		Assert.notBlank(attributeName, "attributeName cannot be null or blank!");

		Collection<LayoutDefinitionReadView> layouts = typeDefReadView.getAllLayouts();
		if ((layouts == null) || (layouts.isEmpty())) {
			return null;
		}
		LayoutDefinitionReadView layout = null;
		for (LayoutDefinitionReadView layoutDef : layouts) {
			Collection<ScreenDefinitionReadView> screens = layoutDef.getAllScreens();
			if (screens == null || screens.isEmpty()) {
				continue;
			}
			boolean meetCondition = false;
			for (ScreenDefinitionReadView screen : screens) {
				if (StringUtils.equals(screenDefinitionName, screen.getName())) {
					layout = layoutDef;
					meetCondition = true;
					break;
				}
			}
			// Stops the outer loop as soon as a screen matched, so the first matching layout wins.
			if (meetCondition) {
				break;
			}
		}

		if (layout == null) {
			return null;
		}
		Collection<GroupDefinitionReadView> groups = layout.getAllGroups();
		if ((groups == null) || (groups.isEmpty())) {
			return null;
		}
		for (GroupDefinitionReadView groupDef : groups) {
			List<GroupMembershipReadView> attributeMembers = groupDef.getAllMembers();
			for (GroupMembershipReadView membership : attributeMembers) {
				GroupMemberView member = membership.getMember();
				if ((member instanceof AttributeDefinitionReadView)) {
					AttributeDefinitionReadView attrDef = (AttributeDefinitionReadView) member;
					if (attrDef.getName().equals(attributeName)) {
						return membership;
					}
				}
			}
		}
		return null;
	}
}
