// Stand-in for Windchill's wt.iba.definition.service.IBADefinitionService: the IBA definition tree (organizers and definitions): lookup and creation.
package wt.iba.definition.service;

import java.rmi.RemoteException;

import wt.iba.definition.AbstractAttributeDefinition;
import wt.iba.definition.litedefinition.AbstractAttributeDefinizerNodeView;
import wt.iba.definition.litedefinition.AttributeDefDefaultView;
import wt.iba.definition.litedefinition.AttributeOrgNodeView;
import wt.util.WTException;

public interface IBADefinitionService {

	/** The definition named by its name or its organizer path ("/Parts/weight"), or null. */
	AttributeDefDefaultView getAttributeDefDefaultViewByPath(String path) throws WTException, RemoteException;

	AttributeOrgNodeView[] getAttributeOrganizerRoots() throws WTException, RemoteException;

	/** The organizers and definitions directly under an organizer. */
	AbstractAttributeDefinizerNodeView[] getAttributeChildren(AttributeOrgNodeView organizer) throws WTException, RemoteException;

	/** Creates an organizer under a parent (null: a root). */
	AttributeOrgNodeView createAttributeOrganizer(String name, AttributeOrgNodeView parent) throws WTException;

	/** Stores a definition (names are unique) under an organizer (null: no organizer) and returns its view. */
	AttributeDefDefaultView createAttributeDefinition(AbstractAttributeDefinition definition, AttributeOrgNodeView parent)
			throws WTException;

	/** The lite view of a stored definition. */
	AttributeDefDefaultView getAttributeDefDefaultView(AbstractAttributeDefinition definition) throws WTException;
}
