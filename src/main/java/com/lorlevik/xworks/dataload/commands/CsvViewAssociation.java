/*
 * Carries one parent-to-child view link as an XStream-mapped bean. The handler string is written
 * as an attribute, and parentView and childView are csv-prefixed child elements that default to
 * empty strings. Equality, hashing and the string form all cover the handler and both view names,
 * in that order.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvViewAssociation")
public class CsvViewAssociation extends BaseDataLoadCommand {

	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.vc.views.LoadView.associateViews";

	/**
	 * Parent and child are distinct positions, so swapping the two values produces a record that
	 * equals rejects unless both strings are the same.
	 */
	@XStreamAlias("csvparentView")
	private String parentView = "";
	@XStreamAlias("csvchildView")
	private String childView = "";

	/**
	 * @return the parentView
	 */
	public String getParentView() {
		return parentView;
	}

	/**
	 * @param parentView
	 *        the parentView to set
	 */
	public String setParentView(String parentView) {
		this.parentView = parentView;
		return parentView;
	}

	/**
	 * @return the childView
	 */
	public String getChildView() {
		return childView;
	}

	/**
	 * @param childView
	 *        the childView to set
	 */
	public String setChildView(String childView) {
		this.childView = childView;
		return childView;
	}

	@Override
	public String toString() {
		ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		tsb.append("COMMAND_HANDLER", COMMAND_HANDLER);
		tsb.append("parentView", parentView);
		tsb.append("childView", childView);
		return tsb.toString();
	}

	@Override
	public int hashCode() {
		// The child value enters the hash at a different multiplier depth than the parent, so
		// swapped names generally hash differently.
		HashCodeBuilder hcb = new HashCodeBuilder();
		hcb.append(COMMAND_HANDLER);
		hcb.append(parentView);
		hcb.append(childView);
		return hcb.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// A null argument or any other command type fails this test and returns false without
		// comparing fields.
		if (obj instanceof CsvViewAssociation) {
			CsvViewAssociation rhs = (CsvViewAssociation) obj;
			EqualsBuilder eqb = new EqualsBuilder();
			eqb.append(this.COMMAND_HANDLER, rhs.COMMAND_HANDLER);
			eqb.append(this.parentView, rhs.parentView);
			eqb.append(this.childView, rhs.childView);
			return eqb.isEquals();
		} else {
			return false;
		}
	}
}
