/*
 * Holds one user's default-view setting as an XStream-mapped bean. The handler string is written
 * as an attribute, and user and view are csvuser and csvview child elements that start empty.
 * toString, hashCode and equals each cover the handler, user and view.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvViewPreference")
public class CsvViewPreference extends BaseDataLoadCommand {

	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.part.LoadPart.setUserDefaultView";

	/**
	 * Both properties default to empty strings, so a record built without any setter calls still
	 * prints and compares on non-null values.
	 */
	@XStreamAlias("csvuser")
	private String user = "";
	@XStreamAlias("csvview")
	private String view = "";

	/**
	 * @return the user
	 */
	public String getUser() {
		return user;
	}

	/**
	 * @param user
	 *        the user to set
	 */
	public String setUser(String user) {
		this.user = user;
		return user;
	}

	/**
	 * @return the view
	 */
	public String getView() {
		return view;
	}

	/**
	 * @param view
	 *        the view to set
	 */
	public String setView(String view) {
		this.view = view;
		return view;
	}

	@Override
	public String toString() {
		ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		tsb.append("COMMAND_HANDLER", COMMAND_HANDLER);
		tsb.append("user", user);
		tsb.append("view", view);
		return tsb.toString();
	}

	@Override
	public int hashCode() {
		// The hash is folded as ((17*37 + handler)*37 + user)*37 + view, using each string's hash
		// and 0 for null.
		HashCodeBuilder hcb = new HashCodeBuilder();
		hcb.append(COMMAND_HANDLER);
		hcb.append(user);
		hcb.append(view);
		return hcb.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof CsvViewPreference) {
			CsvViewPreference rhs = (CsvViewPreference) obj;
			// Fields are compared handler first, then user, then view, and the builder skips the
			// rest after the first mismatch.
			EqualsBuilder eqb = new EqualsBuilder();
			eqb.append(this.COMMAND_HANDLER, rhs.COMMAND_HANDLER);
			eqb.append(this.user, rhs.user);
			eqb.append(this.view, rhs.view);
			return eqb.isEquals();
		} else {
			return false;
		}
	}
}
