/*
 * Implements IBADefView by delegating every text getter to a wrapped AttributeDefDefaultView. Only
 * getAttributeDefinition does more: it resolves the full persisted definition through the shared
 * IBA definition cache, using the view's object id.
 */
package com.lorlevik.xworks.windchill.util;

import wt.iba.definition.AttributeDefinition;
import wt.iba.definition.litedefinition.AttributeDefDefaultView;
import wt.iba.definition.service.IBADefinitionCache;
import wt.util.WTException;

public class IBADefViewImpl implements IBADefView {
	private AttributeDefDefaultView attributeDefView;
	
	public IBADefViewImpl(AttributeDefDefaultView attributeDefView)
	{
		this.attributeDefView = attributeDefView;
	}

	@Override
	public String getName() {
		return attributeDefView.getName();
	}

	@Override
	public String getDisplayName() {
		return attributeDefView.getDisplayName();
	}

	@Override
	public String getDescription() {
		return attributeDefView.getDescription();
	}

	@Override
	public String getLogicalIdentifier() {
		return attributeDefView.getLogicalIdentifier();
	}

	@Override
	public String getAttributeDefinitionClassName() {
		return attributeDefView.getAttributeDefinitionClassName();
	}

	@Override
	public AttributeDefinition getAttributeDefinition() throws WTException {
		// The wrapped view carries only lightweight data, so the full definition is looked up in
		// the cache by object id on each call.
		IBADefinitionCache cache = IBADefinitionCache.getIBADefinitionCache();
	    return cache.getAttributeDefinition(attributeDefView.getObjectID());
	}

}
