package com.lorlevik.xworks.xmlobject.web.guifactory.enumeration;

import com.lorlevik.core.lwc.common.view.EnumerationDefinitionReadView;
import com.lorlevik.core.lwc.common.view.EnumerationEntryReadView;
import com.lorlevik.core.lwc.common.view.EnumerationMembershipReadView;
import com.lorlevik.core.lwc.common.view.PropertyValueReadView;
import com.lorlevik.xworks.util.LocalizableTextMessage;
import com.lorlevik.xworks.xmlobject.annotation.EnumerationValue;
import com.lorlevik.xworks.xmlobject.annotation.EnumerationValueInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeSet;

import wt.session.SessionHelper;
import wt.util.WTException;

/**
 * Enumeration values from the enumerations that constrain Windchill attributes.
 */
public class AttributeConstraintUtils {

	/**
	 * The entries of the enumeration in its order: the entry name is the value, its "displayName" (with its localized
	 * texts) the description, and an entry that is not selectable gives a value that is not selectable.
	 */
	public static List<EnumerationValueInfo> convertToEnumerationValueInfoList(EnumerationDefinitionReadView enumDef) throws WTException {
		List<EnumerationValueInfo> result = new LinkedList<>();
		Collection<EnumerationMembershipReadView> memberships = enumDef.getAllMemberships();
		if (memberships == null || memberships.isEmpty())
			return result;
		TreeSet<EnumerationMembershipReadView> sorted = new TreeSet<>(enumDef.getEnumerationMembershipComparator(SessionHelper.getLocale()));
		sorted.addAll(memberships);
		for (EnumerationMembershipReadView membership : sorted) {
			EnumerationEntryReadView entry = membership.getMember();
			String value = entry.getName();
			LocalizableTextMessage displayName;
			PropertyValueReadView displayNameView = entry.getPropertyValueByName("displayName");
			if (displayNameView != null && displayNameView.getValueAsString() != null) {
				displayName = new LocalizableTextMessage(displayNameView.getValueAsString());
				displayName.addTextMessage(displayNameView.getLocalizedValues());
			} else {
				displayName = new LocalizableTextMessage(value);
			}
			result.add(new EnumerationValueInfo(value, displayName, entry.isSelectable()));
		}
		return result;
	}

	public static List<EnumerationValue> convertToEnumerationValueList(List<EnumerationValueInfo> enumValues) {
		return new ArrayList<EnumerationValue>(enumValues);
	}
}
