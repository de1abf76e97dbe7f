/*
 * Serves enumeration values for annotations of the object-attribute-constraints type. It splits
 * the annotation value into a type name and an attribute name, resolves the type definition
 * through TypeDefinitionServiceHelper, and takes the named attribute from it. The resulting
 * definition is returned through the protected hook this class overrides from its superclass.
 */
package com.lorlevik.xworks.xmlobject.web.guifactory.enumeration;

import com.lorlevik.core.lwc.common.view.AttributeDefinitionReadView;
import com.lorlevik.core.lwc.common.view.TypeDefinitionReadView;
import com.lorlevik.core.lwc.server.TypeDefinitionServiceHelper;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.xmlobject.annotation.EnumerationProviderInfo;
import com.lorlevik.xworks.xmlobject.annotation.EnumerationProviderType;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentBuildContext;

import wt.util.WTException;
import wt.util.WTRuntimeException;

/**
 * Enumeration values from the constraints of a soft type attribute; value is <code>typeName|attributeName</code>.
 */
public class ObjectAttributeConstraintsEnumerationProviderDelegate extends WindchillAttributeConstraintsEnumerationProviderDelegate {

	@Override
	public boolean isSupported(EnumerationProviderInfo enumerationInfo) {
		return enumerationInfo.provierType() == EnumerationProviderType.OBJECT_ATTRIBUTE_CONSTRAINTS;
	}

	@Override
	protected AttributeDefinitionReadView getAttributeDefinitionReadView(EnumerationProviderInfo annotation,
			AttributeGuiComponentBuildContext attributeGuiBuildContext) {
		// The pipe is escaped because split takes a regex. "Part|size" gives two parts, and "Part"
		// or "a|b|c" are rejected. Trailing empty strings are dropped, so "Part|" fails too, while
		// "|size" passes with an empty type name.
		String[] typeAndAttribute = annotation.value().split("\\|");
		if (typeAndAttribute.length != 2)
			throw new ConfigurationException("Invalid attribute constraints enumeration format (typeName|attributeName):" + annotation.value());
		try {
			TypeDefinitionReadView typeView = TypeDefinitionServiceHelper.service.getTypeDefView(typeAndAttribute[0]);
			// An unknown type and an attribute missing from a known type both leave attributeDef
			// null. Both therefore end in the same ConfigurationException, which names the whole
			// annotation value.
			AttributeDefinitionReadView attributeDef = typeView == null ? null : typeView.getAttributeByName(typeAndAttribute[1]);
			if (attributeDef == null)
				throw new ConfigurationException("Cannot get attribute definition " + annotation.value());
			return attributeDef;
		} catch (WTException e) {
			// The checked WTException is wrapped, because the overridden hook declares no checked
			// exceptions.
			throw new WTRuntimeException(e);
		}
	}
}
