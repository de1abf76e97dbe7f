// Stand-in for Windchill's com.lorlevik.netmarkets.util.misc.NmElementAddress: the path of oids ("oid1^oid2^...!*") that addresses a table row.
package com.lorlevik.netmarkets.util.misc;

import com.lorlevik.netmarkets.model.NmOid;

import java.io.Serializable;
import java.util.Stack;

import wt.util.WTException;
import wt.util.WTRuntimeException;

public class NmElementAddress implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String SEPARATOR = "^";
	public static final String TERMINATOR = "!*";

	private final Stack<NmOid> oids = new Stack<NmOid>();

	public NmElementAddress() {
	}

	/** Parses "oid1^oid2^...", optionally ending with "!*"; each part is an oid string or a simple name. */
	public NmElementAddress(String address) {
		if (address == null) {
			return;
		}
		String s = address.trim();
		if (s.endsWith(TERMINATOR)) {
			s = s.substring(0, s.length() - TERMINATOR.length());
		}
		for (String part : s.split("\\^")) {
			if (part.length() == 0) {
				continue;
			}
			try {
				oids.push(NmOid.newNmOid(part));
			} catch (WTException e) {
				throw new WTRuntimeException(e);
			}
		}
	}

	public Stack<NmOid> getOids() {
		return oids;
	}

	public void addOid(NmOid oid) {
		oids.push(oid);
	}

	/** The last (innermost) oid, or null. */
	public NmOid getTargetOid() {
		return oids.isEmpty() ? null : oids.peek();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (NmOid oid : oids) {
			if (sb.length() > 0) {
				sb.append(SEPARATOR);
			}
			sb.append(oid);
		}
		return sb.append(TERMINATOR).toString();
	}
}
