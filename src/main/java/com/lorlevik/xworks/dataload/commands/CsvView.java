/*
 * Maps a view-creation load record for XStream. The element alias is csvView, the handler string
 * is written as an attribute, and the single viewName property is written as a csvviewName child
 * element that defaults to empty. The three Object methods cover the handler and viewName
 * together.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvView")
public class CsvView extends BaseDataLoadCommand {

	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.vc.views.LoadView.createView";

	@XStreamAlias("csvviewName")
	private String viewName = "";

	/**
	 * @return the viewName
	 */
	public String getViewName() {
		return viewName;
	}

	/**
	 * @param viewName
	 *        the viewName to set
	 */
	public String setViewName(String viewName) {
		// Stores and returns the given name. Null is accepted and is later compared and hashed as
		// null.
		this.viewName = viewName;
		return viewName;
	}

	@Override
	public String toString() {
		ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);
		tsb.append("COMMAND_HANDLER", COMMAND_HANDLER);
		tsb.append("viewName", viewName);
		return tsb.toString();
	}

	@Override
	public int hashCode() {
		// The hash works out to (17*37 + handler hash)*37 + viewName hash, and a null viewName
		// contributes 0.
		HashCodeBuilder hcb = new HashCodeBuilder();
		hcb.append(COMMAND_HANDLER);
		hcb.append(viewName);
		return hcb.toHashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof CsvView) {
			CsvView rhs = (CsvView) obj;
			EqualsBuilder eqb = new EqualsBuilder();
			eqb.append(this.COMMAND_HANDLER, rhs.COMMAND_HANDLER);
			eqb.append(this.viewName, rhs.viewName);
			return eqb.isEquals();
		} else {
			return false;
		}
	}
}
