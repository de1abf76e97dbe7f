// Stand-in for Windchill's com.lorlevik.core.htmlcomp.util.preference.PreferenceContext: the scope preferences are read in (a user name, or the site when none).
package com.lorlevik.core.htmlcomp.util.preference;

import java.io.Serializable;

import wt.util.WTException;

public class PreferenceContext implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String owner;

	protected PreferenceContext(String owner) {
		this.owner = owner;
	}

	/** The site-wide context. */
	public static PreferenceContext newPreferenceContext() throws WTException {
		return new PreferenceContext(null);
	}

	/** The context of one user (by name); a null name is the site. */
	public static PreferenceContext newPreferenceContext(String owner) throws WTException {
		return new PreferenceContext(owner);
	}

	/** The user the context belongs to, or null for the site. */
	public String getOwner() {
		return owner;
	}
}
