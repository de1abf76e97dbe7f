// Stand-in for Windchill's com.lorlevik.netmarkets.util.misc.NmContext: the page/table context of a request, a stack of context items.
package com.lorlevik.netmarkets.util.misc;

import com.lorlevik.netmarkets.model.NmOid;

import java.io.Serializable;
import java.util.Stack;

import wt.util.WTException;
import wt.util.WTRuntimeException;

/**
 * Context strings: items separated by "|"; each item "type$name$oid$address" where oid is an oid string and the
 * optional address is an element address "oid1^oid2!*". A bare element address is read as one item.
 */
public class NmContext implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Stack<NmContextItem> contextItems = new Stack<NmContextItem>();

	public NmContext() {
	}

	public NmContext(String contextString) {
		if (contextString == null) {
			return;
		}
		for (String itemString : contextString.split("\\|")) {
			if (itemString.trim().length() == 0) {
				continue;
			}
			contextItems.push(parseItem(itemString.trim()));
		}
	}

	private static NmContextItem parseItem(String itemString) {
		if (itemString.indexOf('$') < 0) {
			NmElementAddress address = new NmElementAddress(itemString);
			return new NmContextItem(null, null, address.getTargetOid(), address);
		}
		String[] fields = itemString.split("\\$", -1);
		String type = fields.length > 0 ? fields[0] : null;
		String name = fields.length > 1 ? fields[1] : null;
		NmOid oid = null;
		if (fields.length > 2 && fields[2].length() > 0) {
			try {
				oid = NmOid.newNmOid(fields[2]);
			} catch (WTException e) {
				throw new WTRuntimeException(e);
			}
		}
		NmElementAddress address = null;
		if (fields.length > 3 && fields[3].length() > 0) {
			address = new NmElementAddress(fields[3]);
		}
		return new NmContextItem(type, name, oid, address);
	}

	public Stack<NmContextItem> getContextItems() {
		return contextItems;
	}

	public void addContextItem(NmContextItem item) {
		contextItems.push(item);
	}

	/** The oid of the first (page) item. */
	public NmOid getPageOid() {
		for (NmContextItem item : contextItems) {
			if (item.getOid() != null) {
				return item.getOid();
			}
		}
		return null;
	}

	/** The object the context finally addresses: the innermost oid of the last item. */
	public NmOid getTargetOid() {
		if (contextItems.isEmpty()) {
			return null;
		}
		NmContextItem last = contextItems.peek();
		NmOid target = last.getElemAddress().getTargetOid();
		return target != null ? target : last.getOid();
	}

	public String getElemAddressStr() {
		if (contextItems.isEmpty()) {
			return "";
		}
		return contextItems.peek().getElemAddress().toString();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (NmContextItem item : contextItems) {
			if (sb.length() > 0) {
				sb.append('|');
			}
			sb.append(item);
		}
		return sb.toString();
	}
}
