// Stand-in for Windchill's com.lorlevik.core.lwc.server.TypeDefinitionService: lookup of type, classification node and enumeration definitions, and their registration (a host or test sets them up).
package com.lorlevik.core.lwc.server;

import com.lorlevik.core.lwc.common.AttributeTemplateFlavor;
import com.lorlevik.core.lwc.common.view.EnumerationDefinitionReadView;
import com.lorlevik.core.lwc.common.view.TypeDefinitionReadView;
import com.lorlevik.core.meta.common.TypeIdentifier;

import java.util.Collection;

import wt.util.WTException;

public interface TypeDefinitionService {

	/** The object type of that internal or external ("WCTYPE|a|b") name, or null. */
	TypeDefinitionReadView getTypeDefView(String typeName) throws WTException;

	/** The type of that flavor and name; a null namespace matches any. */
	TypeDefinitionReadView getTypeDefView(AttributeTemplateFlavor flavor, String namespace, String name) throws WTException;

	TypeDefinitionReadView getTypeDefView(TypeIdentifier typeIdentifier) throws WTException;

	Collection<TypeDefinitionReadView> getAllTypeDefViews(AttributeTemplateFlavor flavor) throws WTException;

	/** The global enumeration of that name, or null. */
	EnumerationDefinitionReadView getEnumDefView(String name) throws WTException;

	/** Registers (or replaces) a type or classification node definition. */
	TypeDefinitionReadView registerTypeDefView(TypeDefinitionReadView typeDefView) throws WTException;

	/** Registers (or replaces) a global enumeration. */
	EnumerationDefinitionReadView registerEnumDefView(EnumerationDefinitionReadView enumDefView) throws WTException;

	void removeTypeDefView(TypeDefinitionReadView typeDefView) throws WTException;
}
