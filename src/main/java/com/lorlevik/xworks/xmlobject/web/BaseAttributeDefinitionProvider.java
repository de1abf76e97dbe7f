/*
 * Answers isAttributeDefined by checking whether getAttributeNames, for the same context, contains
 * the name.
 */
package com.lorlevik.xworks.xmlobject.web;

public abstract class BaseAttributeDefinitionProvider extends BaseDefinitionProvider implements AttributeDefinitionProvider {

	@Override
	public boolean isAttributeDefined(DefinitionResolvingContext defContext, String attributeName) {
		return getAttributeNames(defContext).contains(attributeName);
	}

}
