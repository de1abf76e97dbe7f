/*
 * Delegate contract that picks a target folder from an object and its matched config row.
 */
package com.lorlevik.xworks.windchill.listeners.objectcreation;

import wt.folder.Folder;
import wt.type.Typed;
import wt.util.WTException;

public interface GetLocationBaseOnObjectType {
	Folder getLocation(Typed obj, ObjectTypeLocationConfig config) throws WTException;
}
