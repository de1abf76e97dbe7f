/*
 * Read-only view of an attribute definition: its naming and descriptive text, plus access to the
 * full AttributeDefinition, whose lookup may throw WTException.
 */
package com.lorlevik.xworks.windchill.util;

import wt.iba.definition.AttributeDefinition;
import wt.util.WTException;

public interface IBADefView {
	
	public String getName();
	
	public String getDisplayName();
	
	public String getDescription();
	
	public String getLogicalIdentifier();
	
	public AttributeDefinition getAttributeDefinition() throws WTException;
	
	public String getAttributeDefinitionClassName();

}
