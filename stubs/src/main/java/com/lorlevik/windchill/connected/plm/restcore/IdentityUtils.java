// Stand-in for Windchill's com.lorlevik.windchill.connected.plm.restcore.IdentityUtils: turns oid strings
// ("OR:<class>:<id>", "VR:<class>:<branchId>") into references.
package com.lorlevik.windchill.connected.plm.restcore;

import wt.fc.ReferenceFactory;
import wt.fc.WTReference;
import wt.util.WTException;

public class IdentityUtils {

	public static WTReference toWTReference(String oid) throws WTException {
		return new ReferenceFactory().getReference(oid);
	}

	public static String toOid(WTReference reference) throws WTException {
		return new ReferenceFactory().getReferenceString(reference);
	}
}
