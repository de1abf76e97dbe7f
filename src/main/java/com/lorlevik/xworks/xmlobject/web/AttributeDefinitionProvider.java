/*
 * Looks up attribute definitions for a resolving context: which names exist, whether a given name
 * is defined, and the web form info for one attribute.
 */
package com.lorlevik.xworks.xmlobject.web;

import com.lorlevik.xworks.xmlobject.annotation.WebFormAttributeInfo;

import java.util.Set;

public interface AttributeDefinitionProvider extends DefinitionProvider{
	public boolean isAttributeDefined(DefinitionResolvingContext resolvingContext, String attributeName);
	public Set<String> getAttributeNames(DefinitionResolvingContext resolvingContext);
	public WebFormAttributeInfo getWebFormAttributeInfo(DefinitionResolvingContext resolvingContext, String attributeName);
}
