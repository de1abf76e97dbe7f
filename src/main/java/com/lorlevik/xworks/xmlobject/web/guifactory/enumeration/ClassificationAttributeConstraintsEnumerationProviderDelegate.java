/*
 * Serves enumeration values for annotations of the classification-attribute-constraints type. It
 * splits the annotation value into a classification node name and an attribute name, then looks
 * the attribute definition up through ClassificationUtils. The definition is returned through the
 * protected hook this class overrides from its superclass.
 */
package com.lorlevik.xworks.xmlobject.web.guifactory.enumeration;

import com.lorlevik.core.lwc.common.view.AttributeDefinitionReadView;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.windchill.util.ClassificationUtils;
import com.lorlevik.xworks.xmlobject.annotation.EnumerationProviderInfo;
import com.lorlevik.xworks.xmlobject.annotation.EnumerationProviderType;
import com.lorlevik.xworks.xmlobject.web.AttributeGuiComponentBuildContext;

import wt.util.WTException;
import wt.util.WTRuntimeException;

/**
 * Enumeration values from the constraints of a classification attribute; value is <code>nodeName|attributeName</code>.
 */
public class ClassificationAttributeConstraintsEnumerationProviderDelegate extends WindchillAttributeConstraintsEnumerationProviderDelegate {

	@Override
	public boolean isSupported(EnumerationProviderInfo enumerationInfo) {
		return enumerationInfo.provierType() == EnumerationProviderType.CLASSIFICATION_ATTRIBUTE_CONSTRAINTS;
	}

	@Override
	protected AttributeDefinitionReadView getAttributeDefinitionReadView(EnumerationProviderInfo annotation,
			AttributeGuiComponentBuildContext attributeGuiBuildContext) {
		// The pipe is escaped because split takes a regex. "Node|attr" gives two parts, and "Node"
		// or "a|b|c" fail the check. "Node|" also fails, since split drops trailing empty strings,
		// but "|attr" gives an empty node name and passes.
		String[] nodeAndAttribute = annotation.value().split("\\|");
		if (nodeAndAttribute.length != 2)
			throw new ConfigurationException("Invalid attribute constraints enumeration format (nodeName|attributeName):" + annotation.value());
		try {
			AttributeDefinitionReadView attributeDef = ClassificationUtils.getAttributeDefinitionReadView(nodeAndAttribute[0], nodeAndAttribute[1]);
			if (attributeDef == null)
				throw new ConfigurationException("Cannot get classification attribute definition " + annotation.value());
			return attributeDef;
		} catch (WTException e) {
			// The hook declares no checked exceptions, so a WTException from the lookup is wrapped
			// unchecked. A lookup that succeeds but finds nothing gives a ConfigurationException
			// instead.
			throw new WTRuntimeException(e);
		}
	}
}
