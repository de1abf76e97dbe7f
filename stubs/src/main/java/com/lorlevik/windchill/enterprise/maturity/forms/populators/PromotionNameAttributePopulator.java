// Stand-in for Windchill's com.lorlevik.windchill.enterprise.maturity.forms.populators.PromotionNameAttributePopulator:
// fills the name of a new promotion request from the first object to promote.
package com.lorlevik.windchill.enterprise.maturity.forms.populators;

import com.lorlevik.core.meta.common.AttributeIdentifier;
import com.lorlevik.core.meta.type.common.TypeInstance;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.windchill.enterprise.maturity.commands.PromotionItemQueryCommands;

import java.util.List;

import wt.util.WTException;

public class PromotionNameAttributePopulator {

	private static final String NAME = "name";

	public TypeInstance prePopulateAttributeDisplayValues(TypeInstance ti, NmCommandBean cb) {
		if (ti == null || !isCalculatedAttributePresent(ti)) {
			return ti;
		}
		try {
			List<Object> items = PromotionItemQueryCommands.getPromotionItems(cb);
			String name = calculateNameAttribute(items.isEmpty() ? null : items.get(0));
			if (!name.isEmpty()) {
				modifyTypeInstance(ti, ti.getAttributeIdentifiers(NAME)[0], name);
			}
		} catch (WTException e) {
			// keep the type instance as it is
		}
		return ti;
	}

	/** The type instance has a name attribute to fill. */
	protected boolean isCalculatedAttributePresent(TypeInstance ti) {
		AttributeIdentifier[] identifiers = ti == null ? null : ti.getAttributeIdentifiers(NAME);
		return identifiers != null && identifiers.length > 0;
	}

	/** "<number> - <name>" of the object (read through getNumber()/getName()), "" when there is none. */
	protected String calculateNameAttribute(Object promotable) {
		if (promotable == null) {
			return "";
		}
		String number = read(promotable, "getNumber");
		String name = read(promotable, "getName");
		if (number.isEmpty()) {
			return name;
		}
		return name.isEmpty() ? number : number + " - " + name;
	}

	protected void modifyTypeInstance(TypeInstance ti, AttributeIdentifier identifier, String value) {
		ti.put(identifier, value);
	}

	private static String read(Object object, String getter) {
		try {
			Object value = object.getClass().getMethod(getter).invoke(object);
			return value == null ? "" : value.toString();
		} catch (ReflectiveOperationException | RuntimeException e) {
			return "";
		}
	}
}
