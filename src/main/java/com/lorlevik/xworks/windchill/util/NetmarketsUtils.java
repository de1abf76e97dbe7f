/*
 * Finds the object a UI command acts on from an NmCommandBean. It tries the page oid, then the
 * primary oid, then the action oid, then an "oid" text parameter, and resolves the first one
 * present.
 */
package com.lorlevik.xworks.windchill.util;

import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;

import org.apache.commons.lang.StringUtils;

import wt.fc.Persistable;
import wt.util.WTException;

public class NetmarketsUtils {
	
	public static Persistable getContextObject(NmCommandBean clientData) throws WTException{
		NmOid oid = clientData.getPageOid();
		if(oid != null)
			return ObjectReferenceUtils.getPersistable(oid,false);
		oid = clientData.getPrimaryOid();
		if(oid != null)
			return ObjectReferenceUtils.getPersistable(oid,false);
		oid = clientData.getActionOid();
		if(oid != null)
			return ObjectReferenceUtils.getPersistable(oid,false);
		String refString = clientData.getTextParameter("oid");
		// Only the raw string path passes true to getPersistable. Blank or missing text ends in
		// the WTException below.
		if(StringUtils.isNotBlank(refString))
			return ObjectReferenceUtils.getPersistable(refString,true);
		throw new WTException("Cannot get Context Object from NmCommandBean");
	}

}
