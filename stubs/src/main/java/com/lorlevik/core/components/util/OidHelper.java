// Stand-in for Windchill's com.lorlevik.core.components.util.OidHelper: conversions between objects, NmOids, references and Info*Engine ids.
package com.lorlevik.core.components.util;

import com.infoengine.object.factory.Element;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;

import java.util.Collection;

import wt.fc.Persistable;
import wt.fc.ReferenceFactory;
import wt.fc.WTReference;
import wt.fc.collections.WTArrayList;
import wt.fc.collections.WTCollection;
import wt.util.WTException;

public class OidHelper {

	/** The NmOid of an object, reference, oid string or context; null for null. */
	public static NmOid getNmOid(Object object) throws WTException {
		return NmCommandBean.getOidFromObject(object);
	}

	public static WTReference getWTReference(Persistable persistable) throws WTException {
		return persistable == null ? null : new ReferenceFactory().getReference(persistable);
	}

	/** The reference named by the element's "obid" attribute (else its "ufid"). */
	public static WTReference getWTReference(Element element) throws WTException {
		if (element == null) {
			return null;
		}
		Object obid = element.getValue("obid");
		if (obid == null && element.getValue("ufid") != null) {
			obid = getObidFromUfid(element.getValue("ufid").toString());
		}
		if (obid == null) {
			return null;
		}
		return new ReferenceFactory().getReference(obid.toString());
	}

	/** The "OR:class:id" (or "VR:class:id") part of a ufid, which may carry more ":"-separated parts. */
	public static String getObidFromUfid(String ufid) {
		if (ufid == null) {
			return null;
		}
		String[] parts = ufid.split(":");
		boolean prefixed = parts.length > 0 && ("OR".equals(parts[0]) || "VR".equals(parts[0]));
		int count = prefixed ? 3 : 2;
		if (parts.length < count) {
			return ufid;
		}
		StringBuilder sb = new StringBuilder(parts[0]);
		for (int i = 1; i < count; i++) {
			sb.append(':').append(parts[i]);
		}
		return sb.toString();
	}

	/** A collection of the references of the oids; null for null. */
	public static WTCollection getWTCollection(Collection<NmOid> oids) throws WTException {
		if (oids == null) {
			return null;
		}
		WTCollection result = new WTArrayList();
		for (NmOid oid : oids) {
			WTReference ref = oid.getWtRef();
			if (ref != null) {
				result.add(ref);
			}
		}
		return result;
	}
}
