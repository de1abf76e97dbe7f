/*
 * Wraps two string settings and a handler string as a data-load command that XStream maps to a
 * csvWfOverdueAction element, with the handler as an attribute. Setters return the stored value,
 * and toString, hashCode and equals each cover the same three fields in the same order.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvWfOverdueAction")
public class CsvWfOverdueAction extends BaseDataLoadCommand {

	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.workflow.definer.LoadWorkflow.addOverdueAction";
	@XStreamAlias("csvoverdueAction")
	private String overdueAction = "";
	/**
	 * The flag is held as text, so its allowed values are not checked here, and case matters in
	 * equals.
	 */
	@XStreamAlias("csvoverdueActionFlag")
	private String overdueActionFlag = "";
		
	public String getOverdueAction() {
		return overdueAction;
	}

	/**
	 * Returns the value just stored instead of this, so calls cannot be chained.
	 */
	public String setOverdueAction(String overdueAction) {
		this.overdueAction = overdueAction;
		return this.overdueAction;
	}

	public String getOverdueActionFlag() {
		return overdueActionFlag;
	}

	public String setOverdueActionFlag(String overdueActionFlag) {
		this.overdueActionFlag = overdueActionFlag;
		return this.overdueActionFlag;
	}

	@Override
	public String toString() {
		ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);		

		tsb.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		tsb.append("overdueAction", this.overdueAction);
		tsb.append("overdueActionFlag", this.overdueActionFlag);
		return tsb.toString();
	}
	
	/**
	 * Only the handler and the two fields here feed the hash, so instances that agree on these
	 * three hash alike whatever the base class holds.
	 */
	@Override
	public int hashCode() {
		HashCodeBuilder hcb = new HashCodeBuilder();
		hcb.append(this.COMMAND_HANDLER);
		hcb.append(this.overdueAction);
		hcb.append(this.overdueActionFlag);
		return hcb.toHashCode();
	}	
	
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}		
	    if (o instanceof CsvWfOverdueAction) {
	    	CsvWfOverdueAction rhs = (CsvWfOverdueAction) o;
			EqualsBuilder eqb = new EqualsBuilder();
			eqb.append(this.COMMAND_HANDLER, rhs.COMMAND_HANDLER);
			eqb.append(this.overdueAction, rhs.overdueAction);
			eqb.append(this.overdueActionFlag, rhs.overdueActionFlag);
			return eqb.isEquals();
		}
		else {
			return false;
		}
	}
}
