// Stand-in for Windchill's com.lorlevik.netmarkets.util.misc.NmURL: a link to an object action (oid, type, action, label, CSS class).
package com.lorlevik.netmarkets.util.misc;

import com.lorlevik.netmarkets.model.NmOid;

import java.io.Serializable;

public class NmURL implements Serializable {

	private static final long serialVersionUID = 1L;

	private NmOid oid;
	private String type;
	private String action;
	private String label;
	private String divClass;

	public NmOid getOid() {
		return oid;
	}

	public void setOid(NmOid oid) {
		this.oid = oid;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getDivClass() {
		return divClass;
	}

	public void setDivClass(String divClass) {
		this.divClass = divClass;
	}

	/** The relative URL of the action page, with the oid. */
	public String getURL() {
		return "netmarkets/jsp/" + type + "/" + action + ".jsp?oid=" + (oid == null ? "" : oid.toString());
	}

	/** An HTML link to the action, in a div of the given class when set. */
	@Override
	public String toString() {
		String link = "<a href=\"" + getURL() + "\">" + (label == null ? "" : label) + "</a>";
		return divClass == null ? link : "<div class=\"" + divClass + "\">" + link + "</div>";
	}
}
