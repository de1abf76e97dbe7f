/*
 * Wraps four string settings and a handler string as a data-load command that XStream maps to a
 * csvWfPrincipalAssignee element, with the handler written as an attribute and the rest as
 * csv-prefixed child elements. All fields start empty, setters return what they stored, and
 * toString, hashCode and equals use the same five fields in one fixed order.
 */
package com.lorlevik.xworks.dataload.commands;

import com.lorlevik.xworks.dataload.BaseDataLoadCommand;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

@XStreamAlias("csvWfPrincipalAssignee")
public class CsvWfPrincipalAssignee extends BaseDataLoadCommand {

	@XStreamAsAttribute
	@XStreamAlias("handler")
	private String COMMAND_HANDLER = "wt.workflow.definer.LoadWorkflow.addPrincipalAssignee";
	@XStreamAlias("csvprincipal")
	private String principal = "";
	/**
	 * A string rather than a boolean, so Y, yes and true are three different values for equals and
	 * hashCode.
	 */
	@XStreamAlias("csvrequired")
	private String required = "";
	/**
	 * Type and value are stored separately and never checked against each other here; a number
	 * such as 2 is kept as the text 2.
	 */
	@XStreamAlias("csvcompletionPolicyType")
	private String completionPolicyType = "";
	@XStreamAlias("csvcompletionPolicyValue")
	private String completionPolicyValue = "";
		
	public String getPrincipal() {
		return principal;
	}

	/**
	 * Returns the new value, not this, so a chained call would act on a String instead of this
	 * command.
	 */
	public String setPrincipal(String principal) {
		this.principal = principal;
		return this.principal;
	}

	public String getRequired() {
		return required;
	}

	public String setRequired(String required) {
		this.required = required;
		return this.required;
	}

	public String getCompletionPolicyType() {
		return completionPolicyType;
	}

	public String setCompletionPolicyType(String completionPolicyType) {
		this.completionPolicyType = completionPolicyType;
		return this.completionPolicyType;
	}

	public String getCompletionPolicyValue() {
		return completionPolicyValue;
	}

	public String setCompletionPolicyValue(String completionPolicyValue) {
		this.completionPolicyValue = completionPolicyValue;
		return this.completionPolicyValue;
	}
	
	/**
	 * Gives the fully qualified class name, @ and an identity hash in hex, then the five
	 * name=value pairs in brackets, so two equal instances still print different text.
	 */
	@Override
	public String toString() {
		ToStringBuilder tsb = new ToStringBuilder(this, ToStringStyle.DEFAULT_STYLE);		

		tsb.append("COMMAND_HANDLER", this.COMMAND_HANDLER);
		tsb.append("principal", this.principal);
		tsb.append("required", this.required);
		tsb.append("completionPolicyType", this.completionPolicyType);
		tsb.append("completionPolicyValue", this.completionPolicyValue);
		return tsb.toString();
	}
	
	@Override
	public int hashCode() {
		HashCodeBuilder hcb = new HashCodeBuilder();
		hcb.append(this.COMMAND_HANDLER);
		hcb.append(this.principal);
		hcb.append(this.required);
		hcb.append(this.completionPolicyType);
		hcb.append(this.completionPolicyValue);
		return hcb.toHashCode();
	}	
	
	/**
	 * Null and any object not of this type give false. Otherwise principal, required, both
	 * completion-policy fields and the handler must all match under String.equals, and two nulls
	 * count as a match.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}		
	    if (o instanceof CsvWfPrincipalAssignee) {
	    	CsvWfPrincipalAssignee rhs = (CsvWfPrincipalAssignee) o;
			EqualsBuilder eqb = new EqualsBuilder();
			eqb.append(this.COMMAND_HANDLER, rhs.COMMAND_HANDLER);
			eqb.append(this.principal, rhs.principal);
			eqb.append(this.required, rhs.required);
			eqb.append(this.completionPolicyType, rhs.completionPolicyType);
			eqb.append(this.completionPolicyValue, rhs.completionPolicyValue);
			return eqb.isEquals();
		}
		else {
			return false;
		}
	}
}
